/*
 * Couples a tab indicator with its pager, so the indicator follows page scrolls and selections.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public final class PagerBinder {

    private PagerBinder() {
    }

    public static void bind(MagicIndicator indicator, ViewPager pager) {
        if (indicator != null && pager != null) {
            ViewPagerHelper.bind(indicator, pager);
        }
    }
}
