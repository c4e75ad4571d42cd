/*
 * Binds a service card with a large cover: after the shared card binding, it fills the cover,
 * logo, title and description from the item's service bean.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import news.reporter.NewsListAdapter;

public class ServiceItemBigPicHolder extends NewsCardViewHolder {

    public ServiceItemBigPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        // Items without a service bean keep only the shared card binding.
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();
            // Set before the two setImage calls that follow.
            holder.setRadius(3);
            holder.setImage(R.id.iv_service_cover, serviceBean.getmCoverImg_s(), R.drawable.vc_default_image_16_9);
            holder.setImage(R.id.iv_service_logo, serviceBean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.id.tv_service_title, serviceBean.getServicename());
            // An empty or null description falls back to the R.string.service text.
            holder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ? holder.getContext().getString(R.string.service) : serviceBean.getDescription());
        }
    }
}
