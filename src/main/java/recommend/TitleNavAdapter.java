/*
 * The tabs of the media section (latest, following, then the media channels): text tabs over the
 * pager with a theme-coloured line under the selected one. updateCount shows the number of
 * followed accounts after the "following" tab's title (the second tab); 0 shows none.
 */
package recommend;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

import navigator.TextTabs;

public class TitleNavAdapter extends CommonNavigatorAdapter {

    /**
     * Only the tab at this index gets the count suffix.
     */
    private static final int FOLLOWING_TAB = 1;

    private final List<String> titles;
    private final ViewPager viewPager;
    /**
     * Starts at 0, so no suffix shows until updateCount gives a positive count.
     */
    private int count;

    public TitleNavAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    public void updateCount(int count) {
        this.count = count;
        // Notifying the navigator makes it build the titles again, so getTitleView runs with the
        // new count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null title list gives no tabs rather than failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // At index 1 with a count of 5 the suffix is "(5)"; with a count of 0 or less, or at any
        // other index, it is null.
        String suffix = index == FOLLOWING_TAB && count > 0 ? "(" + count + ")" : null;
        // The returned view's tag is read as its TextView and set to a single line, so a title
        // with its suffix does not wrap.
        CommonPagerTitleView view = TextTabs.create(context, titles.get(index), 16, 15, viewPager, index, suffix);
        ((TextView) view.getTag()).setSingleLine(true);
        return view;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In wrap-content mode the line is as wide as the selected title's content, not the whole
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // The 2dp line height is converted to pixels, which is 6px at density 3.
        indicator.setLineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics()));
        // The theme colour is read each time the indicator is built.
        indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
        return indicator;
    }
}
