/*
 * Binds one on-demand program tile. It applies a colour filter of 1 to the image view, resizes the
 * image to 16:9 through ImageRatioHelper, loads the full cover and shows the program name.
 */
package com.dravator.basic.rft.holder;

import android.widget.ImageView;

import support.ImageRatioHelper;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

import rftadapter.VodListAdapter;

import itemholder.BaseItemHolder;

public class RftVodListHolder extends BaseItemHolder<VodListAdapter, XYBaseViewHolder, ProgramBean> {

    public ImageView iv;
    public RftVodListHolder(VodListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean bean, int position) {
        iv = holder.getImageView(R.id.iv_img);
        iv.setColorFilter(1);
        ImageRatioHelper.getInstance().resizeView(holder.getContext(), iv, 2, "16:9", 20);
        holder.setImageDefault(R.id.iv_img, bean.getCover());
        holder.setTextOrHide(R.id.tv_name, bean.getProgramName());
    }
}
