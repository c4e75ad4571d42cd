/*
 * A list of channels, in two uses: the radio/TV page's horizontal strip of live channels
 * (RTFLiveBean: the channel's name, the selected channel marked; setData fills it, setSelectedId
 * chooses the selected one by id), and the grid of a site's channels (ChannelBean: its picture
 * and name, filled through setList). Taps go to the item click listener in both.
 */
package listadapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;

public class ChannelAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    private static final int TYPE_LIVE = 1;
    private static final int TYPE_CHANNEL = 2;

    private String selectedId;

    public ChannelAdapter() {
        super(com.dravator.basic.rft.R.layout.item_rft_channel);
    }

    /** Replaces the live channels (null empties the strip). */
    public void setData(List<RTFLiveBean> list) {
        setList(list == null ? new ArrayList<>() : list);
    }

    public List<RTFLiveBean> getChannels() {
        return getData();
    }

    public String getSelectedId() {
        return selectedId;
    }

    /** Marks the channel with that id as the selected one. */
    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    /** The row's item whatever its class (the grid holds ChannelBeans). */
    private Object rowItem(int adapterPosition) {
        int index = adapterPosition - getHeaderLayoutCount();
        List<?> data = getData();
        return index >= 0 && index < data.size() ? data.get(index) : null;
    }

    @Override
    protected int getDefItemViewType(int position) {
        List<?> data = getData();
        return position >= 0 && position < data.size() && data.get(position) instanceof ChannelBean ? TYPE_CHANNEL : TYPE_LIVE;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == TYPE_CHANNEL
                ? com.dravator.basic.main.R.layout.item_site_channel
                : com.dravator.basic.rft.R.layout.item_rft_channel);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Object item = rowItem(position);
        if (item instanceof ChannelBean) {
            bindChannel(holder, (ChannelBean) item);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (rowItem(position) instanceof ChannelBean) {
            onBindViewHolder(holder, position);
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        holder.setText(com.dravator.basic.rft.R.id.tv_channel_name, item.getChannelName());
        holder.itemView.setSelected(!TextUtils.isEmpty(selectedId) && TextUtils.equals(selectedId, item.getId()));
    }

    private void bindChannel(BaseViewHolder holder, ChannelBean channel) {
        holder.setText(com.dravator.basic.main.R.id.tv_name, channel.getName());
        ImageView image = holder.getView(com.dravator.basic.main.R.id.iv_img);
        ImageLoader.load(ImageLoader.TYPE_PLAIN, image.getContext(), image, channel.getThumb());
    }
}
