/*
 * Binds a community-channel header row as a paged grid. The channel list is cut into pages of
 * eight, shown by a ViewPager2, and a circle indicator follows the pages when there is more than
 * one. Card list styling is applied first, in the same way as in the other header holders. A null
 * or empty list leaves the pager and the indicator as the layout or an earlier bind left them.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import bh.CommentDialogHelper;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import helper.IndicatorBinder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import news.reporter.ChannelNavAdapter;
import news.reporter.ChannelPagerAdapter;

import itemholder.BaseItemHolder;

public class MiddleNavBbsHolder extends BaseItemHolder<ChannelNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavBbsHolder(ChannelNavAdapter adapter) {
        super(adapter);
    }

    // Splits the channels into pages of 8
    private List<List<CommunityChannelBean>> getChannelList(List<CommunityChannelBean> commonBean) {
        // A new page starts whenever the index is a multiple of 8: 17 channels give pages of 8, 8
        // and 1, and an empty list gives no pages.
        List<List<CommunityChannelBean>> channelLists = new ArrayList<>();
        List<CommunityChannelBean> pageChannelList = new ArrayList<>();
        for (int i = 0; i < commonBean.size(); i++) {
            if (i % 8 == 0) {
                pageChannelList = new ArrayList<>();
                channelLists.add(pageChannelList);
            }
            pageChannelList.add(commonBean.get(i));

        }
        return channelLists;
    }
    
    /**
     * Card margin in pixels, read once from resources; 0 means it has not been read yet.
     */
    private int horizontalMargin;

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
        // The header's item data must be a List of CommunityChannelBean for this cast to hold.
        List<CommunityChannelBean> datas = (List<CommunityChannelBean>) item.getItemData();
        ViewPager2 viewPager2 = holder.findView(R.id.viewPager2_channel);
        // Up to five pages on each side of the current page are kept built.
        viewPager2.setOffscreenPageLimit(5);
        MagicIndicator indicatorView = holder.findView(R.id.indicator);
        if (null != datas && !datas.isEmpty()) {
            viewPager2.setVisibility(View.VISIBLE);
            List<List<CommunityChannelBean>> channels = getChannelList(datas);
            // A new pager adapter is created on every bind with data, replacing the earlier one.
            viewPager2.setAdapter(new ChannelPagerAdapter(channels));
            // The indicator is set up only when there are at least two pages; with one page it is
            // hidden.
            if (channels.size() > 1) {
                indicatorView.setVisibility(View.VISIBLE);
                CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
                circleNavigator.setCircleCount(channels.size());
                // The circle radius is 4dp converted to pixels for this context.
                circleNavigator.setRadius((int) CommentDialogHelper.dpToPx(holder.getContext(), 4.0F));
                // The selected circle takes the theme color, and unselected circles use a fixed
                // color.
                circleNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeColor());
                circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
                indicatorView.setNavigator(circleNavigator);
                // The indicator is bound to the pager only after its navigator has been set.
                IndicatorBinder.bind(indicatorView, viewPager2);
            } else {
                indicatorView.setVisibility(View.GONE);
            }
        }

    }

}
