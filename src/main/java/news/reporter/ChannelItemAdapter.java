/*
 * Grid of channel entries, each showing the channel's icon and name; a tap hands the channel to
 * the item click listener, which opens it. updateData swaps in a new channel list.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class ChannelItemAdapter extends BaseAdapter2<ChannelBean, XYBaseViewHolder> {

    public ChannelItemAdapter(Context context, List<ChannelBean> list) {
        super(context);
        setData(list);
    }

    public void updateData(List<ChannelBean> list) {
        setData(list);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_channel_grid;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, ChannelBean item) {
        holder.setImageDefault(R.id.iv_img, item.getThumb());
        holder.setTextOrHide(R.id.tv_name, item.getName());
    }
}
