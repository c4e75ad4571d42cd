/*
 * Lists live recordings with title and duration and marks the one currently playing by matching
 * its name.
 */
package app.me.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LiveRecordBean;
import com.dravator.basic.me.R;

import news.reporter.BaseAdapter2;

public class LiveSwitchAdapter extends BaseAdapter2<LiveRecordBean, XYBaseViewHolder> {
    /**
     * Compared with each item's name; a null value matches only items whose name is also null.
     */
    public String playingName;

    public LiveSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int itemType) {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_live_switch;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, LiveRecordBean item) {
        // The playing item shows the pause icon and the rest the play icon; matching is by name,
        // so items sharing a name all show pause.
        int iconRes = TextUtils.equals(playingName, item.getName()) ? R.drawable.ic_live_switch_pause : R.drawable.ic_live_switch_play;
        holder.showImageResource(R.id.iv_play, iconRes);
        holder.setTextOrHide(R.id.tv_title, item.getName());
        holder.setTextOrHide(R.id.tv_duration, item.getDuration());
    }

    public void setPlayingName(String playingName) {
        // No refresh happens here, so the icons change only after the caller notifies the adapter.
        this.playingName = playingName;
    }
}
