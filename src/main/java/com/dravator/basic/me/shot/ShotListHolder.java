/*
 * Binds one ShotBean into a video-style row of BurstShotAdapter (the lighthouse shot list): the
 * cover (the first attached file), the title with the adapter's search keyword highlighted, the
 * formatted creation time and the visit count.
 */
package com.dravator.basic.me.shot;

import android.text.TextUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;

import app.me.adapter.BurstShotAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;

public class ShotListHolder<T> extends BaseItemHolder<BurstShotAdapter, XYBaseViewHolder, T> {

    public ShotListHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        ShotBean shotBean = (ShotBean) item;
        String cover = null;
        if (shotBean.getFileList() != null && !shotBean.getFileList().isEmpty()) {
            cover = shotBean.getFileList().get(0).getPath();
        }
        holder.setImageDefault(R.id.iv_cover, cover);
        String keyword = getAdapter().getKeyword();
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(shotBean.getTitle())) {
            holder.setTextOrHide(R.id.tv_title, shotBean.getTitle());
        } else {
            holder.highlightText(R.id.tv_title, shotBean.getTitle(), keyword);
        }
        holder.setTextOrHide(R.id.tv_date_area, DateUtils.formatTime(shotBean.getCreatetime(), false));
        holder.setTextOrHide(R.id.tv_visit_count, String.valueOf(shotBean.getVisitCount()));
    }
}
