/*
 * Renders one entry of a question-and-answer thread: a question, a reply or a follow-up, each with
 * its label, tag icon, timestamp and text. bindData first hides the optional views, then shows
 * whatever the entry's qaType calls for. It attaches at most one video to the XYVideoPlayer and
 * passes picture attachments to setImgData for the NineGridView. The holder keeps the views it
 * looks up in fields, so setImgData relies on bindData having set imgPolitic first. When the last
 * entry is a reply, it can offer the original asker a button for posting a follow-up.
 */
package com.dravator.module_politics.holder;

import app.user.UserManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import util.ImageLoader;

import app.support.NavigationHelper;
import uihelper.ViewSizeHelper;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.politics.AttachBean;
import com.dravator.basic.dao.model.response.politics.QaDetailBean;
import com.dravator.basic.dao.model.response.shot.ImageInfo;
import com.dravator.module_politics.R;

import java.util.ArrayList;
import java.util.List;

import politicadapter.PoliticListAdapter;

import common.ImageAdapter;

import itemholder.BaseItemHolder;

public class PoliticListItemHolder extends BaseItemHolder<PoliticListAdapter, XYBaseViewHolder, QaDetailBean> {
    public ImageView ivPoliticTag;
    private PoliticListAdapter adapter;
    /**
     * Replaced by setImgData on each bind and passed to the new ImageAdapter, so each adapter
     * keeps its own list.
     */
    private List<ImageInfo> mImgList = new ArrayList<>();
    private ImageAdapter imgAdapter;
    private XYVideoPlayer videoPlayer;
    private NineGridView imgPolitic;

    public PoliticListItemHolder(PoliticListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }


    /**
     * Copies each attachment into an ImageInfo, using the full path for both path and path_s and
     * carrying the width and height. It then installs the grid loader, builds a fresh ImageAdapter
     * and, for a single picture, sets its aspect ratio before attaching the adapter.
     */
    private void setImgData(XYBaseViewHolder holder, List<AttachBean> list) {
        mImgList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageInfo imgInfo = new ImageInfo();
            imgInfo.setPath(list.get(i).getPath());
            imgInfo.setPath_s(list.get(i).getPath());
            imgInfo.setImgW(list.get(i).getWidth());
            imgInfo.setImgH(list.get(i).getHeight());
            mImgList.add(imgInfo);
        }
        // setImageLoader is called on the NineGridView class, not on this view, so each bind
        // replaces the loader used by every grid. It picks loader mode 2 when the application asks
        // for rounded images and mode 0 otherwise.
        NineGridView.setImageLoader(new NineGridView.NineGridImageLoader() {
            @Override
            public void display(Context context, ImageView imageView, String url) {
                if (BaseApplication.instance().isRoundImg()) {
                    ImageLoader.loadImage(ImageLoader.TYPE_ROUND, context, imageView, url);
                } else {
                    ImageLoader.loadImage(ImageLoader.TYPE_PLAIN, context, imageView, url);
                }
            }

            @Override
            public Bitmap loadBitmap(String url) {
                return null;
            }
        });
        imgAdapter = new ImageAdapter(holder.getContext(), mImgList, false);
        //单张图片设置长宽比
        if (mImgList.size() == 1) {
            // Width over height becomes the single-image ratio: a 1080×720 picture gives 1.5. A
            // missing or non-positive size falls back to 1.0, so the division never runs with a
            // zero height.
            ImageInfo imgInfo = mImgList.get(0);
            int h = imgInfo.getImgH();
            int w = imgInfo.getImgW();
            if (w > 0 && h > 0) {
                imgPolitic.setSingleImageRatio(1.0f * w / h);
            } else {
                imgPolitic.setSingleImageRatio(1.0f);
            }
        }
        imgPolitic.setAdapter(imgAdapter);
        imgPolitic.setDetailed(true);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, QaDetailBean qaDetailBean, int position) {
        ImageView ivBack = holder.getImageView(R.id.iv_come_back);
        TextView tvType = holder.getTextView(R.id.tv_type);
        ivPoliticTag = holder.getImageView(R.id.iv_politic_tag);
        videoPlayer = (XYVideoPlayer) holder.getView(R.id.politic_video);
        imgPolitic = (NineGridView) holder.getView(R.id.img_politic);
        // Holders are recycled, so the status icon, follow-up button and unit title are hidden up
        // front and only the branches below show them again.
        holder.setViewVisibility(R.id.iv_come_back, View.GONE);
        holder.setViewVisibility(R.id.ll_question, View.GONE);
        holder.setViewVisibility(R.id.tv_title, View.GONE);
        TextView tvAnswer = (TextView) holder.getView(R.id.ll_question);
        // Loads the shape drawable and tints it with the app theme colour for the follow-up
        // button's background. getDrawable may return null, so the colour is only set when a
        // drawable came back.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(holder.getContext(), R.drawable.shape_red_btn);
        if (null != drawable) {
            drawable.setColor(AppThemeInstance.getInstance().getThemeColor());
        }
        tvAnswer.setBackground(drawable);
        // qaType 1 is a question, labelled consult, complaint or letter by politicType 1, 2 or 3.
        // Type 2 is a reply and type 3 a follow-up. Each branch prefixes the raw createtime with a
        // matching label.
        if (qaDetailBean.getQaType() == 1) {
            if (qaDetailBean.getPoliticType() == 1) {
                tvType.setText("咨询");
                ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_consult);
                holder.setTextOrHide(R.id.tv_time, "咨询时间：" + (qaDetailBean.getCreatetime()));
            } else if (qaDetailBean.getPoliticType() == 2) {
                tvType.setText("投诉");
                ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_complaint);
                holder.setTextOrHide(R.id.tv_time, "投诉时间：" + (qaDetailBean.getCreatetime()));
            } else if (qaDetailBean.getPoliticType() == 3) {
                tvType.setText("来信");
                ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_letter);
                holder.setTextOrHide(R.id.tv_time, "来信时间：" + (qaDetailBean.getCreatetime()));
            }
            holder.setViewVisibility(R.id.iv_come_back, View.VISIBLE);
            // For questions, handleState 1 shows the pending icon. Any other state shows the
            // published icon when isOpen is 1 and the replied icon otherwise.
            if (qaDetailBean.getHandleState() == 1) {
                ivBack.setImageResource(R.mipmap.ic_pending);
            } else {
                if (qaDetailBean.getIsOpen() == 1) {
                    ivBack.setImageResource(R.mipmap.ic_published);
                } else {
                    ivBack.setImageResource(R.mipmap.ic_replied);
                }
            }
        } else if (qaDetailBean.getQaType() == 2) {
            // Replies also show the handling unit's name in the title view that was hidden above.
            tvType.setText("回复");
            ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_answer);
            holder.setTextOrHide(R.id.tv_time, "回复时间：" + (qaDetailBean.getCreatetime()));
            holder.setTextOrHide(R.id.tv_title, qaDetailBean.getHandleUnitName());
            holder.setViewVisibility(R.id.tv_title, View.VISIBLE);
        } else if (qaDetailBean.getQaType() == 3) {
            tvType.setText("追问");
            ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_questioning);
            holder.setTextOrHide(R.id.tv_time, "追问时间：" + (qaDetailBean.getCreatetime()));
        }
        holder.setTextOrHide(R.id.tv_content, qaDetailBean.getContent());
        // 最后一条回复只对提问者本人显示追问入口
        if (adapter.getItemCount() == position + 1 && qaDetailBean.getQaType() == 2) {
            // Reached only when this row is the last item and is a reply. The first item's
            // speakUserId is taken as the asker and compared with the signed-in user id.
            // TextUtils.equals accepts nulls, so a missing id does not throw.
            String askerUserId = "";
            if (adapter.getItemCount() > 0) {
                askerUserId = adapter.getData().get(0).getSpeakUserId();
            }
            boolean isMine = TextUtils.equals(askerUserId, UserManager.getInstance().getUserId());
            holder.setViewVisibility(R.id.ll_question, isMine ? View.VISIBLE : View.GONE);
            // The status icon stays hidden on this last reply, whatever the button's visibility.
            holder.setViewVisibility(R.id.iv_come_back, View.GONE);
        } else {
            holder.setViewVisibility(R.id.ll_question, View.GONE);
        }
        // The listener is set on every bind, whether or not the button is visible. It opens the
        // add-Q&A screen with this entry's qaType, reply set to true and speakFirstId as the
        // thread id.
        holder.getView(R.id.ll_question).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", qaDetailBean.getQaType());
            bundle.putBoolean("reply", true);
            bundle.putString("qa_id", qaDetailBean.getSpeakFirstId());
            NavigationHelper.navigate("/politics/PoliticAddQaActivity", bundle);
        });
        // Only the first video is used. Width greater than or equal to height counts as landscape,
        // so square and 0×0 sizes take the landscape path. Taller videos switch the player to
        // vertical playback.
        if (qaDetailBean.getVideoList() != null && qaDetailBean.getVideoList().size() > 0) {
            holder.setViewVisibility(R.id.rl_video, View.VISIBLE);
            AttachBean video = qaDetailBean.getVideoList().get(0);
            if (video.getWidth() >= video.getHeight()) {
                videoPlayer.setDetailVerticalVideoPlay(false);
                ViewSizeHelper.getInstance().setVideoSize(holder.getContext(), videoPlayer, 20);
                // The cover image is loaded from the video's own path, with the 2:1 placeholder
                // shown while it loads and if it fails.
                ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_FIT, holder.getContext(), videoPlayer.getmCoverImage(), video.getPath(), R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
            } else if (video.getWidth() < video.getHeight()) {
                videoPlayer.setDetailVerticalVideoPlay(true);
                ViewSizeHelper.getInstance().setVerticalVideoSize(holder.getContext(), videoPlayer, 0);
                ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_FIT, holder.getContext(), videoPlayer.getmCoverImage(), video.getPath(), R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            }
            videoPlayer.setThumbPlay(true);
            // After the cover is set, landscape players are sized again to a 16:9 ratio together
            // with their cover image, and portrait players get the vertical size once more.
            if (video.getWidth() >= video.getHeight()) {
                ViewSizeHelper.getInstance().setVideoRatioSize(holder.getContext(), videoPlayer, 1, "16:9", 19.5f);
                ViewSizeHelper.getInstance().setImageSize(holder.getContext(), videoPlayer.getmCoverImage(), 1, "16:9", 0);
            } else if (video.getWidth() < video.getHeight()) {
                videoPlayer.setDetailVerticalVideoPlay(true);
                ViewSizeHelper.getInstance().setVerticalVideoSize(holder.getContext(), videoPlayer, 0);
            }
            // The player is bound lazily to the video path and tagged with the attachment id and
            // adapter position. The player's own title and back button are hidden in the list.
            videoPlayer.setUpLazy(video.getPath(), true, null, null, null);
            videoPlayer.setPlayTag(video.getId());
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fullscreen button opens a window fullscreen from the holder's context.
                    ((XYVideoPlayer) holder.getView(R.id.politic_video)).startWindowFullscreen(holder.getContext(), false, true);
                }
            });
            videoPlayer.setPlayPosition(position);
            videoPlayer.setAutoFullWithSize(true);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.setReleaseWhenLossAudio(true);
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setIsTouchWiget(false);
        } else {
            holder.setViewVisibility(R.id.rl_video, View.GONE);
        }
        // setImgData runs only when pictures exist, and it needs imgPolitic, which was looked up
        // earlier in this method.
        if (qaDetailBean.getPicList() != null && qaDetailBean.getPicList().size() > 0) {
            holder.setViewVisibility(R.id.img_politic, View.VISIBLE);
            setImgData(holder, qaDetailBean.getPicList());
        } else {
            holder.setViewVisibility(R.id.img_politic, View.GONE);
        }
    }
}
