/*
 * Video row variant with praise, comment and collect buttons and a share counter. bindData wires
 * the three buttons to the item-click path with the row position and share to share, then adjusts
 * bottom-button visibility. setNewsProperties lets the base apply the item's stored properties,
 * then writes the share count from the property record the adapter keeps for the same content id.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import util.StringUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import java.util.Arrays;

import news.reporter.NewsListAdapter;

public class NewsHorVideoStyle3Holder extends NewsVideoHolder {

    public NewsHorVideoStyle3Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    private void convertProperties(XYBaseViewHolder holder, NewsItemBean newsItemBean) {
        NewsPropertiesBean newsPropertiesBean = getAdapter().getPropertiesById(newsItemBean.getContentId());
        // The share view is looked up with getViewOrNull, so a layout without it simply skips the
        // counter.
        TextView shareTv = holder.getViewOrNull(R.id.tv_share);
        if (shareTv != null) {
            int shareCount = newsPropertiesBean.getShareCount();
            // A zero count shows as empty text instead of a formatted zero; for example 0 gives an
            // empty label while 12 goes through formatCount.
            if (shareCount == 0) {
                shareTv.setText("");
            } else {
                shareTv.setText(StringUtils.formatCount(shareCount));
            }
        }
    }

    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
        // super runs first, so the share text written afterwards is the last value applied to that
        // view.
        super.setNewsProperties(holder, newsItemBean, pos);
        convertProperties(holder, newsItemBean);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
        super.bindData(holder, newsItemBean, pos);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 3, 4));
        TextView mPraiseView = holder.getView(R.id.tv_praise);
        TextView mCommentView = holder.getView(R.id.tv_comment);
        TextView mCollectView = holder.getView(R.id.tv_collect);
        setOnItemViewClickListener(mPraiseView, pos);
        setOnItemViewClickListener(mCommentView, pos);
        setOnItemViewClickListener(mCollectView, pos);
        holder.getView(R.id.tv_share).setOnClickListener(v -> share(newsItemBean, holder));

        handleBottomOprBtnVisible(newsItemBean, mPraiseView, mCommentView);

    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

}
