/*
 * Bottom input dialog for writing a comment or a reply: an edit box (its hint names the person
 * replied to, when given) and a send button. Send with non-blank text hands the send button and
 * the text to the send listener and closes the dialog; blank text shows a prompt and keeps it
 * open. The keyboard opens with the dialog.
 */
package com.dravator.basic.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dravator.basic.core.R;

/**
 * The dialog's views are built in onCreate, so editText is null until the dialog is first shown.
 */
public class CommentDialog extends Dialog {

    public interface OnSendListener {
        void onSend(View view, String content);
    }

    /**
     * A null or empty name selects the general input hint in place of the reply hint.
     */
    public final String replyName;
    public OnSendListener onSendListener;
    public EditText editText;

    public CommentDialog(Context context, String replyName) {
        super(context);
        this.replyName = replyName;
    }

    /**
     * All three listener setters write the same field, so the listener set last is the only one
     * that receives sends.
     */
    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    public void setOnCommentSubmitListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    public void setOnSendClickListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before setContentView adds content, because the window accepts feature
        // requests only before that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // The same 10dp padding goes on every side of the row.
        int padding = dp(10);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        editText = new EditText(context);
        editText.setMaxLines(4);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A non-empty name gives the reply string, one space, then the name, as the hint.
        editText.setHint(TextUtils.isEmpty(replyName)
                ? context.getString(R.string.comment_input_hint)
                : context.getString(R.string.string_comment_reply) + " " + replyName);
        // A width of 0 with weight 1 gives the edit box all the row width that the wrap-content
        // send button leaves.
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Button send = new Button(context);
        send.setText(R.string.comment_send);
        send.setOnClickListener(this::onSendClick);
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background drops the default dialog frame, so only the white
            // row is seen, anchored to the bottom and full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // STATE_VISIBLE opens the keyboard when the dialog appears. ADJUST_RESIZE shrinks the
            // window so the bottom row stays above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Focus is put on the edit box so the opened keyboard types into it.
        editText.requestFocus();
    }

    private void onSendClick(View view) {
        // The text is trimmed, so whitespace-only input counts as empty and the listener gets the
        // text without leading or trailing spaces.
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), R.string.comment_content_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (onSendListener != null) {
            onSendListener.onSend(view, content);
        }
        // The dialog closes after a non-blank send even when no listener is set.
        dismiss();
    }

    private int dp(float value) {
        // Converts dp to pixels and rounds, e.g. 10dp at a density of 2.0 gives 20px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics()));
    }
}
