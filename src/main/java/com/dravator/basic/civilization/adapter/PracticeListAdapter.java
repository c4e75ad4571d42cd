/*
 * Rows of the civilisation-practice lists (the shows of an activity result, a base's
 * subscriptions and their history): each shows its title, text and time.
 */
package com.dravator.basic.civilization.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.civilization.R;
import com.dravator.basic.dao.model.response.practice.PracticeListResponse;

public class PracticeListAdapter extends BaseQuickAdapter<PracticeListResponse, BaseViewHolder> {

    public PracticeListAdapter() {
        super(R.layout.item_practice);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PracticeListResponse item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getTime());
    }
}
