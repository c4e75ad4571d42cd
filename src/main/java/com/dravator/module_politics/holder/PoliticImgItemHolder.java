/*
 * Binds one AttachBean into a cell of a PoliticImgAdapter grid, and draws a picture only for
 * attachments whose type is 1; other types leave the cell's views untouched.
 */
package com.dravator.module_politics.holder;

import android.widget.ImageView;

import util.ImageLoader;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.AttachBean;
import com.dravator.module_politics.R;

import uihelper.ViewSizeHelper;

import politicadapter.PoliticImgAdapter;

import itemholder.BaseItemHolder;

public class PoliticImgItemHolder extends BaseItemHolder<PoliticImgAdapter, XYBaseViewHolder, AttachBean> {
    private PoliticImgAdapter adapter;

    public PoliticImgItemHolder(PoliticImgAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, AttachBean attachBean, int i) {
        if (attachBean.getType() == 1) {
            ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
            // Sizes the view to a 1:1 box first, so the image lands in a square cell, then loads
            // the attachment path with loader mode 2.
            ViewSizeHelper.getInstance().setImageSize(holder.getContext(), iv, 3,"1:1",40);
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), iv, attachBean.getPath());
        }
    }
}
