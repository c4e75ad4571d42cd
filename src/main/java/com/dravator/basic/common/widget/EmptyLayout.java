/*
 * The state view of a screen or list: it shows a loading spinner while data is requested, an
 * error (network) or empty state with an optional picture and a message, or hides itself once
 * content is there. setErrorType picks the state by number (1 network error, 2 loading, 3 no
 * data, 4 hidden, 5 no data - tap to reload, 7 no search result, 9 no content, 10 no comment,
 * 11 no follows, 15 no replies, 18 no search history, 23 no video); showError also sets the text,
 * and setNoDataContent/setDrawableNoData give all the empty states a screen's own text and picture.
 * A tap on a shown error or empty state is reported to the layout click listener, e.g. to
 * retry. It can stand in a layout file, or be put over a content view with
 * builder().target(view).retryListener(l).build(), which wraps the view in a frame
 * (getRootLayout) holding the view and the state view above it. showContent hides the state view
 * once the content is there.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import tp.EmptyLayoutOptions;

public class EmptyLayout extends FrameLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;
    public static final int NO_SEARCH_RESULT = 7;
    public static final int NO_CONTENT = 9;
    public static final int NO_COMMENT = 10;
    public static final int NO_FOLLOW = 11;
    public static final int NO_REPLY = 15;
    public static final int NO_SEARCH_HISTORY = 18;
    public static final int NO_VIDEO = 23;

    /** The network-error text the site's theme sets for the whole app (used when not empty). */
    public static String retryTip;

    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private int errorType = HIDE_LAYOUT;
    private int errorImageRes;
    private String customMessage;
    private String noDataMessage;
    private int noDataImageRes;
    private View.OnClickListener layoutClickListener;
    /** The frame around a content view when built with builder(); this view otherwise. */
    private ViewGroup rootLayout;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        box.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
        super.setOnClickListener(v -> {
            if (layoutClickListener != null && isRetryState(errorType)) {
                layoutClickListener.onClick(v);
            }
        });
        rootLayout = this;
        setErrorType(HIDE_LAYOUT);
    }

    private static boolean isRetryState(int type) {
        return type != NETWORK_LOADING && type != HIDE_LAYOUT;
    }

    /** Reported when a shown error or empty state is tapped. */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    /** A click listener set the View way is kept as the layout click listener. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    public int getErrorType() {
        return errorType;
    }

    /** Switches to the state of the number (see the top of this file); the message goes back to the state's own. */
    public void setErrorType(int type) {
        errorType = type;
        customMessage = null;
        render();
    }

    public void showError(int type, String message) {
        errorType = type;
        customMessage = message;
        render();
    }

    public void showErrorMessage(int type, String message) {
        showError(type, message);
    }

    public void setErrorTypeWithMessage(int type, String message) {
        showError(type, message);
    }

    /** Replaces the message of the current state. */
    public void setErrorMessage(String message) {
        customMessage = message;
        render();
    }

    /** Switches to the state of the number with this message instead of the state's own. */
    public void setErrorMessage(int type, String message) {
        showError(type, message);
    }

    /** Nothing to show: the no-content state. */
    public void showEmpty() {
        setErrorType(NO_CONTENT);
    }

    /** The content is there: hides the state view. */
    public void showContent() {
        setErrorType(HIDE_LAYOUT);
    }

    /** Sets the picture shown with the error and empty states (0 for none). */
    public void setErrorImag(int resId) {
        errorImageRes = resId;
        render();
    }

    /** Same as setErrorImag: the picture of the error and empty states. */
    public void setImgBg(int resId) {
        setErrorImag(resId);
    }

    /** The picture view of the error and empty states, e.g. to size it. */
    public ImageView getImg() {
        return imageView;
    }

    /** The message of the empty (no data) states, instead of their own. */
    public void setNoDataContent(String message) {
        noDataMessage = message;
        render();
    }

    /** The picture of the empty (no data) states. */
    public void setDrawableNoData(int resId) {
        noDataImageRes = resId;
        render();
    }

    private boolean isNoDataState() {
        return errorType != NETWORK_ERROR && errorType != NETWORK_LOADING && errorType != HIDE_LAYOUT;
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    private void render() {
        if (errorType == HIDE_LAYOUT) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        boolean loading = errorType == NETWORK_LOADING;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        int image = isNoDataState() && noDataImageRes != 0 ? noDataImageRes : errorImageRes;
        if (!loading && image != 0) {
            imageView.setImageResource(image);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        String message = customMessage;
        if (message == null && noDataMessage != null && isNoDataState()) {
            message = noDataMessage;
        }
        textView.setText(message != null ? message : defaultMessage(errorType));
    }

    private static String defaultMessage(int type) {
        switch (type) {
            case NETWORK_ERROR:
                return retryTip != null && !retryTip.isEmpty() ? retryTip : "网络不给力，点击屏幕重新加载";
            case NETWORK_LOADING:
                return "加载中…";
            case NODATA:
                return "暂无数据";
            case NODATA_ENABLE_CLICK:
                return "暂无数据，点击重新加载";
            case NO_SEARCH_RESULT:
                return "没有找到相关内容";
            case NO_COMMENT:
                return "暂无评论，快来抢沙发吧";
            case NO_FOLLOW:
                return "暂无关注";
            case NO_REPLY:
                return "暂无回复";
            case NO_SEARCH_HISTORY:
                return "暂无搜索记录";
            case NO_VIDEO:
                return "暂无视频";
            case NO_CONTENT:
            default:
                return "暂无内容";
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Puts an EmptyLayout over a content view. */
    public static final class Builder {
        private View target;
        private EmptyLayoutOptions.OnRetryClickListener retryListener;

        public Builder target(View view) {
            this.target = view;
            return this;
        }

        public Builder retryListener(EmptyLayoutOptions.OnRetryClickListener listener) {
            this.retryListener = listener;
            return this;
        }

        /**
         * Wraps the target in a frame (in the target's place when it has a parent) that holds the
         * target first and the state view, hidden, above it.
         */
        public EmptyLayout build() {
            if (target == null) {
                throw new IllegalStateException("EmptyLayout.builder() needs a target view");
            }
            Context context = target.getContext();
            EmptyLayout layout = new EmptyLayout(context);
            FrameLayout frame = new FrameLayout(context);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            ViewGroup parent = (ViewGroup) target.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(target);
                parent.removeView(target);
                parent.addView(frame, index, lp != null ? lp : new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (lp != null) {
                frame.setLayoutParams(lp);
            }
            frame.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(layout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.rootLayout = frame;
            final EmptyLayoutOptions.OnRetryClickListener l = retryListener;
            if (l != null) {
                layout.setOnLayoutClickListener(l::onRetryClick);
            }
            layout.setErrorType(HIDE_LAYOUT);
            return layout;
        }
    }
}
