/*
 * Binds a one-layout timeline list of news items, each drawn with a dot, a time label, an optional
 * author, a title, a date header and either a cover image or an inline video player. onBindItem
 * sets the timeline decorations and decides by list pattern whether media may show. bindContent
 * then fills text and media from whichever bean the item's kind selects. Two fields carry state
 * across binds: videoPlayer is reset to the current row's player before bindContent uses it, and
 * lastDate keeps the grouping key of the last bound item; a date header only appears when the key
 * differs from the previous item's.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import news.reporter.BaseAdapter2;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.news.R;

import util.ImageLoader;

import tools.ImageSizeManager;

import lj.AppFlavorConfig;
import app.support.DateUtils;

public class TodayNewsAdapter extends BaseAdapter2<NewsItemBean, XYBaseViewHolder> {

    /**
     * Grouping key is the DateUtils.formatTime(..., true) string of the last bound item. Position
     * 0 always overwrites it, and each later item hides its date header when its own key equals
     * the previous item's key.
     */
    public String                             lastDate = "";
    /**
     * Player of the row bound most recently. onBindItem must assign it before calling bindContent,
     * because bindContent reaches the row's player only through this field.
     */
    public XYVideoPlayer videoPlayer;

    public TodayNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_today_news;
    }

    /**
     * Every row shares one type, so getItemLayoutId can always return item_today_news whatever
     * viewType it gets.
     */
    @Override
    public int getItemType(int viewType) {
        return 0;
    }

    @Override
    public void onBindItem(XYBaseViewHolder holder, int position, NewsItemBean item) {
        // Fetched first because bindContent shows, hides and configures this player through the
        // field.
        videoPlayer = holder.getView(R.id.video_play);
        // The connector line above the dot is hidden only on the first row, so the timeline starts
        // at the first dot. INVISIBLE rather than GONE keeps the line's space, so the dot stays
        // aligned with the other rows.
        if (position == 0) {
            holder.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        // Only list patterns 2, 7 and 10 may show media. For those, the cover view is sized for
        // the pattern before bindContent chooses between cover and player. Every other pattern
        // binds with hasImg false, which hides both.
        if (2 == item.getMListpattern() || 7 == item.getMListpattern() || 10 == item.getMListpattern()) {
            ImageSizeManager.getInstance().resizeByListPattern(holder.getContext(), holder.getImageView(R.id.iv_pic)
                    , item.getMListpattern());
            bindContent(holder, position, item, true);
        } else {
            bindContent(holder, position, item, false);
        }
        // Dot icon and time color follow the theme: the blue theme uses the blue dot with
        // color_4385F4, any other theme uses ic_today_news_img with color_F54D42.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            holder.showImageResource(R.id.iv_dot, R.drawable.ic_today_news_blue);
        } else {
            holder.showImageResource(R.id.iv_dot, R.drawable.ic_today_news_img);
        }
        holder.getTextView(R.id.tv_time)
                .setTextColor(AppThemeInstance.getInstance().isBlueTheme() ?
                        ContextCompat.getColor(holder.getContext(),R.color.color_4385F4) :
                        ContextCompat.getColor(holder.getContext(),R.color.color_F54D42));
        // The line below the dot is removed on the last row so the timeline ends there; with 5
        // items, position 4 gets GONE and positions 0 to 3 stay VISIBLE.
        holder.getView(R.id.v_line).setVisibility(position ==getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * hasImg picks cover, player or neither. Then the first matching check among article, content
     * type 6, content type 7, activity, subscribe and content type 42 supplies title, date, time
     * and cover. Every branch applies the same header rule: position 0 stores its key and shows
     * the header; later, a key equal to the previous item's key hides the header, and a new key shows it and
     * becomes lastDate. Example: keys A, A, B give visible, hidden, visible.
     */
    public void bindContent(XYBaseViewHolder holder, int position, NewsItemBean item, boolean hasImg) {
        if (hasImg) {
            // 有图
            if (item.getContentType() == 4){
                // 视频隐藏封面
                holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
                // Content type 4 swaps the cover for the inline player; any other item with media
                // shows the cover and hides the player.
                videoPlayer.setVisibility(View.VISIBLE);
            } else {
                // 显示封面
                holder.getImageView(R.id.iv_pic).setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
            }
        } else {
            // 隐藏封面
            holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        // The author is hidden when the source name is null or empty, or when the flavor hides
        // authors. The text is set in both cases.
        if (TextUtils.isEmpty(item.getSourceName()) || AppFlavorConfig.isAuthorHidden()) {
            holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
        }
        holder.getTextView(R.id.tv_author).setText(item.getSourceName());
        // The checks run in order and the first match wins, so isArticle is tested before any
        // content-type or isActivity check.
        if (item.isArticle()) {
            holder.getTextView(R.id.tv_title).setText(item.getArticleBean().getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(item.getArticleBean().getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(item.getArticleBean().getPublishTime(), false));
            // Position 0 always starts a new group, so a key left over from an earlier bind cannot
            // hide the first header.
            if (position == 0) {
                lastDate = DateUtils.formatTime(item.getArticleBean().getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (dateKey(getDataList().get(position - 1)).equals(DateUtils.formatTime(item.getArticleBean().getPublishTime(), true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = DateUtils.formatTime(item.getArticleBean().getPublishTime(), true);
            }
            if (item.getContentType() == 4) {
                // 视频 直接播放
                videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
                videoPlayer.loadCoverImage(item.getArticleBean().getCoverImg_s(),R.drawable.vc_default_image_16_9);
                videoPlayer.setUpLazy(item.getArticleBean().getPlayUrl(), true, null, null, "");
                videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                // The lambda captures this holder, so fullscreen acts on the clicked row's own
                // player rather than whatever videoPlayer points to by the time of the click.
                videoPlayer.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(holder, view));
                videoPlayer.setPlayTag(item.getArticleBean().getId());
                videoPlayer.setPlayPosition(position);
                videoPlayer.setAutoFullWithSize(true);
                videoPlayer.setShowPauseCover(true);
                videoPlayer.setReleaseWhenLossAudio(true);
                videoPlayer.setShowFullAnimation(false);
                videoPlayer.setIsTouchWiget(false);
            } else {
                // Non-video articles load the small cover into iv_pic. For patterns without media,
                // iv_pic is already GONE but still receives the image.
                ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getArticleBean().getCoverImg_s());
            }
        } else if (item.getContentType() == 6) {
            // Content type 6 takes its cover, title and publish time from the topic bean, with the
            // same header rule.
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getTopicBean().getMCoverImg_s());
            NewsTopicBean newsTopicBean = item.getTopicBean();
            holder.getTextView(R.id.tv_title).setText(newsTopicBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(newsTopicBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(newsTopicBean.getPublishTime(), false));
            if (position == 0) {
                lastDate = DateUtils.formatTime(newsTopicBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (dateKey(getDataList().get(position - 1)).equals(DateUtils.formatTime(newsTopicBean.getPublishTime(), true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = DateUtils.formatTime(newsTopicBean.getPublishTime(), true);
            }
        } else if (item.getContentType() == 7) {
            // 现场
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getLiveBean().getMCoverImg_s());
            // Live items follow the same steps using the live bean's publish time.
            NewsLiveBean newsLiveBean = item.getLiveBean();
            holder.getTextView(R.id.tv_title).setText(newsLiveBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(newsLiveBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(newsLiveBean.getPublishTime(), false));
            if (position == 0) {
                lastDate = DateUtils.formatTime(newsLiveBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (dateKey(getDataList().get(position - 1)).equals(DateUtils.formatTime(newsLiveBean.getPublishTime(), true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = DateUtils.formatTime(newsLiveBean.getPublishTime(), true);
            }
        } else if (item.isActivity()) {
            // 活动
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getArticleBean().getMCoverImg_s());
            // Activities reuse the article bean but load its getMCoverImg_s cover rather than
            // getCoverImg_s.
            NewsArticleBean newsArticleBean = item.getArticleBean();
            holder.getTextView(R.id.tv_title).setText(newsArticleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(newsArticleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(newsArticleBean.getPublishTime(), false));
            if (position == 0) {
                lastDate = DateUtils.formatTime(newsArticleBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (dateKey(getDataList().get(position - 1)).equals(DateUtils.formatTime(newsArticleBean.getPublishTime(), true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = DateUtils.formatTime(newsArticleBean.getPublishTime(), true);
            }
        } else if (item.isSubscribe()) {
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getMediaBean().getCoverImg_s());
            // Subscribe items read cover, title and publish time from the media bean.
            MediaBean mediaBean = item.getMediaBean();
            holder.getTextView(R.id.tv_title).setText(mediaBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(mediaBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(mediaBean.getPublishTime(), false));
            if (position == 0) {
                lastDate = DateUtils.formatTime(mediaBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (dateKey(getDataList().get(position - 1)).equals(DateUtils.formatTime(mediaBean.getPublishTime(), true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = DateUtils.formatTime(mediaBean.getPublishTime(), true);
            }
        } else if (item.getContentType() == 42) {
            // 问答
            holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
            SubscribeQABean subscribeQABean = item.getSubscribeQABean();
            // The Q&A bean supplies no title or cover here: its content becomes the title,
            // createTime drives date, time and the header key, and no image is loaded.
            holder.getTextView(R.id.tv_title).setText(subscribeQABean.getContent());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(subscribeQABean.getCreateTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(subscribeQABean.getCreateTime(), false));
            if (position == 0) {
                lastDate = DateUtils.formatTime(subscribeQABean.getCreateTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else if (dateKey(getDataList().get(position - 1)).equals(DateUtils.formatTime(subscribeQABean.getCreateTime(), true))) {
                holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                lastDate = DateUtils.formatTime(subscribeQABean.getCreateTime(), true);
            }
        }
    }

    private String dateKey(NewsItemBean item) {
        if (item.isArticle()) {
            return DateUtils.formatTime(item.getArticleBean().getPublishTime(), true);
        } else if (item.getContentType() == 6) {
            return DateUtils.formatTime(item.getTopicBean().getPublishTime(), true);
        } else if (item.getContentType() == 7) {
            return DateUtils.formatTime(item.getLiveBean().getPublishTime(), true);
        } else if (item.isActivity()) {
            return DateUtils.formatTime(item.getArticleBean().getPublishTime(), true);
        } else if (item.isSubscribe()) {
            return DateUtils.formatTime(item.getMediaBean().getPublishTime(), true);
        } else if (item.getContentType() == 42) {
            return DateUtils.formatTime(item.getSubscribeQABean().getCreateTime(), true);
        }
        return "";
    }

    /**
     * Looks the player up again from the holder captured at bind time, then opens fullscreen with
     * that holder's context.
     */
    private void onFullscreenClick(XYBaseViewHolder holder, View view) {
        // 使用被点击条目自己的播放器
        XYVideoPlayer player = holder.getView(R.id.video_play);
        player.startWindowFullscreen(holder.getContext(), false, true);
    }

    /**
     * Count comes straight from getDataList(), and onBindItem's last-row check depends on the same
     * value.
     */
    @Override
    public int getItemCount() {
        return getDataList().size();
    }
}
