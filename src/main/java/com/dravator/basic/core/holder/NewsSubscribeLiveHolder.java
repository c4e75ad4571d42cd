/*
 * Binds a media-account live card from the item's MediaBean. When that bean is present, it fills
 * the account header (avatar, name, verified mark), cover, title, publish time and follow button,
 * plus a live or finished badge chosen from the cast state. Tapping the header opens the media
 * page. The follow button forwards its clicks to the adapter's item-view listener along with the
 * bound position. The paywall marker and the like row are set after the null check, so they are
 * updated even when the item has no MediaBean.
 */
package com.dravator.basic.core.holder;

import app.user.UserManager;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import util.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.support.NavigationHelper;

import app.support.DateUtils;

import news.reporter.BaseAdapter2;
import news.reporter.NewsListAdapter;

import itemholder.BaseItemHolder;

/**
 * Row state such as the hide-subscribe-info flag, the adapter type and the item-view click
 * listener is read from the owning NewsListAdapter on every bind.
 */
public class NewsSubscribeLiveHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsSubscribeLiveHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        MediaBean dataBean = newsItemBean.getMediaBean();
        ImageView ivSubscribeLogo = holder.getImageView(R.id.iv_subscribe_logo);
        ImageView channel_logo = holder.getImageView(R.id.iv_atlas);
        TextView name = holder.getTextView(R.id.tv_atlas);
        if (dataBean != null) {
            if (getAdapter().isHideSubscribeInfo()){
                holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
            } else {
                holder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            }
            int castState = dataBean.getCastState();

            // An empty avatar URL sets the circle placeholder directly. Otherwise ImageLoader
            // loads the URL and uses the same drawable for both placeholder and error.
            if (TextUtils.isEmpty(dataBean.getMediaHeadImg())){
                ivSubscribeLogo.setImageResource(R.drawable.ic_circle_replace);
            } else {
                ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, ivSubscribeLogo.getContext(), ivSubscribeLogo, dataBean.getMediaHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            }

            // The listener is set again on every bind, so it always captures the current dataBean
            // rather than one from a recycled row.
            holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> {
                NavigationHelper.openMediaPage(dataBean);
            });

            holder.setViewVisibility(R.id.iv_v, dataBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            TextView tvSubscribeName = holder.getTextView(R.id.tv_subscribe_name);
            tvSubscribeName.setText(dataBean.getMediaName());
            tvSubscribeName.setTextSize(16);
            tvSubscribeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            TextView tvTime = holder.getTextView(R.id.tv_time);
            TextView tvLikeCount = holder.getTextView(R.id.tv_like);
            ImageView imageLike = holder.getImageView(R.id.iv_like);
            TextView liveTitle = holder.getTextView(R.id.subscribe_live_title);

            holder.loadCircleImage(R.id.subscribe_live_img, dataBean.getMediaHeadImg());
            // The small cover wins, and the full cover is only a fallback. For example, a small
            // cover of "" and a full cover of "x.jpg" gives "x.jpg".
            String coverImg = TextUtils.isEmpty(dataBean.getCoverImg_s()) ? dataBean.getCoverImg() : dataBean.getCoverImg_s();
            holder.setImageWithPlaceholder(R.id.iv_pic, coverImg,
                    R.drawable.vc_default_image_9_16,
                    R.drawable.vc_default_image_9_16);

            // The round avatar appears in the cover area only when no cover URL exists, so the
            // card never shows both.
            if (!TextUtils.isEmpty(coverImg)) {
                holder.setViewVisibility(R.id.subscribe_live_img, View.GONE);
            } else {
                holder.setViewVisibility(R.id.subscribe_live_img, View.VISIBLE);
            }
            holder.setTextOrHide(
                    R.id.subscribe_live_name,
                    dataBean.getMediaName());
            imageLike.setImageDrawable(ContextCompat.getDrawable(imageLike.getContext(), dataBean.getIsPraise() == 1 ? R.drawable.ic_praise : R.drawable.ic_white_praise));
            tvLikeCount.setText(String.valueOf(dataBean.getPraiseCount()));
            tvTime.setText(DateUtils.formatPublishTime(dataBean.getLastpublishTime(),false));
            liveTitle.setText(dataBean.getTitle());

            FollowButton followButton = (FollowButton) holder.getView(R.id.follow_btn);
            // The follow button is visible only when all three hold: the adapter type is not 111,
            // the item comes from the same publish site, and the user does not already hold this
            // media account. Its followed state is still set from getIsSubScribe even when it is
            // hidden.
            boolean isFollow = UserManager.getInstance().hasMedia(dataBean.getMediaId()) ;//是否有该媒体号
            if (getAdapter().getAdapterType()!=NewsListAdapter.TYPE_MEDIA&&newsItemBean.fromSamePublishSite()&&!isFollow){
                followButton.setVisibility(View.VISIBLE);
            }else {
                followButton.setVisibility(View.GONE);
            }
            followButton.setFollowed(dataBean.getIsSubScribe() == 1);
            // Without a listener, no click handler is assigned here, so a recycled button keeps
            // whatever handler an earlier bind gave it.
            if (getAdapter().getOnItemViewClickListener() != null) {
                holder.getView(R.id.follow_btn).setOnClickListener(v -> getAdapter().getOnItemViewClickListener().itemViewClick((BaseAdapter2) getAdapter(), v, position));
            }

            // States 2 and 5 show the finished badge. States 0, 1, 3 and 4 show the living badge
            // with the app name. Any other value changes neither view, leaving what a recycled row
            // last displayed.
            switch (castState) {
                case 2:
                case 5:
                    channel_logo.setImageResource(R.drawable.ic_live_finished);
                    name.setText(R.string.live_finished);
                    break;
                case 0:
                case 1:
                case 3:
                case 4:
                    channel_logo.setImageDrawable(ContextCompat.getDrawable(channel_logo.getContext(), R.drawable.ic_live_living));
                    name.setText(R.string.app_name);
                    break;
            }
        }
        // A price above zero marks the item as paid. A null MediaBean or a price of 0 hides the
        // marker.
        if(dataBean != null && dataBean.getPrice()>0){
            holder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
        }
        // The like icon and count end up hidden on every bind, after the values above have been
        // written into them.
        holder.setViewVisibility(R.id.tv_like, View.GONE);
        holder.setViewVisibility(R.id.iv_like, View.GONE);
    }

}
