/*
 * Adapts news items for a carousel whose cards are either an inline video player or a still image,
 * and lets callers change a card later through integer payloads without fully rebinding it.
 * convert chooses the card form by content type: types 4 and 14 set up the player lazily from the
 * article or subscribed-media bean, and every other type shows the item's cover image.
 * convertPayloads then tints a mask view in the app theme colour or starts playback on a video
 * card. All players share playTag, and when any of them finishes or fails, the adapter leaves
 * fullscreen and releases every player through VideoPlayerManager.
 */
package app.carousel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.List;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.support.DateUtils;

import ui.VideoPlayerManager;

import recycler.BaseItemAdapter;
import recycler.BaseViewHolder2;

public class NewsFlashCarouselAdapter extends BaseItemAdapter<NewsItemBean> {

    /**
     * Given to every video card's player, so all players created by one adapter carry the same
     * tag.
     */
    public final String playTag;

    /**
     * Integer payloads read by convertPayloads: NONE clears the mask, the two MASK values tint it
     * with the theme colour passed through ColorUtils.setAlphaComponent with 0.1f and 0.2f, and PLAY_VIDEO starts a video
     * card's player.
     */
    public static final int PAYLOAD_NONE = 0;
    public static final int PAYLOAD_MASK_LIGHT = 1;
    public static final int PAYLOAD_MASK_DARK = 2;
    public static final int PAYLOAD_PLAY_VIDEO = 10;

    public NewsFlashCarouselAdapter(List<NewsItemBean> newsItemBeans, String playTag) {
        super(R.layout.item_news_flash_carousel, newsItemBeans);
        this.playTag = playTag;
    }

    /**
     * Leaves fullscreen first, if the player is in it, so the player is back in its card before
     * every player is released.
     */
    public void stopVideoFullscreen(GSYBaseVideoPlayer iv) {
        if (iv.isIfCurrentIsFullscreen()) {
            iv.onBackFullscreen();
        }
        VideoPlayerManager.releaseAll();
    }

    @Override
    public void convert(@NonNull BaseViewHolder2 helper, NewsItemBean newsItemBean) {
        XYVideoPlayer ivVideo = helper.itemView.findViewById(R.id.iv_video);
        TextView tvTitle = helper.itemView.findViewById(R.id.tv_title);
        TextView tvTime = helper.itemView.findViewById(R.id.tv_time);
        TextView tvContent = helper.itemView.findViewById(R.id.tv_content);
        ImageView ivImg = helper.itemView.findViewById(R.id.iv_img);
        //音频标识
        ImageView ivAudio = helper.itemView.findViewById(R.id.ivMediaFlag);
        // Only types 5 and 15 show the audio flag here; video types get the inline player instead
        // of a flag.
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            ivAudio.setImageResource(R.drawable.news_audio);
            ivAudio.setVisibility(View.VISIBLE);
        } else {
            ivAudio.setVisibility(View.GONE);
        }
        if (newsItemBean.getContentType() == 4 || newsItemBean.getContentType() == 14) {
            ivImg.setVisibility(View.GONE);
            ivVideo.setVisibility(View.VISIBLE);
            ivVideo.setRoundCorner(2, SizeUtils.dp2px(16.0F));
            ivVideo.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
            // Article beans are checked before subscribe beans; the title prefers the short title
            // and falls back to the full title when the short one is empty or null.
            if (newsItemBean.isArticle()) {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                tvTitle.setText(TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
                tvTime.setText(DateUtils.formatTime(articleBean.getPublishTime(), false));
                tvContent.setText(articleBean.getDescription());
                ivVideo.loadCoverImage(articleBean.getMCoverImg_s(), R.drawable.vc_default_image_4_3);
                // Lazy setup defers preparing the player until play is requested, either by a
                // cover tap or by a PLAY_VIDEO payload.
                ivVideo.setUpLazy(articleBean.getPlayUrl(), true, null, null, null);
            } else if (newsItemBean.isSubscribe()) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                tvTitle.setText(TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                tvTime.setText(DateUtils.formatTime(mediaBean.getPublishTime(), false));
                tvContent.setText(mediaBean.getDescription());
                ivVideo.loadCoverImage(mediaBean.getCoverImg_s(), R.drawable.vc_default_image_4_3);
                ivVideo.setUpLazy(mediaBean.getPlayUrl(), true, null, null, null);
            }
            ivVideo.setPlayTag(playTag);
            //隐藏返回按钮
            ivVideo.getBackButton().setVisibility(View.GONE);
            //一开始不显示小窗口
            ivVideo.setShowSmall(false);
            ivVideo.setShowPauseCover(true);
            //是否点击封面可以播放
            ivVideo.setThumbPlay(true);
            //隐藏底部进度
            ivVideo.setHideBottomProgress(true);
            //设置是否循环播放
            ivVideo.setLooping(false);
            //是否auto横屏
            ivVideo.setAutoFullWithSize(true);
            //设置暂停时是否显示封面
            ivVideo.setShowPauseCover(true);
            //设置是否可以全屏动画
            ivVideo.setShowFullAnimation(false);
            //失去音频焦点时不释放
            ivVideo.setReleaseWhenLossAudio(false);
            //设置是否响应touch事件
            ivVideo.setIsTouchWiget(false);
            //隐藏全屏按钮
            ivVideo.getFullscreenButton().setVisibility(View.GONE);
            // A finished or failed video leaves fullscreen and releases every player, so no card
            // keeps holding playback after it ends.
            ivVideo.setVideoAllCallBack(new GSYSampleCallBack() {

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    stopVideoFullscreen(ivVideo);
                }

                @Override
                public void onPlayError(String url, Object... objects) {
                    super.onPlayError(url, objects);
                    stopVideoFullscreen(ivVideo);
                }
            });
        } else {
            // Non-video cards use the item's long title and summary rather than the nested bean
            // fields used for video cards.
            tvTitle.setText(newsItemBean.getLongTitle());
            tvTime.setText(DateUtils.formatTime(newsItemBean.getPublishTime(), false));
            tvContent.setText(newsItemBean.getSummary());
            ImageLoader.load(ImageLoader.TYPE_PLAIN, ivImg.getContext(), ivImg, newsItemBean.getMCoverImg_s(), R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_4_3);
            ivImg.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder2 helper, NewsItemBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        // Non-Integer payloads are ignored, and several Integer payloads are applied in order, so
        // a later mask value overrides an earlier one.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                // 显示遮罩
                int currPayload = (int) payload;
                View vMask = helper.itemView.findViewById(R.id.vMask);
                int themeColor = AppThemeInstance.getInstance().getThemeColor();
                if (currPayload == PAYLOAD_NONE) {
                    vMask.setBackgroundColor(Color.TRANSPARENT);
                } else if (currPayload == PAYLOAD_MASK_LIGHT) {
                    int maskColor = ColorUtils.setAlphaComponent(themeColor, 0.1f);
                    vMask.setBackgroundColor(maskColor);
                } else if (currPayload == PAYLOAD_MASK_DARK) {
                    int maskColor = ColorUtils.setAlphaComponent(themeColor, 0.2f);
                    vMask.setBackgroundColor(maskColor);
                } else if (currPayload == PAYLOAD_PLAY_VIDEO) {
                    // PLAY_VIDEO is ignored on non-video cards, whose player is hidden and was
                    // never set up.
                    if (item.getContentType() == 4 || item.getContentType() == 14) {
                        XYVideoPlayer ivVideo = helper.itemView.findViewById(R.id.iv_video);
                        ivVideo.startPlayLogic();
                    }
                }
            }
        }
    }
}
