/*
 * Binds a recharge option row, putting its price and integer amount into two text views. Both
 * values are turned into strings by concatenation, so setTextOrHide always receives non-empty
 * text.
 */
package com.dravator.basic.core.gift.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.allive.RechargeBean;

import sh.LiveHolderConfig;

import itemholder.BaseItemHolder;

public class LiveRechargeHolder extends BaseItemHolder<LiveHolderConfig, XYBaseViewHolder, RechargeBean> {

    public LiveRechargeHolder(LiveHolderConfig config) {
        super(config);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RechargeBean item, final int position) {

        holder.setTextOrHide(R.id.tv_recharge_price,item.getmPrice()+"");

        holder.setTextOrHide(R.id.tv_recharge_integer,item.getmInteger()+"");

    }
}
