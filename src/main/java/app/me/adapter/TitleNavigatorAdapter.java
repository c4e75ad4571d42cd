/*
 * Supplies titles and a line indicator to a tab indicator, one title view per string in titles.
 * Each title view shifts between a normal and a selected color and passes a tap to
 * OnTitleClickListener with its index.
 */
package app.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import java.util.List;

import dimen.DpHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import utils.DensityUtils;

/**
 * 栏目Adapter
 */

public class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    public List<String> titles;
    public OnTitleClickListener listener;
    /**
     * Title colors are resolved against this Activity rather than the context passed to
     * getTitleView.
     */
    public Activity act;

    public TitleNavigatorAdapter(List<String> titles, OnTitleClickListener listener, Activity act) {
        this.titles = titles;
        this.listener = listener;
        this.act = act;
    }

    @Override
    public int getCount() {
        // A null title list gives zero tabs instead of failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context c) {
        LinePagerIndicator indicator = new LinePagerIndicator(c);
        // MODE_EXACTLY gives the line the fixed 20dp width set next rather than the title's width,
        // with a 3dp height.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DpHelper.dip2px(c, 20));
        indicator.setLineHeight(DpHelper.dip2px(c, 3));
        indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context c, int index) {
        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(c);
        // index comes from the indicator within getCount, so it stays in range of titles.
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setPadding(DensityUtils.dpToPx(8), 0, DensityUtils.dpToPx(8), 0);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(act, R.color.news_related_title));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(act, R.color.common_title));
        // Text size is fixed at 17 for every tab.
        simplePagerTitleView.setTextSize(17);
        // The index is captured per view, so each tab reports its own position.
        simplePagerTitleView.setOnClickListener(v -> dispatchTitleClick(index,v));
        return simplePagerTitleView;
    }

    /**
     * 分发栏目点击事件
     *
     * @param index 坐标
     */
    private void dispatchTitleClick(final int index,View view) {
        // Passes on only the index; the clicked view is not used and the listener must be the
        // non-null one given to the constructor.
        listener.onTitleClick(index);
    }

    public interface OnTitleClickListener {
        void onTitleClick(int index);
    }
}
