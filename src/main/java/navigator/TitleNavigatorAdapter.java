/*
 * Text tabs over a pager: the selected tab's title in the theme colour at selectedTextSize sp,
 * the others grey at normalTextSize sp, and a line of lineHeightDp dp in the theme colour under
 * the selected title. A tap shows that page.
 */
package navigator;

import android.content.Context;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    private final int selectedTextSize;
    private final List<String> titles;
    private final ViewPager viewPager;
    private final int normalTextSize;
    private final int lineHeightDp;

    public TitleNavigatorAdapter(int selectedTextSize, List<String> titles, ViewPager viewPager,
                                 int normalTextSize, int lineHeightDp) {
        this.selectedTextSize = selectedTextSize;
        this.titles = titles;
        this.viewPager = viewPager;
        this.normalTextSize = normalTextSize;
        this.lineHeightDp = lineHeightDp;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        return TextTabs.create(context, titles.get(index), selectedTextSize, normalTextSize, viewPager, index, null);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineHeightDp,
                context.getResources().getDisplayMetrics()));
        indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
        return indicator;
    }
}
