/*
 * Binds an XcLiveBean into a list row and switches the whole layout on its cast state. States 0
 * and 3 take the live branch, which shows the live label and icon, the time in color_f36b49 and
 * the visit count, and hides length and play count. That branch also prefixes the title with a
 * tinted tag drawable. Every other state takes the review branch, which shows length and play
 * count and a plain title instead, while the creation time and cover are set the same way for
 * both.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import utils.BackgroundDrawables;
import span.CenteredImageSpan;
import utils.DensityUtils;
import util.ImageLoader;
import util.StringUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.subscribe.R;

import app.support.DateUtils;
import common.TagDrawableUtils;

import adapters.XcLiveAdapter;

import itemholder.BaseItemHolder;

public class XcHolder extends BaseItemHolder<XcLiveAdapter, XYBaseViewHolder, XcLiveBean> {

    public XcHolder(XcLiveAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, XcLiveBean xcLiveBean, int position) {
        ImageView stateImg = holder.getImageView(R.id.iv_xc_state);
        TextView time = holder.getTextView(R.id.tv_xc_time);
        TextView state = holder.getTextView(R.id.tv_xc_status);
        TextView title = holder.getTextView(R.id.tv_xc_title);
        title.setTag(R.id.tv_xc_title, xcLiveBean);
        time.setText(DateUtils.formatDateTime(xcLiveBean.getCreatetime()));
        ImageLoader.loadImage(ImageLoader.TYPE_PLAIN, holder.getContext(), holder.getImageView(R.id.iv_xc_cover), xcLiveBean.getCastCoverImg(), R.drawable.vc_default_image_16_9);
        if (xcLiveBean.getCastState() == 0 || xcLiveBean.getCastState() == 3) {
            state.setText(holder.getContext().getResources().getString(R.string.string_living));
            stateImg.setImageResource(R.mipmap.ic_xc_living);
            time.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.color_f36b49));
            holder.showImageResource(R.id.iv_xc_status, R.drawable.ic_pai_not_pass);
            holder.setViewVisibility(R.id.tv_xc_visits, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_xc_length, View.GONE);
            holder.setViewVisibility(R.id.tv_xc_play_count, View.GONE);
            holder.setTextOrHide(R.id.tv_xc_visits, StringUtils.formatCount((int) xcLiveBean.getVisitCount()));

            // The title is built in a posted runnable so it runs on the UI thread after the
            // current bind. The tag drawable is created from the title view itself.
            title.post(() -> {
                if (title.getTag(R.id.tv_xc_title) != xcLiveBean) {
                    return;
                }
                String text = holder.getContext().getString(R.string.string_living);
                StringBuilder sb = new StringBuilder(xcLiveBean.getTitle());
                // The text starts with two spaces. The image span replaces only index 0, and the
                // second space stays as a gap, so the title "Abc" becomes "  Abc" with the
                // drawable drawn over characters 0 to 1.
                SpannableString ss = new SpannableString("  " + sb.toString());
                Drawable drawable = TagDrawableUtils.createTagDrawable(title, com.dravator.basic.core.R.layout.icon_vote_tag, text);
                // The tag is tinted with the theme's news-list detail button colour and sized to
                // 30 by 20 dp before it is placed in the span.
                DrawableCompat.setTint(drawable, BackgroundDrawables.parseColor(AppThemeInstance.getInstance().getThemeConfig().getStyle().getNewsList().getDetailBtnColor()));
                drawable.setBounds(0, 0, DensityUtils.dp2px(30.0F), DensityUtils.dp2px(20.0F));
                ss.setSpan(new CenteredImageSpan(drawable, 1), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                title.setText(ss);
            });
        } else {
            // Here the plain title is set at once, whereas the live branch sets it only when its
            // posted runnable runs.
            title.setText(xcLiveBean.getTitle());
            state.setText(holder.getContext().getResources().getString(R.string.string_review));
            stateImg.setImageResource(R.mipmap.ic_xc_normal);
            time.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.color_4385f4));
            holder.showImageResource(R.id.iv_xc_status, R.drawable.ic_pai_wait_reviewed);
            holder.setViewVisibility(R.id.tv_xc_visits, View.GONE);
            holder.setViewVisibility(R.id.tv_xc_length, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_xc_play_count, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_xc_play_count, StringUtils.formatCount((int) xcLiveBean.getVisitCount()));
            // The threshold 60 * 60 * 1000 is 3,600,000. A duration of exactly 3,600,000 uses the
            // hour formatter, and 3,599,999 uses the minute formatter.
            if (xcLiveBean.getDuration() >= 60 * 60 * 1000) {
                holder.setTextOrHide(R.id.tv_xc_length, DateUtils.formatHourDuration(xcLiveBean.getDuration()));
            } else {
                holder.setTextOrHide(R.id.tv_xc_length, DateUtils.formatMinuteDuration(xcLiveBean.getDuration()));
            }
        }


    }
}
