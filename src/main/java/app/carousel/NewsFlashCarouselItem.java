/*
 * Binds one news item into the carousel item layout as a still-image card: a media flag chosen by
 * content type, the title, the formatted publish time, the summary and the small cover image, with
 * the video player always hidden. getItemId resolves an identifier from the item's article bean or
 * subscribed-media bean. It falls back to an empty string whenever the item or its nested bean is
 * absent.
 */
package app.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.support.DateUtils;

import banner.CarouselAdapter;

public class NewsFlashCarouselItem implements CarouselAdapter<NewsItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_news_flash_carousel;
    }

    @Override
    public void bindView(View view, NewsItemBean newsItemBean) {
        XYVideoPlayer ivVideo = view.findViewById(R.id.iv_video);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        //媒体类型标识
        ImageView ivAudio = view.findViewById(R.id.ivMediaFlag);
        // Content types 4 and 14 get the video-play flag and 5 and 15 the audio flag; every other
        // type hides the flag, so a reused view does not keep an old one.
        if (newsItemBean.getContentType() == 4 || newsItemBean.getContentType() == 14) {
            ivAudio.setImageResource(R.drawable.video_play_normal);
            ivAudio.setVisibility(View.VISIBLE);
        } else if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            ivAudio.setImageResource(R.drawable.news_audio);
            ivAudio.setVisibility(View.VISIBLE);
        } else {
            ivAudio.setVisibility(View.GONE);
        }
        tvTitle.setText(newsItemBean.getTitle());
        tvTime.setText(DateUtils.formatTime(newsItemBean.getPublishTime(), false));
        tvContent.setText(newsItemBean.getSummary());
        // Both drawable arguments are the same default image.
        ImageLoader.load(ImageLoader.TYPE_PLAIN, ivImg.getContext(), ivImg, newsItemBean.getMCoverImg_s(), R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_4_3);
        ivImg.setVisibility(View.VISIBLE);
        ivVideo.setVisibility(View.GONE);
    }

    public final String getItemId(NewsItemBean newsItemBean) {
        if (newsItemBean == null) {
            return "";
        }
        // The article check runs first and yields the article bean's id; subscribe items yield the
        // media bean's id; an item that is neither, or that lacks its bean, yields "".
        if (newsItemBean.isArticle()) {
            NewsArticleBean articleBean = newsItemBean.getArticleBean();
            if (articleBean == null) {
                return "";
            }
            return articleBean.getId();
        }
        if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean == null) {
                return "";
            }
            return mediaBean.getId();
        }
        return "";
    }
}
