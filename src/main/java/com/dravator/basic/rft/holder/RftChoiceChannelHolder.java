/*
 * Binds one program tile for channel selection. It loads the small cover, falling back to the full
 * cover when the small one is empty, shows the program name, and shows the living tag for any
 * non-zero living value, not only 1.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;
import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

import rftadapter.ProgramListAdapter;

import itemholder.BaseItemHolder;

public class RftChoiceChannelHolder extends BaseItemHolder<ProgramListAdapter, XYBaseViewHolder, ProgramBean> {

    public ImageView iv;

    public RftChoiceChannelHolder(ProgramListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean bean, int position) {
        iv = holder.getImageView(R.id.iv_img);
        holder.setImageDefault(R.id.iv_img, TextUtils.isEmpty(bean.getCover_s())? bean.getCover() : bean.getCover_s());
        holder.setTextOrHide(R.id.tv_name, bean.getProgramName());
        holder.setViewVisible(R.id.iv_living_tag, bean.getIsLiving() != 0);
    }
}
