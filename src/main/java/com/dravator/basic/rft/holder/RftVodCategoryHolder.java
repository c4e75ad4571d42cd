/*
 * Binds one category section of the on-demand page. Each section holds a two-column grid of
 * programs and a "more" entry. On every bind it builds a new ProgramListAdapter, takes the
 * section's RecyclerView, sets up the grid, fills it with the category's programs and wires the
 * "more" button. Tapping a program opens either the live detail screen or a type-specific detail
 * screen. A count event is then posted whose code depends on whether the adapter type is 2.
 */
package com.dravator.basic.rft.holder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.DensityUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodCategoryListResult;
import com.dravator.basic.rft.R;

import ralreno.SpaceItemDecoration;

import app.support.NavigationHelper;

import rftadapter.ProgramListAdapter;
import rftadapter.VodCategoryAdapter;

import lj.AppFlavorConfig;

import itemholder.BaseItemHolder;

import org.greenrobot.eventbus.EventBus;

public class RftVodCategoryHolder extends BaseItemHolder<VodCategoryAdapter, XYBaseViewHolder, VodCategoryListResult> {
    /**
     * Both fields are reassigned on each bind and are read by initRecycleView.
     */
    private RecyclerView vodRecycleView;
    private ProgramListAdapter mAdapter;

    public RftVodCategoryHolder(VodCategoryAdapter adapter) {
        super(adapter);
    }

    /**
     * Needs vodRecycleView and mAdapter to be assigned first. An item decoration is added only when
     * the view has none yet.
     */
    private void initRecycleView(XYBaseViewHolder holder) {
        final GridLayoutManager mLayoutManager = new GridLayoutManager(holder.getContext(), 2);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vodRecycleView.setLayoutManager(mLayoutManager);
        vodRecycleView.setAdapter(mAdapter);
        if (vodRecycleView.getItemDecorationCount() == 0) {
            vodRecycleView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(5)));
        }
        mAdapter.setOnItemClickListener((position, data, view) -> {
            final ProgramBean bean = (ProgramBean) data;
            // Only an isLiving value of exactly 1 goes to the live screen with just the channel id
            // and type. Every other value goes to the detail path for the current type, carrying
            // the program's full set of extras.
            if (1 == bean.getIsLiving()){//正在直播
                Bundle bundle = new Bundle();
                bundle.putString("channelId", bean.getChannelId());
                bundle.putInt("RTFType", getAdapter().getRtfType());
                NavigationHelper.navigate("/rft/RftLiveDetailActivity", bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", bean.getChannelId());
                bundle.putString("programId", bean.getId());
                bundle.putString("programCover", bean.getCover());
                bundle.putInt("RTFType", getAdapter().getRtfType());
                bundle.putString("programName", bean.getProgramName());
                bundle.putString("share_url", bean.getShareUrl());
                bundle.putString("roomId", bean.getRoomId());
                bundle.putInt("chatRoomType", bean.getChatRoomType());
                bundle.putInt("chatType", bean.getChatType());
                NavigationHelper.navigate(AppFlavorConfig.getDetailPath(getAdapter().getRtfType()), bundle);
            }
            // The event is posted after navigation on both paths, with 26 for adapter type 2 and
            // 27 for any other type.
            if (2 == getAdapter().getRtfType()){
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));
            }else {
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), 27, 0));
            }
        });
    }


    @Override
    public void bindData(XYBaseViewHolder holder, VodCategoryListResult item, int position) {
        // A null item leaves the section's views unchanged.
        if (item != null) {//显示更多的数量大于等于8个
            mAdapter = new ProgramListAdapter(holder.getContext());
            vodRecycleView = (RecyclerView) holder.getView(R.id.rv_vod_category);
            holder.setTextOrHide(R.id.tv_channel_name, item.getCategory());

            // With a single category the "more" entry is always hidden. Otherwise it shows only
            // when the total is at least 8, so a total of 8 shows it and 7 hides it.
            if (getAdapter().getItemCount() == 1) {
                //只有一个栏目的时候"查看更多"不显示
                holder.setViewVisibility(R.id.vod_channel_more, View.GONE);
            }else {
                holder.setViewVisibility(R.id.vod_channel_more, item.getTotal() >= 8 ? View.VISIBLE : View.GONE);
            }
            // This runs after mAdapter and vodRecycleView are assigned above, and before the data
            // is passed in.
            initRecycleView(holder);
            mAdapter.refreshData(true, item.getProgramList());

            holder.setOnClickListener2(R.id.vod_channel_more, v -> {
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", item.getCategoryId());
                bundle.putInt("RTFType", getAdapter().getRtfType());
                bundle.putString("title", item.getCategory());
                NavigationHelper.navigate("/rft/RftVodMoreActivity", bundle);
            });

        }

    }
}
