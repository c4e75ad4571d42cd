/*
 * Two uses under one name:
 * - the row of child channels above a channel's short videos (made from the channel list, with an
 *   optional style): each channel is a chip with its name, the selected one highlighted
 *   (setSelectedPosition / selectPosition); taps reach the BRVAH item click listener.
 * - the choice dialog for one of the user's own pai posts (made from an activity and the post's
 *   MediaBean): showDialog lists delete, edit and publish, and the chosen action goes to the
 *   PublishChoiceListener; the screen closes the dialog with dismiss once the action is done.
 */
package uj;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.main.R;

import java.util.List;

public class PublishChoiceDialog extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    /** The action chosen for a post. */
    public interface PublishChoiceListener {
        void onDelete();

        void onEdit();

        void onPublish();
    }

    /** Chip style: 0 the default chips, 1 the chips of the channel page's panel. */
    private final int style;
    private int selectedPosition;

    private Activity activity;
    private MediaBean media;
    private PublishChoiceListener listener;
    private AlertDialog dialog;

    public PublishChoiceDialog(List<ChannelBean> channels) {
        this(channels, 0);
    }

    public PublishChoiceDialog(List<ChannelBean> channels, int style) {
        super(style == 1 ? R.layout.item_child_channel_choice_panel : R.layout.item_child_channel_choice, channels);
        this.style = style;
    }

    /** The choice dialog for the post media. */
    public PublishChoiceDialog(Activity activity, MediaBean media) {
        super(R.layout.item_child_channel_choice, null);
        this.style = 0;
        this.activity = activity;
        this.media = media;
    }

    // ---- channel chips ----

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
        TextView name = holder.getView(R.id.tv_channel_name);
        name.setText(item == null || item.getName() == null ? "" : item.getName());
        name.setSelected(holder.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition);
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old + getHeaderLayoutCount());
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void selectPosition(int position) {
        setSelectedPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // ---- the post's choice dialog ----

    public void setListener(PublishChoiceListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String[] choices = {"删除", "编辑", "发布"};
        dialog = new AlertDialog.Builder(activity)
                .setTitle(media == null || media.getTitle() == null ? null : media.getTitle())
                .setItems(choices, (d, which) -> {
                    if (listener == null) {
                        return;
                    }
                    if (which == 0) {
                        listener.onDelete();
                    } else if (which == 1) {
                        listener.onEdit();
                    } else {
                        listener.onPublish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
