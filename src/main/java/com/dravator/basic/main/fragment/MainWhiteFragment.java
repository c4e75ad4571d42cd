/*
 * Drives the home channel header for a white theme: the title bar moves between a transparent and
 * an opaque look as the selected channel scrolls or changes, with the status bar icons to match.
 * Scroll alpha comes in through a ScrollAlphaEvent, and carousel colour or no-white changes come
 * in through a CarouselColorStateEvent. A second page listener then reapplies the right state on
 * each page switch. titleAlpha, scrollAlpha, statusNotLight and noWhiteState are shared between
 * these paths, and applyTitleState uses titleAlpha to skip repaints that would change nothing.
 * selectedPosition is the page that gets the transparent treatment, and setPageIndex must set it
 * before it takes effect.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import utils.BackgroundDrawables;
import bh.DarkModeHelper;
import bh.Logger;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.support.EventHelper;
import app.support.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import common.ChannelTypeMapper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class MainWhiteFragment extends MainFragment {

    /**
     * Stays -1 until setPageIndex runs, so no page matches it and every page is treated as a
     * non-selected page.
     */
    public int selectedPosition = -1;
    public boolean useFixedHeaderStyle;
    /**
     * Last alpha written to the title bar. applyTitleState returns early when this is already 0 or
     * 1, so callers set an in-between value to force a repaint.
     */
    public float titleAlpha = 0f;
    /**
     * Last alpha received from a scroll event, kept so it can be reapplied when the user comes
     * back to the selected page.
     */
    public float scrollAlpha = 0f;
    /**
     * Set by applyScrollAlpha to true once the alpha reaches 0.5. While true, the selected page is
     * treated like any other page.
     */
    public boolean statusNotLight;
    public boolean noWhiteState;
    @BindView(R2.id.carousel_bg)
    public View carouselBg;

    /**
     * Created in initViews and filled by styleChannelTitle. Both alpha helpers skip their work
     * while it is still null.
     */
    public List<Main2ChannelTitleView> channelTitleViews;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_white;
    }

    public void onTitleAlphaChanged(float alpha) {

    }


    @Override
    public void initListeners() {
        super.initListeners();
        // A header background image on the first footer tab takes priority. The carousel
        // subscription is then never made, so carousel colours and no-white changes are ignored.
        if (AppThemeInstance.getInstance().hasHeaderBackgroundImage() && footIndex == 0) {
            applyFixedHeaderStyle();
        } else if (isWhiteThemeEnabled()) {
            EventHelper.subscribe(new Function1<CarouselColorStateEvent, Unit>() {
                @Override
                public Unit invoke(CarouselColorStateEvent event) {
                    if (event != null && customTitleBar != null) {
                        // Integer.MAX_VALUE carries a no-white state change instead of a colour
                        if (event.getCarouselColor() == Integer.MAX_VALUE) {
                            if (noWhiteState != event.isNoWhiteState()) {
                                noWhiteState = event.isNoWhiteState();
                                // 0.1 is neither 0 nor 1, so applyTitleState cannot take its early
                                // return and always repaints for the new state.
                                titleAlpha = 0.1f;
                                applyTitleState(viewPager != null && viewPager.getCurrentItem() == selectedPosition);
                                resetFullscreenState();
                            }
                        } else {
                            carouselBg.setBackgroundColor(event.getCarouselColor());
                        }
                    }
                    return null;
                }
            });
        }
    }


    public boolean isWhiteThemeEnabled() {
        return ChannelTypeMapper.isEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(ScrollAlphaEvent event) {
        // Drops the event unless the white theme is on and the current page has a channel bean. It
        // still records nothing in that case.
        if (event == null || channelBeans == null || viewPager == null || !isWhiteThemeEnabled() || channelBeans.get(viewPager.getCurrentItem()) == null) {
            return;
        }
        this.scrollAlpha = event.getAlpha();
        Logger.debug("white-alpha: " + scrollAlpha);
        // The alpha is stored for every page, but it is only drawn while the selected page is
        // showing.
        if (viewPager.getCurrentItem() == selectedPosition) {
            applyScrollAlpha(this.scrollAlpha);
        }
    }

    @Override
    public void setupViewPager() {
        super.setupViewPager();
        viewPager.removeOnPageChangeListener(pageChangeListener2);
        viewPager.addOnPageChangeListener(pageChangeListener2);
    }

    public final ViewPager.OnPageChangeListener pageChangeListener2 = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (!isWhiteThemeEnabled()) {
                return;
            }
            // The full-screen small video channel hides the carousel background. titleAlpha
            // becomes 0.01 so that the next applyTitleState is sure to repaint.
            if (TextUtils.equals(channelBeans.get(position).getAlias(), "smallvideo_fullscreen")) {
                titleAlpha = 0.01F;
                carouselBg.setVisibility(View.INVISIBLE);
            } else {
                carouselBg.setVisibility(View.VISIBLE);
                // Going back to the selected page restores the last scroll alpha. Any other page
                // resets the title views instead.
                applyTitleState(position == selectedPosition);
                if (position == selectedPosition) {
                    applyScrollAlpha(scrollAlpha);
                } else {
                    resetChannelTitles();
                }
            }
        }
    };

    @Override
    public boolean shouldUseLightTheme() {
        boolean theme;
        if (!isWhiteThemeEnabled()) {
            return super.shouldUseLightTheme();
        }
        // With the white theme on, the status bar is light when the parent asks for it, or when
        // the selected page shows a header that is neither darkened by scroll nor in no-white
        // state. The fixed header style always forces a light status bar.
        theme = super.shouldUseLightTheme() || (viewPager.getCurrentItem() == selectedPosition && !statusNotLight && !noWhiteState);
        return theme || useFixedHeaderStyle;
    }

    @Override
    public void styleChannelTitle(Main2ChannelTitleView channelTitleView, int i) {
        super.styleChannelTitle(channelTitleView, i);
        if (!isWhiteThemeEnabled()) {
            return;
        }
        // Start colours are white variants. End colours come from night-mode resources or, in day
        // mode, from the theme's channel nav default colour and theme colour.
        int alphaNormal = ContextCompat.getColor(context, R.color.white_p60);
        int alphaSelected = ContextCompat.getColor(context, R.color.white);
        channelTitleView.setNormalStartColor(alphaNormal);
        channelTitleView.setSelectedStartColor(alphaSelected);

        int originNormal;
        int originSelected;

        if (DarkModeHelper.getInstance().isNightMode()) {
            originNormal = getResources().getColor(R.color.color_99);
            originSelected = getResources().getColor(R.color.color_dd);
        } else {
            originNormal = BackgroundDrawables.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
            originSelected = AppThemeInstance.getInstance().getThemeColor();
        }

        channelTitleView.setNormalEndColor(originNormal);
        channelTitleView.setSelectedEndColor(originSelected);
        // Replaces slot i when the list already holds a non-null view there. Otherwise it appends.
        // For example, i=2 with a list of size 2 adds the view as the third entry.
        if (channelTitleViews.size() >= i + 1 && channelTitleViews.get(i) != null) {
            channelTitleViews.set(i, channelTitleView);
        } else {
            channelTitleViews.add(channelTitleView);
        }
    }

    @Override
    public void setPageIndex(int position) {
        // Stored before super runs, so any callbacks triggered by the parent already see the new
        // selected page.
        this.selectedPosition = position;
        super.setPageIndex(position);
    }

    @Override
    public void resetFullscreenState() {
        super.resetFullscreenState();
        if (!isWhiteThemeEnabled()) {
            return;
        }
        // Builds a fresh navigator so the title views are styled again. The post runs after
        // layout, when the indicator can be moved to the current page with a zero offset.
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(getNavigatorAdapter());
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.post(new Runnable() {
            @Override
            public void run() {
                commonNavigator.onPageSelected(viewPager.getCurrentItem());
                commonNavigator.onPageScrolled(viewPager.getCurrentItem(), 0, 0);
            }
        });

    }

    public void applyTitleState(boolean isSelectedItem) {
        // The transparent branch is used on the selected page when it is neither darkened nor in
        // no-white state, and it is always used under the fixed header style. An early return also
        // skips setStatusMode.
        if ((isSelectedItem && !statusNotLight && !noWhiteState) || useFixedHeaderStyle) {
            if (titleAlpha == 0f) {
                return;
            }
            showTransparentTitle();
        } else {
            if (titleAlpha == 1f) {
                return;
            }
            showOpaqueTitle();
        }
        // A transparent bar gets light status icons, and an opaque bar gets dark ones.
        setStatusMode(titleAlpha == 0f);
    }

    public void onStatusLightChanged(boolean isLight) {
    }

    public void resetChannelTitles() {
        if (channelTitleViews == null) {
            return;
        }
        for (Main2ChannelTitleView channelTitleView : channelTitleViews) {
            channelTitleView.resetAlpha();
        }
    }

    public void updateChannelTitleAlpha(float alpha) {
        if (channelTitleViews == null) {
            return;
        }
        for (Main2ChannelTitleView channelTitleView : channelTitleViews) {
            channelTitleView.setScrollAlpha(alpha);
        }
    }

    public void setTitleBarAlpha(float alpha) {
        titleAlpha = alpha;
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e), alpha));
    }

    public void applyScrollAlpha(float alpha) {
        // Does nothing under no-white state or a header background image. In those cases
        // titleAlpha and statusNotLight keep their old values.
        if (!isWhiteThemeEnabled() || noWhiteState || AppThemeInstance.getInstance().hasHeaderBackgroundImage()) {
            return;
        }
        setTitleBarAlpha(alpha);
        updateChannelTitleAlpha(alpha);
        // For example, alpha 0.3 gives a light status bar and statusNotLight false. Alpha 0.5 or
        // more gives a dark status bar and statusNotLight true.
        boolean isLight = alpha < 0.5f;
        onStatusLightChanged(isLight);
        onTitleAlphaChanged(alpha);
        setStatusMode(isLight);
        statusNotLight = !isLight;
    }

    public final void applyFixedHeaderStyle() {
        customTitleBar.constrainLayout.setBackgroundResource(R.drawable.status_bar_bg);
        customTitleBar.llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
        useFixedHeaderStyle = true;
    }

    public void showTransparentTitle() {
        setTitleBarAlpha(0f);
    }

    public void showOpaqueTitle() {
        setTitleBarAlpha(1f);
    }

    @Override
    public void initViews() {
        super.initViews();
        if (channelTitleViews == null) {
            channelTitleViews = new ArrayList<>();
        }
    }

    @Override
    public IPagerIndicator createIndicator() {
        return null;
    }

    @Override
    public void selectChannel(int position) {
        super.selectChannel(position);
        // Runs the white-theme page handling for the chosen position directly, without depending
        // on the pager's own callback.
        pageChangeListener2.onPageSelected(position);
    }

    public void setStatusMode(boolean change) {
        if (activity == null) {
            return;
        }
        if (change) {
            app.support.StatusBarUtils.setLightMode(activity);
        } else {
            app.support.StatusBarUtils.setDarkMode(activity);
        }
    }
}
