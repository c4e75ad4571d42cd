/*
 * A focusable popup at the bottom of the screen with delete and cancel buttons, which dims the
 * host activity's window. The dimming is applied in the constructor, not in show(). Window alpha
 * goes back to 1 through the overridden dismiss() and through the dismiss listener. Delete only
 * notifies the listener, so the popup stays open unless the listener closes it.
 */
package app.support;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import bh.CommentDialogHelper;

/**
 * 删除popup
 */

public class DeleteConfirmPopup extends PopupWindow implements View.OnClickListener {

    public Activity activity;
    public MediaBean media;
    public TextView deleteButton;
    public TextView cancelButton;
    public OnDeleteListener listener;

    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * Alpha 0.5 makes the whole activity window behind the popup half transparent; 1 restores it
     * to fully opaque.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    public DeleteConfirmPopup(Activity activity) {
        this.activity = activity;
        setFocusable(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_short_delete, null);

        deleteButton = (TextView) view.findViewById(R.id.status_delete);
        cancelButton = (TextView) view.findViewById(R.id.status_cancel);

        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        setContentView(view);
        // The width is the screen width less 30 dp, measured with the activity's screen width.
        setWidth(CommentDialogHelper.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(true);
        setFocusable(true);
        //设置半透明
        setWindowAlpha(activity, 0.5f);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复透明度
                setWindowAlpha(activity, 1f);
            }
        });
    }

    /**
     * 设置删除回调
     */
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public void show() {
        //显示居底部
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15));
    }

    @Override
    public void dismiss() {
        //恢复透明度
        setWindowAlpha(activity, 1f);
        super.dismiss();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.status_delete) {
            if (listener != null) {
                listener.onDelete();
            }
        } else if (v.getId() == R.id.status_cancel) {
            dismiss();
            //恢复透明度
            setWindowAlpha(activity, 1f);
        }
    }
}
