/*
 * Binds one entry record in a list: the cover is loaded with Glide, the name is shown as the
 * title, and a status label is picked from the entry status code.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

import news.reporter.EntryListAdapter;

import itemholder.BaseItemHolder;

public class NewsEntryListHolder extends BaseItemHolder<EntryListAdapter, XYBaseViewHolder, CloudEntryDetailResult> {


    public NewsEntryListHolder(EntryListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CloudEntryDetailResult data, int position) {
        ImageView iv_cover = holder.getImageView(R.id.iv_cover);
        // Glide loads the cover straight into the view, with no placeholder given.
        Glide.with(holder.getContext()).load(data.getCoverImg()).into(iv_cover);
        holder.setTextOrHide(R.id.tv_news_title, data.getName());
        TextView statusView = holder.getTextView(R.id.iv_entry_status);
        int entryStatus = data.getEntryStatus();
        // Status 0 and 1 map to two fixed labels. Any other value, including unexpected codes,
        // shows the third label.
        if (entryStatus == 0) {
            statusView.setText("待审核");
        } else if (entryStatus == 1) {
            statusView.setText("报名成功");
        } else {
            statusView.setText("审核不通过");
        }
    }
}
