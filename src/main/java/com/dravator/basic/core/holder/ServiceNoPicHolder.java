/*
 * Binds a service card without a cover: after the shared card binding, it shows the service icon,
 * the title and a description taken from the item's service bean.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import news.reporter.NewsListAdapter;

public class ServiceNoPicHolder extends NewsCardViewHolder {

    public ServiceNoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        // Without a service bean, only the shared card binding applies.
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();
            holder.loadImage(0, R.id.iv_service_logo, serviceBean.getIcon());
            holder.setTextOrHide(R.id.tv_service_title, serviceBean.getServicename());
            // An empty or null description falls back to the R.string.service text, which is read
            // through the context's Resources.
            holder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ? holder.getContext().getResources().getString(R.string.service) : serviceBean.getDescription());
        }
    }
}
