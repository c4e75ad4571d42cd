/*
 * Binds an article item to a simpler video card. It loads the cover, title, source and publish
 * time, sets up lazy playback with fullscreen support, and colours the special-label and top views
 * with the current app theme colour. Unlike the card-style holder, it reads only the article bean,
 * shows the title inside the player, and keeps only an auto-complete callback.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import news.reporter.NewsListAdapter;

import itemholder.BaseItemHolder;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.support.DateUtils;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import ui.VideoPlayerManager;

import utils.BackgroundDrawables;

public class NewsVideoListHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Reassigned on every bind, so it refers to the player of the most recently bound row.
     */
    public XYVideoPlayer videoPlayer;

    public NewsVideoListHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Uses the single theme colour for text on the three special labels and on `tv_top`. `tv_top`
     * also gets a rounded background built from the same colour, and is skipped when the layout
     * lacks it.
     */
    private void setTheme(XYBaseViewHolder holder) {
        int color = AppThemeInstance.getInstance().getThemeColor();
        holder.setTextColor(R.id.tv_news_special1, color);
        holder.setTextColor(R.id.tv_news_special2, color);
        holder.setTextColor(R.id.tv_news_special3, color);
        TextView tv_top = holder.getTextView(R.id.tv_top);
        if (tv_top != null) {
            tv_top.setTextColor(color);
            tv_top.setBackground(BackgroundDrawables.createRoundRect(SizeUtils.dp2px(0.5F), color, ColorUtils.setAlphaComponent(color, 0.06F), SizeUtils.dp2px(1.0F)));
        }
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, NewsItemBean newsItemBean, final int position) {

        // Assumes the item carries an article bean; the cover, title, URL and play tag are all
        // read from it.
        NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
        // Tags the holder with the current theme tag.
        holder.setTag(AppThemeInstance.getInstance().getTag());
        videoPlayer = holder.getView(R.id.video_view);
        final XYVideoPlayer rowPlayer = videoPlayer;
        videoPlayer.loadCoverImage(newsArticleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        // The short title is preferred, falling back to the full title when empty. The same choice
        // is repeated for the `setUpLazy` title below.
        String title = TextUtils.isEmpty(newsArticleBean.getShorttitle()) ? newsArticleBean.getTitle() : newsArticleBean.getShorttitle();
        videoPlayer.setTitle(title);
        videoPlayer.setUpLazy(newsArticleBean.getPlayUrl(), true, null, null, TextUtils.isEmpty(newsArticleBean.getShorttitle()) ? newsArticleBean.getTitle() : newsArticleBean.getShorttitle());
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //全屏按钮监听
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        videoPlayer.setPlayTag(newsArticleBean.getId());
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);

        // Only auto-completion is handled: it leaves fullscreen if needed, then releases every
        // video so no player keeps the finished stream.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (rowPlayer.isIfCurrentIsFullscreen()) {
                    rowPlayer.onBackFullscreen();
                }
                VideoPlayerManager.releaseAllVideos();
            }

        });
        holder.setTextOrHide(R.id.tv_news_source, newsItemBean.getSourceName());
        // Source and publish time use `setTextOrHide`, so empty values remove their views from the
        // row.
        holder.setTextOrHide(R.id.tv_news_time, DateUtils.formatTime(newsItemBean.getPublishTime(), false, false));
        setTheme(holder);
    }

}
