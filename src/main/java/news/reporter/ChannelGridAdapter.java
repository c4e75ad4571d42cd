/*
 * One page of the community channel grid: each cell shows a channel's name; a tap goes to the
 * item click listener with the CommunityChannelBean, which opens the channel's board.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import java.util.List;

import itemholder.BaseItemHolder;

public class ChannelGridAdapter extends BaseRecyclerAdapter<CommunityChannelBean> {

    public static final int TYPE_CHANNEL = 100;

    /**
     * Binds one channel cell.
     */
    public static class ChannelHolder extends BaseItemHolder<ChannelGridAdapter, XYBaseViewHolder, CommunityChannelBean> {

        public ChannelHolder(ChannelGridAdapter adapter) {
            super(adapter);
        }

        @Override
        public void bindData(XYBaseViewHolder holder, CommunityChannelBean item, int position) {
            holder.setTextOrHide(R.id.tv_name, item.getName());
        }
    }

    public ChannelGridAdapter(Context context, List<CommunityChannelBean> channels) {
        super(context, channels);
        addItemType(TYPE_CHANNEL, R.layout.item_community_channel_grid, ChannelHolder.class);
    }

    @Override
    public int getViewType(CommunityChannelBean item) {
        return TYPE_CHANNEL;
    }

    @Override
    public String getItemKey(CommunityChannelBean item) {
        return item == null ? null : item.getCode();
    }
}
