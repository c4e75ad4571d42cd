/*
 * Reports which news items the user has actually seen: track(titleView, contentId) watches the
 * item's title and, the first time it is shown on screen, sends one "content_exposure" event with
 * the content id to the analytics library (Umeng MobclickAgent; this class keeps no statistics of
 * its own). Each id is reported once per run of the app. A recycled row takes over its view with
 * the new id. trackExposure(recyclerView) re-checks the rows of a nested list whenever it scrolls.
 */
package lj;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ExposureTracker {

    public static final ExposureTracker instance = new ExposureTracker();

    private static final String EVENT = "content_exposure";
    private static final int TAG_ID = 0x7e0e0001;
    private static final int TAG_LISTENER = 0x7e0e0002;
    private static final Set<String> reported = Collections.synchronizedSet(new HashSet<>());

    private ExposureTracker() {
    }

    public static void track(TextView view, String contentId) {
        trackExposure(view, contentId);
    }

    /** Watches the view and reports the content id once it is seen. */
    public static void trackExposure(TextView view, String contentId) {
        if (view == null || TextUtils.isEmpty(contentId)) {
            return;
        }
        view.setTag(TAG_ID, contentId);
        if (reported.contains(contentId)) {
            return;
        }
        view.post(() -> check(view));
        if (view.getTag(TAG_LISTENER) == null) {
            ViewTreeObserver.OnScrollChangedListener listener = () -> check(view);
            view.setTag(TAG_LISTENER, listener);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnScrollChangedListener(listener);
                    check(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnScrollChangedListener(listener);
                }
            });
            if (view.isAttachedToWindow()) {
                view.getViewTreeObserver().addOnScrollChangedListener(listener);
            }
        }
    }

    /** Re-checks the rows of a nested list each time it scrolls. */
    public void trackExposure(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getTag(TAG_LISTENER) != null) {
            return;
        }
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                checkTree(rv);
            }
        };
        recyclerView.setTag(TAG_LISTENER, listener);
        recyclerView.addOnScrollListener(listener);
        recyclerView.post(() -> checkTree(recyclerView));
    }

    private static void checkTree(View v) {
        if (v.getTag(TAG_ID) != null) {
            check(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                checkTree(g.getChildAt(i));
            }
        }
    }

    private static void check(View view) {
        Object tag = view.getTag(TAG_ID);
        if (!(tag instanceof String)) {
            return;
        }
        String id = (String) tag;
        if (reported.contains(id) || !view.isShown()) {
            return;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect) || rect.height() * 2 < view.getHeight()) {
            return;
        }
        if (reported.add(id)) {
            Map<String, String> map = new HashMap<>();
            map.put("contentId", id);
            MobclickAgent.onEvent(view.getContext(), EVENT, map);
        }
    }
}
