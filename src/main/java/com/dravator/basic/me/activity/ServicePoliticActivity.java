/*
 * Shows a set of politics pages in a ViewPager, with a MagicIndicator title strip above it and a
 * close button. The titles come from the main_politics_type string array. One fragment is built
 * per title through ARouter and passed to VodPagerAdapter. The indicator is then bound to the
 * pager, so swipes and title taps stay in step.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.me.R;

import app.permission.BaseFragment2;

import news.reporter.VodPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/me/activity/ServicePoliticActivity")
public class ServicePoliticActivity extends BaseActivity {


    @BindView(11637)
    public ImageView ivClose;
    @BindView(12012)
    public MagicIndicator magicIndicator;
    @BindView(13265)
    public ViewPager viewPager;

    /**
     * Created once and reused if loadFragments runs again.
     */
    public VodPagerAdapter pagerAdapter;

    /**
     * typeTitles sets the number of pages and the number of indicator titles. The title at index i
     * belongs to the fragment built with type i + 1.
     */
    public List<String> typeTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();


    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        ivClose.setOnClickListener(this::onCloseClicked);
        loadFragments();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Builds fragments with "type" counting from 1. For example, three titles give fragments with
     * types 1, 2 and 3, in the same order as the titles. The cast assumes the route returns a
     * BaseFragment2.
     */
    public final void loadFragments() {
        typeTitles.clear();
        typeTitles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_politics_type)));
        for (int i = 1; i <= typeTitles.size(); i++) {
            BaseFragment2 fragment = (BaseFragment2) ARouter.getInstance().build("/politics/politicFragment")
                    .withInt("type", i).navigation();
            fragments.add(fragment);
        }

        if (pagerAdapter == null) {
            pagerAdapter = new VodPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set before the indicator is built, so ViewPagerHelper.bind finds a pager
        // that already has its pages.
        initIndicator();
    }

    /**
     * Builds a CommonNavigator whose titles and page count come from typeTitles, then binds it to
     * the pager.
     */
    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return typeTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The normal and selected colours are the same opaque black, so the title colour
                // never changes. The selected page is shown only by the CustomLinePageIndicator
                // line.
                colorTransitionPagerTitleView.setNormalColor(0xFF000000);
                colorTransitionPagerTitleView.setSelectedColor(0xFF000000);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(typeTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to that page, and the binding moves the
                        // indicator along with it.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_politic;
    }


}
