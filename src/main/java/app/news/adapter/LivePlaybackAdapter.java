/*
 * Binds playback rows: a title hidden when empty, a time label the flavor can switch off, and one
 * cover bitmap drawn into both the background and the front image.
 */
package app.news.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tools.TimeFormatUtils;

import lj.AppFlavorConfig;

public class LivePlaybackAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {

    public LivePlaybackAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, NewsItemBean item) {
        helper.setTextOrHide(R.id.tv_title, item.getTitle());
        TextView mTvTime                = helper.getTextView(R.id.tv_time);
        // Visibility depends only on the flavor flag. The text comes from the live bean, and is
        // cleared when there is none.
        mTvTime.setVisibility(AppFlavorConfig.isLiveTimeShown()?View.VISIBLE:View.GONE);
        NewsLiveBean newsLiveBean = item.getLiveBean();
        if (newsLiveBean != null) {
            mTvTime.setText(TimeFormatUtils.formatRelativeMinutes(newsLiveBean.getBegintime()));
        } else {
            mTvTime.setText("");
        }
        RCImageView mIvBackground         = helper.getView(R.id.iv_background);
        RCImageView mIvImg                = helper.getView(R.id.iv_pic);
        // The cover is decoded once as a Bitmap, and that one bitmap is set on both views when
        // ready. Only onResourceReady touches the views, so the placeholder never reaches either
        // of them.
        Object previousTarget = mIvImg.getTag(R.id.iv_pic);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(getContext()).clear((CustomTarget<?>) previousTarget);
        }
        CustomTarget<Bitmap> coverTarget = Glide.with(getContext())
                .asBitmap()
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mIvBackground.setImageBitmap(resource);
                        mIvImg.setImageBitmap(resource);
                    }

                    // Clearing the request empties both views, so the released bitmap is no longer shown.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        mIvBackground.setImageDrawable(null);
                        mIvImg.setImageDrawable(null);
                    }
                });
        mIvImg.setTag(R.id.iv_pic, coverTarget);
    }
}
