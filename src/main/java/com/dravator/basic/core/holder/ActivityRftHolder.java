/*
 * Binds an activity row for RftActivityListResult the same way ActivityHolder does, but reads
 * activityName for the HTML title and activityType for the badge. The first title line is indented
 * 38 dp, and tag_layout's background is picked from the type.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import utils.DensityUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

import news.reporter.ActivityAdapter;

import itemholder.BaseItemHolder;

public class ActivityRftHolder extends BaseItemHolder<ActivityAdapter, XYBaseViewHolder, RftActivityListResult> {

    public ActivityRftHolder(ActivityAdapter listener) {
        super(listener);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final RftActivityListResult item, final int position) {
        SpannableString spannableString = new SpannableString(Html.fromHtml(item.getActivityName()));

        // Only the first line is indented, because the rest margin is 0; the span runs from index
        // 0 to the end of the parsed title.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dpToPx(38),0),0,spannableString.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        TextView textView = holder.getTextView(R.id.tv_title);

        textView.setText(spannableString);
        textView.setVisibility(View.VISIBLE);

        // Values 6 and 7 share the entry and vote drawables with 2 and 1. 9 and every value not
        // listed end in the default branch with ic_live_answer.
        switch (item.getActivityType()){
            case 1://投票
                holder.setBackgroundResource(R.id.tag_layout,R.drawable.ic_live_vote);
                break;
            case 2://入场
                holder.setBackgroundResource(R.id.tag_layout,R.drawable.ic_live_entry);
                break;
            case 3://问卷
                holder.setBackgroundResource(R.id.tag_layout,R.drawable.ic_live_survey);
                break;
            case 4://抽奖
                holder.setBackgroundResource(R.id.tag_layout,R.drawable.ic_live_lottery);
                break;
            case 6:
                holder.setBackgroundResource(R.id.tag_layout,R.drawable.ic_live_entry);
                break;
            case 7:
                holder.setBackgroundResource(R.id.tag_layout,R.drawable.ic_live_vote);
                break;
            case 9://答题
            default:
                holder.setBackgroundResource(R.id.tag_layout,R.drawable.ic_live_answer);
                break;
        }


    }
}
