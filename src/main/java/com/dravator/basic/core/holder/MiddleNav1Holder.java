/*
 * Binds a channel-navigation header row. It first applies the card list style when the theme's
 * list style is 2, then fills a nested RecyclerView with the header's ChannelBean list and sends
 * taps to channel navigation. The nested adapter is created on the first bind and reused
 * afterwards, so rebinding a recycled row only swaps its data.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import app.support.NavigationHelper;

import java.util.List;

import lj.ToastUtils;

import news.reporter.ChannelItemAdapter;
import news.reporter.ChannelNavAdapter;

import itemholder.BaseItemHolder;

public class MiddleNav1Holder extends BaseItemHolder<ChannelNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Card margin in pixels, read once from resources; 0 means it has not been read yet.
     */
    private int horizontalMargin;

    public MiddleNav1Holder(ChannelNavAdapter adapter) {
        super(adapter);

    }

    /**
     * Only list style 2 changes the row: its background and equal left and right margins are set,
     * and a layout without rl_item_root is skipped.
     */
    private void setCardList(XYBaseViewHolder holder) {
        // 2: card list style
        if (AppThemeInstance.getInstance().getAppConfig().getListStyle() == 2) {
            final View itemView = holder.getViewOrNull(R.id.rl_item_root);
            if (itemView == null) return;
            itemView.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            layoutParams.rightMargin = layoutParams.leftMargin = horizontalMargin;
            itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        // The header's item data must be a List of ChannelBean for this cast to hold.
        List<ChannelBean> datas = (List<ChannelBean>) item.getItemData();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        ChannelItemAdapter adapter;
        // A row that already has an adapter keeps it and only receives the new list.
        if (recyclerView.getAdapter() == null) {
            adapter = new ChannelItemAdapter(holder.getContext(), datas);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (ChannelItemAdapter) recyclerView.getAdapter();
            adapter.updateData(datas);
        }
        // The listener is set again on every bind; a tap opens the channel and shows its name in a
        // toast.
        adapter.setOnItemClickListener((pos, data, view1) -> {
            ChannelBean demoBean = (ChannelBean) data;
            NavigationHelper.navigateToChannel(view1.getContext(), demoBean);
            ToastUtils.show(demoBean.getName());
        });

    }


}
