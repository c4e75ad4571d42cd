/*
 * Titles of two kinds of bars:
 * - the left-hand list of media groups on the "more media" screen (ListView adapter over
 *   MediaGroupItemBean): one text row per group, the selected group in the theme colour on a
 *   white background, the others grey;
 * - the tab bar of a ViewPager (MagicIndicator CommonNavigator): one colour-changing title per
 *   string with the given text size, a tap switches the pager to that page, and a theme-coloured
 *   line of the given width and height marks the current tab.
 * notifyDataSetChanged redraws whichever bar uses it.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as either a MagicIndicator navigator adapter or a ListView adapter. The mode
 * is set by the constructor: a null titles list means the media group list, and a non-null one
 * means the tab bar.
 */
public class TitleAdapter extends CommonNavigatorAdapter implements ListAdapter {

    private static final int NORMAL_COLOR = Color.parseColor("#FF666666");
    private static final int GROUP_BACKGROUND = Color.parseColor("#FFF5F5F5");

    private final Context context;
    /**
     * setData stores the given list itself and does not redraw; null becomes an empty list.
     */
    private List<MediaGroupItemBean> groups = new ArrayList<>();

    /**
     * A non-null list switches getCount, getItem, getView and getIndicator to the tab-bar mode.
     */
    private final List<String> titles;
    private final ViewPager viewPager;
    private final int textSizeSp;
    private final int lineWidthDp;
    private final int lineHeightDp;

    /** The media group list. */
    public TitleAdapter(Context context) {
        this.context = context;
        this.titles = null;
        this.viewPager = null;
        // Group rows use 15sp text through newRow; the line sizes are unused in this mode.
        this.textSizeSp = 15;
        this.lineWidthDp = 0;
        this.lineHeightDp = 0;
    }

    /** The tab bar of viewPager. */
    public TitleAdapter(int textSizeSp, List<String> titles, ViewPager viewPager, int lineWidthDp, int lineHeightDp) {
        // With no context kept, newRow builds rows with the parent's context.
        this.context = null;
        this.titles = titles;
        this.viewPager = viewPager;
        this.textSizeSp = textSizeSp;
        this.lineWidthDp = lineWidthDp;
        this.lineHeightDp = lineHeightDp;
    }

    public void setData(List<MediaGroupItemBean> groups) {
        this.groups = groups == null ? new ArrayList<>() : groups;
    }

    @Override
    public int getCount() {
        // In tab-bar mode the count is the number of titles, even if setData was also called.
        if (titles != null) {
            return titles.size();
        }
        return groups.size();
    }

    // ---- tab bar ----

    @Override
    public IPagerTitleView getTitleView(Context c, final int index) {
        ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(c);
        // The navigator asks for each index from 0 to getCount() - 1.
        title.setText(titles.get(index));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        title.setNormalColor(NORMAL_COLOR);
        title.setSelectedColor(AppThemeInstance.getInstance().getThemeColor());
        // A tap moves the pager to the tapped page; the pager's page changes in turn drive the
        // title colours and the line.
        title.setOnClickListener(v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        });
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context c) {
        // The group list has no indicator, so it returns null.
        if (titles == null) {
            return null;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(c);
        // MODE_EXACTLY gives the line the width passed in, converted from dp to pixels for this
        // display, instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(c, lineWidthDp));
        indicator.setLineHeight(UIUtil.dip2px(c, lineHeightDp));
        // The theme colour is read when the indicator is built, so a later colour change shows
        // only after the bar is rebuilt.
        indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
        return indicator;
    }

    // ---- media group list ----

    @Override
    public Object getItem(int position) {
        return titles != null ? titles.get(position) : groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, which is why hasStableIds reports false.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new row is built.
        TextView row = convertView instanceof TextView ? (TextView) convertView : newRow(parent.getContext());
        if (titles != null) {
            row.setText(titles.get(position));
            return row;
        }
        MediaGroupItemBean group = groups.get(position);
        // The group's code stands in for a missing name, and an empty string stands in when both
        // are missing.
        String name = group.getName() != null ? group.getName() : group.getCode();
        row.setText(name == null ? "" : name);
        // The highlight follows the bean's own isSelect flag, which this adapter never changes.
        if (group.isSelect()) {
            row.setTextColor(AppThemeInstance.getInstance().getThemeColor());
            row.setBackgroundColor(Color.WHITE);
        } else {
            row.setTextColor(NORMAL_COLOR);
            row.setBackgroundColor(GROUP_BACKGROUND);
        }
        return row;
    }

    private TextView newRow(Context c) {
        // 14dp of vertical padding and half of it (7dp) on each side.
        TextView row = new TextView(context != null ? context : c);
        int padding = UIUtil.dip2px(row.getContext(), 14);
        row.setPadding(padding / 2, padding, padding / 2, padding);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type, every convertView the ListView returns was built by newRow.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Every row is enabled, so the ListView reports taps on every position.
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
