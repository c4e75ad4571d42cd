/*
 * Keeps a MagicIndicator tab strip in step with the pager below it: swipes of a ViewPager or
 * ViewPager2 move and select the strip's tabs (the strip's own taps are wired by its navigator).
 */
package helper;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public final class IndicatorBinder {

    private IndicatorBinder() {
    }

    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        if (indicator != null && viewPager != null) {
            ViewPagerHelper.bind(indicator, viewPager);
        }
    }

    public static void bind(MagicIndicator indicator, ViewPager2 viewPager) {
        if (indicator == null || viewPager == null) {
            return;
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        if (viewPager.getCurrentItem() > 0) {
            indicator.onPageSelected(viewPager.getCurrentItem());
        }
    }
}
