/*
 * The X5 client extension that sends the X5 kernel's touch and scroll calls to the page's
 * callback client, so both the system and the X5 kernel paths end in the same handling.
 */
package webclient;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * Forwards each touch and scroll hook the X5 kernel calls on its client extension to one
 * WebViewCallbackClient, unchanged; for the boolean hooks the callback client's return value is
 * handed back, so whether an event counts as consumed is decided there and nowhere else.
 */
public class CallbackClientExtension extends ProxyWebViewClientExtension {

    /**
     * Set once in the constructor and never replaced; the constructor does not check for null, so
     * a null client would fail on the first forwarded call.
     */
    private final WebViewCallbackClient callbackClient;

    public CallbackClientExtension(WebViewCallbackClient callbackClient) {
        this.callbackClient = callbackClient;
    }

    /**
     * A true result from the callback client tells the kernel the touch was consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        return callbackClient.onTouchEvent(event, view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return callbackClient.onInterceptTouchEvent(event, view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return callbackClient.dispatchTouchEvent(event, view);
    }

    /**
     * The eight scroll values and the touch flag go on in the order they came, and the view is
     * passed last.
     */
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                boolean isTouchEvent, View view) {
        return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent, view);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public void computeScroll(View view) {
        callbackClient.computeScroll(view);
    }
}
