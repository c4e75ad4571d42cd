/*
 * Video row variant with a bottom bar: after the base binding it allows play-button positions 1
 * through 4, routes praise and comment taps through the item-click path with the row position,
 * shares directly on the share tap, and then lets handleBottomOprBtnVisible decide which bottom
 * buttons show. The cover title, rounded corners and read marking are all turned off.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

import news.reporter.NewsListAdapter;

public class NewsHorVideoStyle2Holder extends NewsVideoHolder {

    public NewsHorVideoStyle2Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
        super.bindData(holder, newsItemBean, pos);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 3, 4));
        TextView mPraiseView = holder.getView(R.id.tv_praise);
        TextView mCommentView = holder.getView(R.id.tv_comment);
        setOnItemViewClickListener(mPraiseView, pos);
        setOnItemViewClickListener(mCommentView, pos);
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
