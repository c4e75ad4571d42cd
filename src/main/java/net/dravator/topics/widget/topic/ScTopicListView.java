/*
 * The topic tags of a circle post in the strait-circle style: the same wrapping row of tags as
 * PostTopicListView, each tag drawn as a light blue pill with the "#topic" name in blue.
 */
package net.dravator.topics.widget.topic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScTopicListView extends PostTopicListView {

    public ScTopicListView(Context context) {
        super(context);
    }

    public ScTopicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScTopicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TextView createTag(String topicName) {
        TextView tag = super.createTag(topicName);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable pill = new GradientDrawable();
        pill.setColor(Color.parseColor("#1A4385F4"));
        pill.setCornerRadius(12 * density);
        tag.setBackground(pill);
        int h = Math.round(10 * density);
        int v = Math.round(3 * density);
        tag.setPadding(h, v, h, v);
        return tag;
    }
}
