/*
 * Binds one followed account row with a round logo, the account name and a verification badge;
 * this holder sets no click handling.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import util.ImageLoader;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import subscribeadapter.MediaFollowAdapter;

import itemholder.BaseItemHolder;

public class MediaFollowItemHolder extends BaseItemHolder<MediaFollowAdapter, XYBaseViewHolder, SubscribeBean> {

    public MediaFollowItemHolder(MediaFollowAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, SubscribeBean subscribeBean, int position) {

        ImageView iv_logo = holder.getImageView(R.id.iv_logo);
        // An empty logo URL skips the loader and sets the round placeholder directly. Any other
        // value goes to the loader with the same placeholder.
        if (TextUtils.isEmpty(subscribeBean.getLogo())) {
            iv_logo.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.load(ImageLoader.TYPE_CIRCLE, holder.getContext(), iv_logo, subscribeBean.getLogo(), R.drawable.ic_circle_replace);
        }
        holder.setTextOrHide(R.id.tv_name, subscribeBean.getName());
        // The badge shows only when the flag equals 1, so a reused row is hidden for every other
        // value.
        holder.setViewVisibility(R.id.iv_v, subscribeBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
    }
}
