/*
 * Turns a list of channel groups into pages, each page holding a four-column grid of its channels.
 * Tapping a channel opens a plate detail screen that receives that channel's name, code and page
 * style.
 */
package news.reporter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChannelPagerAdapter extends BaseQuickAdapter<List<CommunityChannelBean>, BaseViewHolder> {
    public ChannelPagerAdapter(List<List<CommunityChannelBean>> list) {
        super(R.layout.recycler_item_child_channel_pager, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<CommunityChannelBean> channelBeans) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A recycled page keeps its layout manager and grid adapter, so the layout manager is created
        // only the first time this view is bound and the grid adapter only when its group changes.
        if (recyclerView.getLayoutManager() == null) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            recyclerView.setLayoutManager(manager);
        }
        BaseRecyclerAdapter mAdapter;
        if (recyclerView.getAdapter() == null || recyclerView.getTag() != channelBeans) {
            mAdapter = new ChannelGridAdapter(getContext(), channelBeans);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setTag(channelBeans);
        } else {
            // Assumes any adapter already on this view is a ChannelGridAdapter; any other adapter
            // type would throw a ClassCastException.
            mAdapter = (ChannelGridAdapter) recyclerView.getAdapter();
        }
        // The click listener is set again on every bind, including when the grid adapter is
        // reused.
        mAdapter.setOnItemClickListener(((position, data, view) -> openPlateDetail(position, data, view)));
    }

    public static void openPlateDetail(int position, Object data, View view) {
        // Other data types are ignored, so a tap on anything but a CommunityChannelBean navigates
        // nowhere.
        if (data instanceof CommunityChannelBean) {
            CommunityChannelBean info = (CommunityChannelBean) data;
            Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/topics/PlateDetailActivity")
                    .withString("TOPIC_TITLE", info.getName())
                    .withString("PLATE_CODE", info.getCode())
                    .withInt("PAGE_STYLE", info.getPageStyle());
            postcard.navigation();
        }
    }
}
