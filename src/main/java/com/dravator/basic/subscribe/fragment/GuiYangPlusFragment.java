/*
 * Builds a two-tab screen whose pages are media lists for the "shiji" and "quxian" groups, with a
 * tab indicator and a button that opens the subscribe-more route. onCreateView inflates the
 * layout, binds the views, runs ARouter injection and then loadData, so every bound view exists
 * before it is styled or filled. loadData pads the title bar for the status bar and applies
 * dark-theme colours. It then fills the pager before building the indicator, which reads the same
 * titles list. The Unbinder kept at bind time is released in onDestroyView.
 */
package com.dravator.basic.subscribe.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;

import app.permission.BaseFragment2;
import app.support.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import news.reporter.VodPagerAdapter;

import adapter.TitleAdapter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Route(path = "/subscribe/fragment/GuiYangPlusFragment")
public class GuiYangPlusFragment extends BaseFragment2 {

    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.tv_more)
    public TextView tvMore;
    @BindView(R2.id.v_title_background)
    public RelativeLayout vTitleBackground;

    public Unbinder unbinder;
    /**
     * Titles and mFragments stay index-aligned: entry 0 is the municipal tab backed by "shiji",
     * entry 1 the districts tab backed by "quxian", so tab i in the indicator matches page i in
     * the pager.
     */
    public List<String> titles = new ArrayList<>();
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gui_yang_plus, container, false);
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        loadData();
        return view;
    }

    public void loadData() {
        // Runs before any theme change so the title background always gets its status bar padding,
        // in light and dark theme alike.
        StatusBarUtils.setStatusBarPadding(hostContext, vTitleBackground);
        if (AppThemeInstance.getInstance().isDarkTheme()) {
            vTitleBackground.setBackgroundResource(R.drawable.status_bar_bg);
            tvMore.setTextColor(Color.WHITE);
            // In dark theme the text and every compound drawable around it are tinted white; slots
            // for sides without a drawable are null and are skipped.
            Drawable[] drawables = tvMore.getCompoundDrawables();
            if (drawables != null) {
                for (Drawable drawable : drawables) {
                    if (drawable != null) {
                        drawable.setTint(Color.WHITE);
                    }
                }
            }
        }
        initViewPager();
        initMagicIndicator();
    }

    public final void initViewPager() {
        // Both lists are cleared first so a repeated call rebuilds two tabs instead of growing to
        // four.
        titles.clear();
        titles.add(getString(R.string.municipal));
        titles.add(getString(R.string.districts_counties));
        mFragments.clear();
        mFragments.add(JiaXiuMediaFragment.getInstance("shiji"));
        mFragments.add(JiaXiuMediaFragment.getInstance("quxian"));
        // The pages are child fragments, so their lifecycle follows this fragment rather than the
        // activity.
        VodPagerAdapter viewPagerAdapter = new VodPagerAdapter
                (getChildFragmentManager(), mFragments);
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * 初始化导航
     */
    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(hostContext);
        // Needs initViewPager to have run first, because the adapter takes the titles list and the
        // pager that already holds its page adapter.
        commonNavigator.setAdapter(new TitleAdapter(18, titles, viewPager, 20, 3));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; bound fields must not be used after this point.
        unbinder.unbind();
    }

    @OnClick(R2.id.tv_more)
    public void myClick(View v) {
        // The id check repeats the annotation's filter, so only tv_more starts navigation.
        if (v.getId() == R.id.tv_more) {
            ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation();
        }
    }
}
