/*
 * The X5 web view's callback client that passes every touch, scroll and over-scroll call back to
 * the web view's own handling (super_*), after offering touches to an optional TouchInterceptor:
 * the interceptor sees each event (shouldInterceptTouch) and may take it (handleTouchEvent
 * returning true stops the web view from handling it).
 */
package webclient;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import app.permission.TouchInterceptor;

/**
 * Each override ends in the matching super_* method of the web view given to the constructor,
 * which runs the web view's own handling rather than calling back into this client; only
 * onTouchEvent asks the interceptor first.
 */
public class TouchAwareWebViewClient implements WebViewCallbackClient {

    protected final View view;
    protected final WebView webView;
    /**
     * Null until setTouchInterceptor is called, and may be set back to null; with no interceptor
     * every touch goes straight to the web view.
     */
    private TouchInterceptor touchInterceptor;

    public TouchAwareWebViewClient(View view, WebView webView) {
        this.view = view;
        this.webView = webView;
    }

    public void setTouchInterceptor(TouchInterceptor interceptor) {
        this.touchInterceptor = interceptor;
    }

    /**
     * Both interceptor methods run for every event, so handleTouchEvent sees events even when
     * shouldInterceptTouch says no; the event counts as taken only when both return true. Example:
     * wants false and handled true give false, and the web view still handles the touch.
     */
    private boolean intercept(MotionEvent event) {
        if (touchInterceptor == null) {
            return false;
        }
        boolean wants = touchInterceptor.shouldInterceptTouch(event);
        boolean handled = touchInterceptor.handleTouchEvent(event);
        return wants && handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        // The || short-circuits: when the interceptor takes the event, super_onTouchEvent is not
        // called at all and the web view never sees that touch.
        return intercept(event) || webView.super_onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                boolean isTouchEvent, View view) {
        // The view argument is dropped; super_overScrollBy takes only the other nine values.
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return webView.super_dispatchTouchEvent(event);
    }

    @Override
    public void computeScroll(View view) {
        webView.super_computeScroll();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return webView.super_onInterceptTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void invalidate() {
        // The constructor accepts a null view; in that case invalidate does nothing.
        if (view != null) {
            view.invalidate();
        }
    }
}
