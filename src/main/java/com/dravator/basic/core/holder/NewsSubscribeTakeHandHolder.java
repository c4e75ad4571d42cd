/*
 * Binds a subscribe card on top of the card holder. The parent bind runs first, then play-button
 * placement, bottom info and the subscribe header. Cover and title come next from the MediaBean,
 * and the share/comment/praise row is set last. For content type 18, the title is rebuilt after
 * layout as HTML text with an icon chosen by cast state.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import news.reporter.NewsListAdapter;

public class NewsSubscribeTakeHandHolder extends NewsCardViewHolder {

    public NewsSubscribeTakeHandHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        setVideoPlayBtnPosition(holder);
        setBottomInfo(holder, item, position);
        setSubscribeHeader(holder, item, position);

        MediaBean dataBean = item.getMediaBean();
        if (dataBean != null) {
            // The small cover is used unless it is empty, in which case the full cover is used.
            String coverImg = TextUtils.isEmpty(dataBean.getCoverImg_s()) ? dataBean.getCoverImg() : dataBean.getCoverImg_s();
            holder.setImageWithPlaceholder(R.id.iv_pic, coverImg,
                    R.drawable.vc_default_image_9_16,
                    R.drawable.vc_default_image_9_16);

            holder.loadCircleImage(R.id.subscribe_live_img, dataBean.getMediaHeadImg());

            // The avatar stands in for the cover only when there is no cover URL at all.
            if (!TextUtils.isEmpty(coverImg)) {
                holder.setViewVisibility(R.id.subscribe_live_img, View.GONE);
            } else {
                holder.setViewVisibility(R.id.subscribe_live_img, View.VISIBLE);
            }

            holder.setTextOrHide(R.id.subscribe_live_title, dataBean.getTitle());
        }
        if (item.getContentType() == 18 && dataBean != null){
            SpannableTextView liveTitle = (SpannableTextView) holder.getTextView(R.id.subscribe_live_title);
            // Posting defers the work until the view has been laid out. The lambda reads dataBean
            // and item when it runs, and its icon-plus-HTML text replaces the plain title set
            // above.
            liveTitle.post(() -> {

                int castState = dataBean.getCastState();
                Spanned text = Html.fromHtml(item.getTitle());

                Drawable drawable = null;
                // States 1, 2 and 5 map to the finished icon. States 0 and 3 (on air) and any
                // other state, such as 4, get the broadcast icon.
                switch (castState) {
                    case 1:
                    case 2:
                    case 5:
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                        break;
                    case 0:
                    case 3:
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                        break;
                    default:
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                }

                // Falls back to plain HTML text when the drawable cannot be resolved.
                if (drawable!=null){
                    liveTitle.setTextWithIcon(text, drawable);
                } else {
                    liveTitle.setText(text);
                }
            });
        }

        // Runs last for every item, whatever its content type.
        setBottomShareCommentPraise(holder,item,position);
    }
}
