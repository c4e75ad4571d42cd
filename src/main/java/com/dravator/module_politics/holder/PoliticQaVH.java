/*
 * Binds one QaBean into a question-list row: the title, a complaint-category prefix for
 * complaints, a formatted creation time, the handling unit and, unless the adapter hides it, a
 * pending or replied status in its own colour.
 */
package com.dravator.module_politics.holder;

import android.graphics.Color;
import android.text.TextUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.PoliticFont;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.module_politics.R;

import app.support.DateUtils;

import politicadapter.PoliticAdapter;

import itemholder.BaseItemHolder;

public class PoliticQaVH extends BaseItemHolder<PoliticAdapter, XYBaseViewHolder, QaBean> {
    public PoliticFont politic = AppThemeInstance.getInstance().getConfig().getStyle().getPolitic();

    public PoliticQaVH(PoliticAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, QaBean qaBean, int position) {
        holder.setTextOrHide(R.id.tv_title, qaBean.getTitle());
        // For politicType 2, the title set above is overwritten with the complaint name in 【】
        // brackets in front, when that name is present. Types 1–3 all format createtime with
        // formatTime(..., false); any other type leaves the time view untouched.
        if (qaBean.getPoliticType() == 1) {
            holder.setTextOrHide(R.id.tv_time, DateUtils.formatTime((qaBean.getCreatetime()), false));
        } else if (qaBean.getPoliticType() == 2) {
            String complainType = "";
            if (!TextUtils.isEmpty(qaBean.getComplainName())) {
                complainType = "【" + qaBean.getComplainName() + "】";
            }
            holder.setTextOrHide(R.id.tv_title, complainType + qaBean.getTitle());
            holder.setTextOrHide(R.id.tv_time, DateUtils.formatTime((qaBean.getCreatetime()), false));
        } else if (qaBean.getPoliticType() == 3) {
            holder.setTextOrHide(R.id.tv_time, DateUtils.formatTime((qaBean.getCreatetime()), false));
        }
        if (!TextUtils.isEmpty(qaBean.getHandleUnitName())) {
            holder.setTextOrHide(R.id.tv_unit_name, qaBean.getHandleUnitName());
        } else {
            holder.setTextOrHide(R.id.tv_unit_name, "");
        }
        // When the adapter hides status, the method returns before tv_status is written.
        if (getAdapter().isHideStatus()) {
            return;
        }
        // handleState 1 shows 待处理 (pending) in red #E02717; any other state shows 已回复 (replied) in
        // orange #FF8704.
        if (qaBean.getHandleState() == 1) {
            holder.setTextOrHide(R.id.tv_status, "【待处理】");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#E02717"));
        } else {
            holder.setTextOrHide(R.id.tv_status, "【已回复】");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF8704"));
        }
    }
}
