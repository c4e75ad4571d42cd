/*
 * Customises the shared video row: after the base binding it paints the cover background black,
 * limits the play button to positions 1 and 2, and makes the cover title open the news item.
 * Covers keep square corners and read items are not marked.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.support.NavigationHelper;

import java.util.Arrays;

import news.reporter.NewsListAdapter;

public class NewsHorVideoStyle1Holder extends NewsVideoHolder {

    public NewsHorVideoStyle1Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
        super.bindData(holder, newsItemBean, pos);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.black);

        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2));

        // Set after super.bindData, so it replaces any title click listener the base may have
        // installed.
        videoPlayer.getCoverTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openNews(holder.getContext(), newsItemBean);
            }
        });
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

}
