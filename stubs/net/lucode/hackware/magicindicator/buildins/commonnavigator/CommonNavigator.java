/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * a tab strip that lays out the titles of a CommonNavigatorAdapter in a row (scrollable, or
 * sharing the width equally in adjust mode), draws the adapter's indicator behind them, and
 * follows the pager: titles get onEnter/onLeave as pages scroll and onSelected/onDeselected as
 * the selection changes, the indicator gets the titles' positions and the page events, and the
 * strip scrolls to keep the current title in view. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private int rightPadding;
    private boolean attached;

    /** Kept across rebuilds, so settings callers make on it (dividers, gravity) stay. */
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private HorizontalScrollView scrollView;

    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PositionData> positions = new ArrayList<>();
    private IPagerIndicator indicator;

    /** Per title: how selected it is, 0..1, or -1 before the first dispatch. */
    private float[] fractions = new float[0];
    /** Per title: -1 before the first dispatch, 0 deselected, 1 selected. */
    private int[] selectionStates = new int[0];
    private int selectedIndex;
    private int scrollState = SCROLL_STATE_IDLE;
    private int lastPosition;
    private float lastOffset;
    private float lastScrollValue;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // the titles decide the bar's height; the indicator then fills it
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null && attached) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null && attached) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            rebuild();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** In adjust mode the titles share the navigator's width equally and nothing scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode == adjustMode) {
            return;
        }
        this.adjustMode = adjustMode;
        if (attached) {
            rebuild();
        }
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
    }

    /** The row that holds the title views. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        if (!attached && adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        attached = true;
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        if (attached && adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        rebuild();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void rebuild() {
        removeAllViews();
        detach(titleContainer);
        detach(indicatorContainer);
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        titles.clear();
        positions.clear();
        indicator = null;
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);

        FrameLayout content = new FrameLayout(getContext());
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            if (title instanceof View) {
                View view = (View) title;
                detach(view);
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                titleContainer.addView(view, lp);
            }
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
            if (indicator instanceof View) {
                View view = (View) indicator;
                detach(view);
                indicatorContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }

        fractions = new float[count];
        Arrays.fill(fractions, -1f);
        selectionStates = new int[count];
        Arrays.fill(selectionStates, -1);
        if (selectedIndex >= count) {
            selectedIndex = Math.max(0, count - 1);
        }
        lastPosition = selectedIndex;
        lastOffset = 0f;
        lastScrollValue = selectedIndex;
        dispatchSelection();
        settleOn(selectedIndex, true);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        computePositions();
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(lastPosition, lastOffset, 0);
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            scrollToTitle(lastPosition, lastOffset);
        }
    }

    private void computePositions() {
        positions.clear();
        for (IPagerTitleView title : titles) {
            PositionData data = new PositionData();
            if (title instanceof View) {
                View view = (View) title;
                data.left = view.getLeft();
                data.top = view.getTop();
                data.right = view.getRight();
                data.bottom = view.getBottom();
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
                // This stub works out the text bounds for any TextView title by measuring its text
                // and assuming it is centred in the padded area. The library's CommonNavigator
                // instead reads content bounds only from titles that implement
                // IMeasurablePagerTitleView, and uses the title's whole bounds for every other
                // title.
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    CharSequence text = textView.getText();
                    float textWidth = textView.getPaint().measureText(text == null ? "" : text.toString());
                    Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
                    float textHeight = fm.descent - fm.ascent;
                    int innerLeft = data.left + textView.getPaddingLeft();
                    int innerWidth = data.width() - textView.getPaddingLeft() - textView.getPaddingRight();
                    data.contentLeft = (int) (innerLeft + Math.max(0f, innerWidth - textWidth) / 2f);
                    data.contentRight = (int) (data.contentLeft + Math.min(textWidth, Math.max(0, innerWidth)));
                    data.contentTop = (int) (data.top + Math.max(0f, data.height() - textHeight) / 2f);
                    data.contentBottom = (int) (data.contentTop + Math.min(textHeight, data.height()));
                }
            }
            positions.add(data);
        }
    }

    private void scrollToTitle(int position, float offset) {
        if (scrollView == null || positions.isEmpty() || scrollView.getWidth() == 0) {
            return;
        }
        int from = Math.max(0, Math.min(position, positions.size() - 1));
        int to = Math.max(0, Math.min(position + 1, positions.size() - 1));
        float center = positions.get(from).horizontalCenter()
                + (positions.get(to).horizontalCenter() - positions.get(from).horizontalCenter()) * offset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }

    /** Moves title i to how selected it is (0..1), telling it whether it enters or leaves. */
    private void dispatchFraction(int i, float fraction, boolean leftToRight) {
        float old = fractions[i];
        if (old == fraction) {
            return;
        }
        fractions[i] = fraction;
        IPagerTitleView title = titles.get(i);
        boolean entering = old < 0f ? fraction > 0f : fraction > old;
        if (entering) {
            title.onEnter(i, titles.size(), fraction, leftToRight);
        } else {
            title.onLeave(i, titles.size(), 1f - fraction, leftToRight);
        }
    }

    private void dispatchSelection() {
        for (int i = 0; i < titles.size(); i++) {
            int state = i == selectedIndex ? 1 : 0;
            if (selectionStates[i] != state) {
                selectionStates[i] = state;
                if (state == 1) {
                    titles.get(i).onSelected(i, titles.size());
                } else {
                    titles.get(i).onDeselected(i, titles.size());
                }
            }
        }
    }

    private void settleOn(int index, boolean leftToRight) {
        for (int i = 0; i < titles.size(); i++) {
            dispatchFraction(i, i == index ? 1f : 0f, leftToRight);
        }
        lastPosition = index;
        lastOffset = 0f;
        lastScrollValue = index;
        if (indicator != null) {
            indicator.onPageScrolled(index, 0f, 0);
        }
        scrollToTitle(index, 0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        lastPosition = position;
        lastOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float value = position + positionOffset;
        boolean leftToRight = value >= lastScrollValue;
        lastScrollValue = value;
        for (int i = 0; i < titles.size(); i++) {
            float fraction;
            if (i == position) {
                fraction = 1f - positionOffset;
            } else if (i == position + 1) {
                fraction = positionOffset;
            } else {
                fraction = 0f;
            }
            dispatchFraction(i, fraction, leftToRight);
        }
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        boolean leftToRight = position >= selectedIndex;
        selectedIndex = position;
        dispatchSelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            settleOn(position, leftToRight);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (adapter == null) {
            return;
        }
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
