/*
 * Binds prize records to one row layout: icon loaded with Glide, name with item code, creation
 * time and lottery name. A tip line and a bind button appear depending on whether the prize has
 * expired and whether a phone number is present.
 */
package app.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.me.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PrizeListAdapter extends BaseQuickAdapter<PrizeListData, BaseViewHolder> {

    public PrizeListAdapter() {
        super(R.layout.recycler_item_prize_list);
        // These three views are registered for child-click callbacks so the host can tell bind
        // taps from prize or activity taps.
        addChildClickViewIds(R.id.tv_bind, R.id.cl_prize_container, R.id.ll_activity_container);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PrizeListData item) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        Glide.with(getContext()).load(item.getImgPath()).into(iv_icon);
        // The name reads item code, a full-width colon, then object name.
        holder.setText(R.id.tv_name, item.getItemCode() + "：" + item.getObjName());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_title, item.getLotteryName());

        // Expired prizes always show the expiry tip and hide the bind button.
        if (item.isExpire()) {
            holder.setText(R.id.tv_tip, R.string.prize_already_expire);
            holder.setGone(R.id.tv_tip, false);
            holder.setGone(R.id.tv_bind, true);
        } else {
            // For live prizes, tip and bind button are hidden together when a phone is set and
            // both shown when it is null or empty.
            boolean shouldGone = !TextUtils.isEmpty(item.getPhone());
            holder.setText(R.id.tv_tip, R.string.unbind_phone_cant_shop);
            holder.setGone(R.id.tv_tip, shouldGone);
            holder.setGone(R.id.tv_bind, shouldGone);
        }
    }
}
