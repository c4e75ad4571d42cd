/*
 * The topic tags under a circle post: one "#topic" label per PostTopicData, laid out left to right
 * and wrapped onto further lines when a row is full. The whole view is GONE when the post has no
 * topics. Topics carry only their name, so the tags are labels without a tap action. Subclasses
 * restyle the tags through createTag.
 */
package net.dravator.topics.widget.topic;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.strait.PostTopicData;

import java.util.List;

public class PostTopicListView extends ViewGroup {

    /**
     * Gaps between tags are in pixels and fixed at construction: 8 dp across and 6 dp between
     * lines. At density 2 they are 16 and 12 pixels.
     */
    private final int horizontalGap;
    private final int verticalGap;

    public PostTopicListView(Context context) {
        this(context, null);
    }

    public PostTopicListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostTopicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalGap = Math.round(8 * density);
        verticalGap = Math.round(6 * density);
    }

    /** Replaces the tags with the given topics; null or empty hides the view. */
    public void setTopicList(List<PostTopicData> topics) {
        // Old tags are removed first, so a recycled view never keeps the previous post's topics.
        removeAllViews();
        if (topics != null) {
            for (PostTopicData topic : topics) {
                // Null topics and empty names get no tag.
                if (topic != null && !TextUtils.isEmpty(topic.getTopicName())) {
                    addView(createTag(topic.getTopicName()));
                }
            }
        }
        // Visibility follows the tags actually added, so a list holding only blank names also
        // hides the view.
        setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
    }

    /** One tag: the topic name after "#", in the topic blue. */
    protected TextView createTag(String topicName) {
        TextView tag = new TextView(getContext());
        tag.setText("#" + topicName);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setTextColor(Color.parseColor("#4385F4"));
        // A tag is a single line with an end ellipsis. A name wider than the row is cut, because
        // onMeasure gives each tag at most the row's width.
        tag.setSingleLine(true);
        tag.setEllipsize(TextUtils.TruncateAt.END);
        return tag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width has no limit to wrap against, so all tags then sit on one line.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = unbounded
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            // Height is unconstrained, so each tag takes its natural height.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag starts a new line when the gap plus its width would pass the row, but the
            // first tag of a line is always kept however wide it is. With a 300 px row, a 16 px
            // gap and a 200 px line, a 100 px tag needs 316 px and wraps.
            if (lineWidth > 0 && !unbounded && lineWidth + horizontalGap + w > maxWidth) {
                widest = Math.max(widest, lineWidth);
                // The finished line adds its tallest tag plus the line gap.
                height += lineHeight + verticalGap;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalGap : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        widest = Math.max(widest, lineWidth);
        // The last line is closed here. With no visible tags the content is zero by zero, and only
        // padding remains.
        height += lineHeight;
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this view, so the right limit is the width less the right
        // padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the trailing gap of the previous tag, so this is the same test as
            // in onMeasure and lines break where they were measured.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalGap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalGap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
