/*
 * Binds a live activity row. The title is parsed as HTML and its first line is indented 38 dp, and
 * the tag_layout background is chosen from the activity's numeric type.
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
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

import news.reporter.ActivityAdapter;

import itemholder.BaseItemHolder;

public class ActivityHolder extends BaseItemHolder<ActivityAdapter, XYBaseViewHolder,  LiveActivityListResult> {

    public ActivityHolder(ActivityAdapter listener) {
        super(listener);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LiveActivityListResult item, final int position) {
        SpannableString spannableString = new SpannableString(Html.fromHtml(item.getTitle()));

        // LeadingMarginSpan.Standard(first, rest) with rest 0 indents only the first line of each
        // paragraph; later lines start at the edge. The span covers the whole title.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dpToPx(38),0),0,spannableString.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        TextView textView = holder.getTextView(R.id.tv_title);

        textView.setText(spannableString);
        textView.setVisibility(View.VISIBLE);

        // Types 6 and 7 reuse the drawables of types 2 and 1. Type 9 and any unlisted value, such
        // as 5 or 8, fall through to ic_live_answer.
        switch (item.getType()){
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
