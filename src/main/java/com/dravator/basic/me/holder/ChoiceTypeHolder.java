/*
 * Binds one ChoiceTypeBean into a row of ChoiceTypeAdapter: the choice's name, drawn in the
 * selected state when the bean is the picked one.
 */
package com.dravator.basic.me.holder;

import android.widget.TextView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.me.R;

import app.me.adapter.ChoiceTypeAdapter;
import itemholder.BaseItemHolder;

public class ChoiceTypeHolder extends BaseItemHolder<ChoiceTypeAdapter, XYBaseViewHolder, ChoiceTypeBean> {

    public ChoiceTypeHolder(ChoiceTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChoiceTypeBean bean, int position) {
        TextView name = holder.getTextView(R.id.tv_choice_name);
        name.setText(bean.getName());
        boolean selected = bean.isSelected() || bean == getAdapter().selectedItem;
        name.setSelected(selected);
        holder.setViewVisibility(R.id.iv_choice_selected, selected ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
