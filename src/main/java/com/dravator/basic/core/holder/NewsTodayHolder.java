/*
 * Builds the headline ticker in a channel navigation header. Each NewsItemBean in the header data
 * becomes an inflated two-line row inside a ViewFlipper, which then starts rotating. Tapping a row
 * opens that item's news detail and reports the click to statistics. Tapping the outer container
 * opens a fixed channel page instead.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.support.NavigationHelper;

import java.util.List;

import news.reporter.ChannelNavAdapter;

import statistics.StatisticsManager;

import itemholder.BaseItemHolder;

public class NewsTodayHolder extends BaseItemHolder<ChannelNavAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public NewsTodayHolder(ChannelNavAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData dataBean, int position) {
        // Unchecked cast, which relies on the header's item data holding NewsItemBean entries.
        List<NewsItemBean> datas = (List<NewsItemBean>) dataBean.getItemData();
        ViewFlipper viewFlipper = (ViewFlipper) holder.findView(R.id.homepage_notice_vf);
        if (viewFlipper != null) {
            // Clears rows from an earlier bind so that a rebound or recycled header does not pile
            // up duplicate rows.
            viewFlipper.removeAllViews();
        }

        if (datas != null && !datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                View view = View.inflate(holder.getContext(), R.layout.item_today, null);
                TextView mTextView = (TextView) view.findViewById(R.id.tv_title);
                // setLines fixes every row at two lines so all flipper pages share one height, and
                // longer titles end in an ellipsis.
                mTextView.setLines(2);
                mTextView.setMaxLines(2);
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                mTextView.setText(datas.get(i).getLongTitle());

                // The loop index is copied because the lambda can only capture an effectively
                // final value. It picks the item at click time.
                int finalI = i;
                view.setOnClickListener(v -> {
                    NewsItemBean newsItemBean = datas.get(finalI);
                    NavigationHelper.openNewsDetail(holder.getContext(), newsItemBean);
                    StatisticsManager.getInstance().reportNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
                });
                viewFlipper.addView(view);
            }
        }
        viewFlipper.startFlipping();
        holder.getView(R.id.ll_container).setOnClickListener(v -> {
            skipChannelPage(v.getContext());
        });

    }
    private void skipChannelPage(Context context) {
        NavigationHelper.openChannel(context, "jinriyaowen");
    }

}
