/*
 * Bottom bar of post and video detail pages: a "write a comment" box, and the comment, praise,
 * collect and share buttons with their counts. Tapping the box opens the CommentDialog (after
 * login when setCommentNeedLogin is on) and hands the text to addCommentListener; the buttons go
 * to the BottomClickListener. Commenting is offered only when the page allows it.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;

import app.support.NavigationHelper;
import app.user.UserManager;

/**
 * The children are built in code in a fixed order: the comment box, then the comment, praise,
 * collect and share buttons. Each button listener is looked up at tap time, so
 * setBottomClickListener may be called after construction.
 */
public class BottomBar extends LinearLayout {

    public interface BottomClickListener {
        void addCommentListener(String content);

        void commentIconListener();

        void praiseClickListener(int position);

        void collectClickListener(int position);

        void share();

        void skipToCommentList();
    }

    public BottomClickListener bottomClickListener;
    public final TextView commentBox;
    public final TextView commentButton;
    public final TextView praiseButton;
    public final TextView collectButton;
    public final TextView shareButton;
    public boolean commentNeedLogin;
    /**
     * This stays true until setupCounts runs, and openCommentInput checks it before anything else.
     */
    public boolean commentOpen = true;
    public String replyName;
    /**
     * This value goes to the praise and collect callbacks. It is set only through setPraiseState
     * and stays 0 until then.
     */
    public int position;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(10);
        // dp rounds the result: at density 2.625, 6dp is 15.75 px, which becomes 16 px.
        setPadding(pad, dp(6), pad, dp(6));

        commentBox = new TextView(context);
        commentBox.setText(R.string.bottom_comment_hint);
        commentBox.setTextColor(Color.parseColor("#999999"));
        commentBox.setGravity(Gravity.CENTER_VERTICAL);
        commentBox.setPadding(pad, 0, pad, 0);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.parseColor("#F2F2F2"));
        box.setCornerRadius(dp(16));
        commentBox.setBackground(box);
        commentBox.setOnClickListener(v -> openCommentInput());
        // With width 0 and weight 1, the box takes whatever width the buttons leave. Hiding a
        // button with GONE therefore widens the box.
        addView(commentBox, new LayoutParams(0, dp(32), 1f));

        commentButton = addButton(context, R.drawable.ic_bottom_comment, v -> {
            if (bottomClickListener != null) {
                bottomClickListener.commentIconListener();
            }
        });
        // The position is read when the button is tapped, so it is the value from the most recent
        // setPraiseState call.
        praiseButton = addButton(context, R.drawable.ic_bottom_praise, v -> {
            if (bottomClickListener != null) {
                bottomClickListener.praiseClickListener(position);
            }
        });
        collectButton = addButton(context, R.drawable.ic_bottom_collect, v -> {
            if (bottomClickListener != null) {
                bottomClickListener.collectClickListener(position);
            }
        });
        shareButton = addButton(context, R.drawable.ic_bottom_share, v -> {
            if (bottomClickListener != null) {
                bottomClickListener.share();
            }
        });
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private TextView addButton(Context context, int iconRes, OnClickListener listener) {
        TextView button = new TextView(context);
        // The icon sits left of the text, and the text holds the count. This class sets no text on
        // the collect or share buttons.
        button.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, iconRes), null, null, null);
        button.setCompoundDrawablePadding(dp(2));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        button.setPadding(dp(10), 0, 0, 0);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * The checks run in order: a closed bar does nothing, then a signed-out user is sent to login
     * when login is required. In that case no comment dialog opens after login.
     */
    private void openCommentInput() {
        if (!commentOpen) {
            return;
        }
        if (commentNeedLogin && !UserManager.getInstance().hasUserId()) {
            NavigationHelper.startLogin(getContext());
            return;
        }
        CommentDialog dialog = new CommentDialog(getContext(), replyName);
        // The entered text goes to addCommentListener only if a listener is set when the user
        // sends.
        dialog.setOnSendListener((view, content) -> {
            if (bottomClickListener != null) {
                bottomClickListener.addCommentListener(content);
            }
        });
        dialog.show();
    }

    public void setBottomClickListener(BottomClickListener listener) {
        this.bottomClickListener = listener;
    }

    public void setCommentNeedLogin(boolean needLogin) {
        this.commentNeedLogin = needLogin;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setCollectVisible(boolean visible) {
        collectButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShareVisible(boolean visible) {
        shareButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Comment count, collected state, praise count, and whether commenting is open (1).
     */
    public void setupCounts(int commentCount, boolean collected, int praiseCount, int openComment) {
        commentButton.setText(String.valueOf(commentCount));
        collectButton.setSelected(collected);
        praiseButton.setText(String.valueOf(praiseCount));
        // Only a value of exactly 1 opens commenting; 0 or 2 close it. The box becomes INVISIBLE
        // and keeps its space, so the buttons do not shift, while the comment button is GONE.
        commentOpen = openComment == 1;
        commentBox.setVisibility(commentOpen ? VISIBLE : INVISIBLE);
        commentButton.setVisibility(commentOpen ? VISIBLE : GONE);
    }

    /**
     * This only hands on to setupCounts with the same arguments.
     */
    public void setPraiseInfo(int commentCount, boolean collected, int praiseCount, int openComment) {
        setupCounts(commentCount, collected, praiseCount, openComment);
    }

    /**
     * Praise count, whether this user praised (1) and the position the bar stands for.
     */
    public void setPraiseState(int praiseCount, int state, int position) {
        // The position is stored for the next praise or collect tap. A state of exactly 1 marks
        // the praise button as selected.
        this.position = position;
        praiseButton.setText(String.valueOf(praiseCount));
        praiseButton.setSelected(state == 1);
    }
}
