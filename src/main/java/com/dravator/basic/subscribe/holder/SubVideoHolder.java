/*
 * Binds a MediaBean from a NewsItemBean into a list row that holds an inline video player inside a
 * grouped card. bindData styles the player with a white cover background and rounded corners, and
 * hides its title and back button. It then loads the cover, hands over the play URL, tags the
 * player with the media id and list position, and applies the same position-based background and
 * separator rules as the small-picture row. Resource ids come from two R classes: the player,
 * title and default image from the core module, and the separator and root layout from the
 * subscribe module.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import display.RoundCornerHelper;

import adapters.SmallPicAdapter;

import itemholder.BaseItemHolder;

/**
 * @describe 视频
 */
public class SubVideoHolder extends BaseItemHolder<SmallPicAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Reassigned on every bindData call to the player view of the row being bound.
     */
    public XYVideoPlayer videoPlayer;

    public SubVideoHolder(SmallPicAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

        holder.setTag(AppThemeInstance.getInstance().getVideoTag());
        videoPlayer = (XYVideoPlayer) holder.getView(R.id.video_view);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
        holder.setViewVisibility(com.dravator.basic.subscribe.R.id.line, View.GONE);
        // Applies the same radius value, 40, to both the player view and its cover image so their
        // corners match.
        RoundCornerHelper.getInstance().setViewCorner(holder.getContext(), videoPlayer, 40);
        RoundCornerHelper.getInstance().setImageCorner(holder.getContext(), videoPlayer.getmCoverImage(), 2, 40);
        MediaBean mediaBean = newsItemBean.getMediaBean();

        holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
        // An application-wide flag chooses between the rounded and the plain cover loader, and
        // both fall back to the same default image.
        if(BaseApplication.instance().isRoundImg()) {
            videoPlayer.loadRoundCoverImage(mediaBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        }else{
            videoPlayer.loadCoverImage(mediaBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        }
        // Hands the play URL to the player's lazy setup. The play tag set next ties the player to
        // this media id.
        videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, null);
        videoPlayer.setPlayTag(mediaBean.getId());
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        final XYVideoPlayer rowPlayer = videoPlayer;
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });

        //设置播放位置防止错位
        videoPlayer.setPlayPosition(position);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        videoPlayer.setAutoFullWithSize(true);
        //暂停时显示封面
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);

        // This follows the same mapping as the other grouped rows: positions 1 and 2 show the
        // separator again, 3 and 4 only change the ll_root background, and any other value changes
        // nothing here.
        if (mediaBean.getPosition() == 1) {// 分组第一项
            holder.getView(com.dravator.basic.subscribe.R.id.ll_root)
                    .setBackgroundResource(com.dravator.basic.subscribe.R.drawable.bg_subs_gather_top);
            holder.setViewVisibility(com.dravator.basic.subscribe.R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 2) {
            holder.getView(com.dravator.basic.subscribe.R.id.ll_root)
                    .setBackgroundResource(com.dravator.basic.subscribe.R.color.white);
            holder.setViewVisibility(com.dravator.basic.subscribe.R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 3) {
            holder.getView(com.dravator.basic.subscribe.R.id.ll_root)
                    .setBackgroundResource(com.dravator.basic.subscribe.R.drawable.bg_subs_gather_bottom);
        } else if (mediaBean.getPosition() == 4) {
            holder.getView(com.dravator.basic.subscribe.R.id.ll_root)
                    .setBackgroundResource(com.dravator.basic.subscribe.R.drawable.bg_subs_gather);
        }
    }
}
