/*
 * Binds one PoliticContentBean into a row of a PoliticAdapter list, filling the title and a
 * creation date that leaves out the year when the date falls in the current year.
 */
package com.dravator.module_politics.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.PoliticFont;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.module_politics.R;

import app.support.DateUtils;

import politicadapter.PoliticAdapter;

import itemholder.BaseItemHolder;

public class PoliticContentVH extends BaseItemHolder<PoliticAdapter, XYBaseViewHolder, PoliticContentBean> {
    public PoliticFont politic = AppThemeInstance.getInstance().getConfig().getStyle().getPolitic();

    public PoliticContentVH(PoliticAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, PoliticContentBean politicContentBean, int position) {
        // The time line below formats createtime as "MM-dd" when DateUtils.isThisYear says it is
        // in this year, and as "yyyy-MM-dd" otherwise.
        holder.setTextOrHide(R.id.tv_title, politicContentBean.getTitle());
        //发布时间
        holder.setTextOrHide(R.id.tv_time, DateUtils.formatDate(politicContentBean.getCreatetime(), DateUtils.isThisYear(politicContentBean.getCreatetime()) ? "MM-dd" : "yyyy-MM-dd"));
    }
}
