/*
 * Extends the news card holder with a card showing a text label or logo, a title, and a horizontal
 * list of CloudRctBean items. Tapping an item launches a mini program at a job-detail page
 * carrying that item's id, and tapping the card root opens the same mini program's home. The list
 * is kept in a field so setScrollHor can shift it horizontally from outside.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.BackgroundDrawables;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import ralreno.RecommendItemDecoration;

import fi.MiniProgramLauncher;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import news.reporter.CloudRctAdapter;
import news.reporter.NewsListAdapter;

public class CloudRctStyleHolder extends NewsCardViewHolder {
    /**
     * Holds the last bound list. It stays null until a bind gets past the early returns, and
     * setScrollHor does nothing while it is null.
     */
    private RecyclerView recyclerView;

    public CloudRctStyleHolder(NewsListAdapter listener) {
        super(listener);
    }

    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // The shared card fields are bound first. The early return below then hides the label,
        // logo and title, empties the list and drops the root click a previous bind set.
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            holder.setViewVisible(R.id.tv_service_more_title, false);
            ((RecyclerView) holder.getView(R.id.rv_service_content)).setAdapter(null);
            holder.getView(R.id.service_style_card_root).setOnClickListener(null);
            return;
        }

        String logo = styleCardBean.getLogo();
        // Without a logo, a text label is shown on a rounded background filled and stroked with
        // the theme colour, with a corner radius from SizeUtils.dp2px(4). With a logo, the label is hidden
        // and the logo image is shown instead.
        if (TextUtils.isEmpty(logo)) {
            holder.setViewVisible(R.id.tv_label, true);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            TextView tvLabel = (TextView) holder.getView(R.id.tv_label);
            tvLabel.setText(holder.getContext().getString(R.string.cloud_rct));
            int mColor = AppThemeInstance.getInstance().getThemeColor();
            tvLabel.setBackground(BackgroundDrawables.createRoundedBackground(0, mColor, mColor, SizeUtils.dp2px(4)));
        } else {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.setImageDefault(R.id.iv_service_more_logo, logo);
        }

        holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());

        recyclerView = (RecyclerView) holder.getView(R.id.rv_service_content);
        // A new layout manager is set on every bind. The decoration is added only when none
        // exists, so rebinding does not stack spacing.
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecommendItemDecoration(holder.context));
        }
        BaseQuickAdapter serviceAdapter = new CloudRctAdapter();
        // The click handler below reads from this same list by the tapped position p.
        List<CloudRctBean> cloudRctBeans = styleCardBean.getCloudRctmentBeans();
        recyclerView.setAdapter(serviceAdapter);
        serviceAdapter.setList(cloudRctBeans);
        serviceAdapter.setOnItemClickListener((dataPosition, data, p) -> {
             // For example, an id of 42 gives "pages/jobsContent/jobsDetail/jobsDetail?id=42".
             String url = "pages/jobsContent/jobsDetail/jobsDetail?id=" + cloudRctBeans.get(p).getId();
             MiniProgramLauncher.getInstance().launchMiniProgram(holder.getContext(), "__UNI__0000000", url);
        });
        holder.getView(R.id.service_style_card_root).setOnClickListener(v -> {
            MiniProgramLauncher.getInstance().openHome(holder.getContext(), "__UNI__0000000");
        });
    }
}
