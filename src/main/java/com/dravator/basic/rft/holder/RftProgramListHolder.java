/*
 * Binds one on-demand program row in one of two layouts chosen by the adapter's type. Type 1 shows
 * a 16:9 video cover, the title and a selection marker. Any other type shows an audio row with a
 * thumbnail, the formatted creation time, the title and a play-state icon. The public view fields
 * hold the views of the most recently bound row.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import support.ImageRatioHelper;

import util.ImageLoader;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import rftadapter.VodProgramAdapter;

import app.support.DateUtils;

import itemholder.BaseItemHolder;

public class RftProgramListHolder extends BaseItemHolder<VodProgramAdapter, XYBaseViewHolder, VodProgramBean> {

    public ImageView iv;
    public TextView videoName;
    public ImageView audioStateIv;
    public TextView audioName;

    public RftProgramListHolder(VodProgramAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, VodProgramBean bean, int position) {
        if (getAdapter().getRtfType() == 1) {//视频
            iv = holder.getImageView(R.id.iv_news_pic);
            // The return value of this call is not used. The resize below always applies 16:9.
            AppThemeInstance.getInstance().getAppConfig().getListviewRatio();
            ImageRatioHelper.getInstance().resizeView(holder.getContext(), iv, 3, "16:9", 0);
            if (!TextUtils.isEmpty(bean.getCoverImg())) {
                holder.setImageDefault(R.id.iv_news_pic, bean.getCoverImg());
            } else {
                ImageLoader.clear(holder.getContext(), iv);
                iv.setImageDrawable(null);
            }
            videoName = holder.getTextView(R.id.tv_news_title);
            videoName.setText(bean.getTitle());
            // The selection marker uses GONE, so unselected rows do not keep room for it.
            holder.getView(R.id.select_iv).setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        } else {//音频
            iv = holder.getImageView(R.id.report_thumb);
            if (!TextUtils.isEmpty(bean.getCoverImg())) {
                ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), iv, bean.getCoverImg());
            } else {
                ImageLoader.clear(holder.getContext(), iv);
                iv.setImageDrawable(null);
            }
            holder.setTextOrHide(R.id.report_time, DateUtils.formatTime(bean.getCreatetime()));
            audioName = holder.getTextView(R.id.report_des);
            audioStateIv = holder.getImageView(R.id.report_play_state);
            audioName.setText(bean.getTitle());

            // The selected audio row shows the stop icon and the theme colour, and all other rows
            // show the start icon and the normal title colour. Both branches set both values
            // because rows are reused.
            if(bean.isSelect()){
                audioStateIv.setImageResource(R.drawable.video_play_stop);
                audioName.setTextColor(AppThemeInstance.getInstance().getThemeColor());
            }else {
                audioName.setTextColor(holder.getContext().getResources().getColor(R.color.common_title));
                audioStateIv.setImageResource(R.drawable.video_play_start);
            }
        }

    }
}
