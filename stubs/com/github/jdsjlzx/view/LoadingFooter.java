/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the footer an
 * LRecyclerView keeps after its rows; empty while idle, then a spinner with the loading hint,
 * the end-of-list hint or the network-error hint. */
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingFooter extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_NETWORK_ERROR = 3;

    private final ProgressBar progressBar;
    private final TextView hintView;
    private final int shownHeight;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "已经全部为你呈现了";
    private String networkErrorHint = "网络不给力啊，点击再试一次吧";
    private int state = -1;
    private int progressStyle;

    public LoadingFooter(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        shownHeight = (int) (50 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int iconSize = (int) (20 * density);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(iconSize, iconSize));
        hintView = new TextView(context);
        hintView.setTextSize(14);
        LayoutParams hintParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = (int) (8 * density);
        addView(hintView, hintParams);
        setState(STATE_NORMAL);
    }

    public void setHints(String loading, String noMore, String networkError) {
        if (loading != null) {
            loadingHint = loading;
        }
        if (noMore != null) {
            noMoreHint = noMore;
        }
        if (networkError != null) {
            networkErrorHint = networkError;
        }
        int current = state;
        state = -1;
        setState(current);
    }

    /** The spinner style number; this footer always draws a plain spinner. */
    public void setProgressStyle(int style) {
        this.progressStyle = style;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        hintView.setVisibility(state == STATE_NORMAL ? GONE : VISIBLE);
        setMinimumHeight(state == STATE_NORMAL ? 0 : shownHeight);
        setClickable(state == STATE_NETWORK_ERROR);
        if (state == STATE_LOADING) {
            hintView.setText(loadingHint);
        } else if (state == STATE_NO_MORE) {
            hintView.setText(noMoreHint);
        } else if (state == STATE_NETWORK_ERROR) {
            hintView.setText(networkErrorHint);
        }
    }
}
