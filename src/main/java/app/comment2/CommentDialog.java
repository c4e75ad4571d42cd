/*
 * Shows a bottom-sheet dialog that cannot be dragged, with a text field, a cancel button and a
 * reply button, and passes the typed text to an OnReplyListener. newInstance stores the name of
 * the person being replied to in the arguments. onCreateDialog inflates and sizes the layout, then
 * calls initViews, which reads that name to choose the hint and wires the listeners; the keyboard
 * opens once the dialog is shown. The TextWatcher callbacks keep the reply button enabled only while the field has text,
 * and every dismissal hides the keyboard.
 */
package app.comment2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import utils.DensityUtils;
import util.ToastHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.core.R;

/**
 * 提问评论或者回复弹出框
 */
public class CommentDialog extends BottomSheetDialogFragment implements View.OnClickListener, TextWatcher {

    public BottomSheetBehavior<View> behavior;

    public Context context;
    public String replyName = "";
    public TextView cancelView;
    public TextView replyView;
    public EditText commentInput;
    public OnReplyListener replyListener;

    /**
     * Use this rather than the constructor: the name travels in the arguments bundle, so it
     * survives fragment re-creation, and initViews reads it back.
     */
    public static CommentDialog newInstance(String replyName) {
        CommentDialog dialog = new CommentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("replyName", replyName);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static void disableDrag(View view) {
        // The parent's layout params must be CoordinatorLayout.LayoutParams carrying a
        // BottomSheetBehavior, as in the bottom-sheet dialog; otherwise a cast fails or behavior
        // is null.
        View parent = (View) view.getParent();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
        behavior.setDraggable(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This only warns and does not cut the text, and the toast repeats on every edit while the
        // length stays at 2000 or more.
        if (s.length() >= 2000) {
            ToastHelper.show(getString(R.string.string_most_2000));
        }
        // The reply button is enabled and recoloured only for non-empty text, which reverses the
        // disabled state that initViews sets.
        if (!TextUtils.isEmpty(s)) {
            replyView.setTextColor(getContext().getResources().getColor(R.color.color_tit_22_dd));
            replyView.setEnabled(true);
        } else {
            replyView.setTextColor(getContext().getResources().getColor(R.color.color_99));
            replyView.setEnabled(false);
        }
    }

    public final void hideKeyboard() {
        // Returns early when the fragment is detached, because the window token comes from the
        // activity's decor view.
        if (getActivity() == null) {
            return;
        }

        Activity activity = getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public final void initViews(View view) {
        commentInput = view.findViewById(R.id.et_comment);
        cancelView = view.findViewById(R.id.tv_cancel);
        replyView = view.findViewById(R.id.tv_reply);
        // The reply button starts grey and disabled until afterTextChanged sees text.
        replyView.setTextColor(getContext().getResources().getColor(R.color.color_99));
        if (getArguments() != null) {
            // getString returns null if the stored name was null, and updateHint treats null the
            // same as empty.
            replyName = getArguments().getString("replyName");
        }
        cancelView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        commentInput.addTextChangedListener(this);
        replyView.setEnabled(false);
        updateHint();
    }

    public void setOnReplyListener(OnReplyListener listener) {
        this.replyListener = listener;
    }

    public void updateHint() {
        if (!TextUtils.isEmpty(replyName)) {
            // A name A gives the hint 回复A:, while an empty or null name falls back to the generic
            // string resource.
            commentInput.setHint(String.format("回复%s:", replyName));
        } else {
            commentInput.setHint(getContext().getString(R.string.say_something));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            if (replyListener != null) {
                // The listener receives the reply view and the raw, untrimmed text, and the dialog
                // closes whether or not a listener is set.
                replyListener.onReply(v, commentInput.getText().toString());
            }
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetStyle);
        View view = View.inflate(getContext(), R.layout.bottom_comment, null);
        dialog.setContentView(view);

        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        // BottomSheetBehavior.from needs the content's parent to be the bottom-sheet container, so
        // this must come after setContentView.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height is 20% of the screen height plus 40dp; on a 2000-pixel-tall screen, that is
        // 400 pixels plus 40dp converted to pixels.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.2) + DensityUtils.dpToPx(40.0F);
        view.setLayoutParams(layoutParams);

        initViews(view);
        dialog.setOnShowListener(d -> commentInput.post(() -> showKeyboard(commentInput)));
        // Dragging is switched off in a posted runnable, so it happens after onCreateDialog has
        // returned rather than during it.
        view.post(() -> disableDrag(view));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every way of dismissing, including cancel, reply, back press and outside taps, reaches
        // this method, so the keyboard is always hidden.
        hideKeyboard();
        super.onDismiss(dialog);
    }

    public void showKeyboard(EditText et) {
        if (et != null) {
            //设置可获得焦点
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            //请求获得焦点
            et.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) et.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, and the focus request above is needed
            // because the input method attaches to the focused view.
            inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public interface OnReplyListener {
        void onReply(View view, String text);
    }
}
