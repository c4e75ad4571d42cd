/*
 * The frame that shows a page's load state over its content: the content view as first child,
 * and on top of it a loading spinner, or an empty/error panel (picture and message) that reports
 * a tap to its OnEmptyClickListener so the page can load again, or nothing (the content shows).
 * The panels are built in code; the default picture and messages come from the app's resources.
 */
package tp;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dravator.basic.core.R;

public class LoadLayout extends FrameLayout {

    /** A tap on the empty or error panel. */
    public interface OnEmptyClickListener {
        void onEmptyClick(View view);
    }

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private final ProgressBar loadingView;
    private final LinearLayout messagePanel;
    private final ImageView messageImage;
    private final TextView messageText;
    private OnEmptyClickListener onEmptyClickListener;
    private int state = STATE_CONTENT;

    public LoadLayout(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        LayoutParams centered = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingView.setLayoutParams(centered);
        loadingView.setVisibility(GONE);

        messagePanel = new LinearLayout(context);
        messagePanel.setOrientation(LinearLayout.VERTICAL);
        messagePanel.setGravity(Gravity.CENTER);
        messagePanel.setClickable(true);
        messagePanel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        messageImage = new ImageView(context);
        messagePanel.addView(messageImage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        messageText = new TextView(context);
        messageText.setTextColor(Color.GRAY);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = Math.round(12 * context.getResources().getDisplayMetrics().density);
        messagePanel.addView(messageText, textParams);
        messagePanel.setVisibility(GONE);
        messagePanel.setOnClickListener(v -> {
            if (onEmptyClickListener != null) {
                onEmptyClickListener.onEmptyClick(v);
            }
        });
    }

    /** Puts content in as the first child (the frame takes over its layout parameters). */
    public void setContent(View content) {
        removeAllViews();
        if (content != null) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        addView(messagePanel);
        addView(loadingView);
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.onEmptyClickListener = listener;
    }

    public int getState() {
        return state;
    }

    public void showLoading() {
        state = STATE_LOADING;
        messagePanel.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadingView.bringToFront();
    }

    public void showContent() {
        state = STATE_CONTENT;
        messagePanel.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    public void showEmpty(@DrawableRes int imageRes, CharSequence message) {
        showMessage(STATE_EMPTY, imageRes != 0 ? imageRes : R.drawable.ic_no_data,
                TextUtils.isEmpty(message) ? getContext().getString(R.string.load_state_empty) : message);
    }

    public void showError(@DrawableRes int imageRes, CharSequence message) {
        showMessage(STATE_ERROR, imageRes != 0 ? imageRes : R.drawable.ic_no_data,
                TextUtils.isEmpty(message) ? getContext().getString(R.string.load_state_error) : message);
    }

    private void showMessage(int newState, int imageRes, CharSequence message) {
        state = newState;
        loadingView.setVisibility(GONE);
        messageImage.setImageResource(imageRes);
        messageText.setText(message);
        messagePanel.setVisibility(VISIBLE);
        messagePanel.bringToFront();
    }
}
