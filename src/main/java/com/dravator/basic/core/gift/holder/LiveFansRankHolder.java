/*
 * Binds one row of a fans ranking list. A medal image marks the first three positions and a
 * 1-based number marks every later row. It then fills in the avatar, a user name cut to a fixed
 * length, and the price value.
 */
package com.dravator.basic.core.gift.holder;

import android.text.TextUtils;
import android.view.View;

import util.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.allive.FansRankBean;

import sh.LiveHolderConfig;

import itemholder.BaseItemHolder;

public class LiveFansRankHolder extends BaseItemHolder<LiveHolderConfig, XYBaseViewHolder,  FansRankBean> {


    public LiveFansRankHolder(LiveHolderConfig config) {
        super(config);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, FansRankBean item, final int position) {

        // Both rank views are hidden first because the holder's views are reused across rows, so a
        // row that once showed a medal or a number is reset before the position picks which one
        // appears.
        holder.setViewVisibility(R.id.iv_fans_icon,View.GONE);

        holder.setViewVisibility(R.id.tv_num,View.GONE);
        if (position ==0){

            holder.setViewVisibility(R.id.iv_fans_icon,View.VISIBLE);

            holder.getImageView(R.id.iv_fans_icon).setImageResource(R.drawable.ic_fans_first);
        }else if (position==1){
            holder.setViewVisibility(R.id.iv_fans_icon,View.VISIBLE);

            holder.getImageView(R.id.iv_fans_icon).setImageResource(R.drawable.ic_fans_secend);
        }else if (position==2){
            holder.setViewVisibility(R.id.iv_fans_icon,View.VISIBLE);

            holder.getImageView(R.id.iv_fans_icon).setImageResource(R.drawable.ic_fans_third);
        }else {
            // Position is zero-based, so the fourth row (position 3) shows "4".
            holder.setTextOrHide(R.id.tv_num,position+1+"");
        }


        ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_CIRCLE, holder.getContext(), holder.getImageView(R.id.iv_user_head), item.getHeadImg(),R.drawable.ic_circle_replace,R.drawable.ic_circle_replace);

        String userName = item.getUserName();
        // Names longer than ten characters keep their first ten and get "..." appended, so a
        // twelve-character name shows ten characters and the ellipsis. Null, empty and short names
        // go to setTextOrHide unchanged.
        if (!TextUtils.isEmpty(item.getUserName()) && item.getUserName().length() > 10){
            userName =item.getUserName().substring(0,10) + "...";
        }

        holder.setTextOrHide(R.id.tv_title,userName);

        holder.setTextOrHide(R.id.tv_coin_count,item.getPrice()+"");


    }
}
