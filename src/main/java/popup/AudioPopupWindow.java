/*
 * The audio list that slides up over the audio page: the given layout is inflated, its list
 * (the first RecyclerView in it) shows the page's adapter, and show(parent) opens it at the
 * bottom of the page with the given width. Outside taps close it.
 */
package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AudioPopupWindow extends PopupWindow {

    private final Activity activity;

    public AudioPopupWindow(Activity activity, @LayoutRes int layoutRes, int width, RecyclerView.Adapter<?> adapter) {
        super(activity);
        this.activity = activity;
        View content = LayoutInflater.from(activity).inflate(layoutRes, null);
        RecyclerView list = findList(content);
        if (list != null) {
            if (list.getLayoutManager() == null) {
                list.setLayoutManager(new LinearLayoutManager(activity));
            }
            list.setAdapter(adapter);
        }
        setContentView(content);
        setWidth(width);
        setHeight(Math.round(activity.getResources().getDisplayMetrics().heightPixels * 0.6f));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void show(View parent) {
        if (parent == null || activity.isFinishing() || isShowing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
