/*
 * Hosts one page per LeaderChannelBean in a ViewPager, with a MagicIndicator tab strip above it.
 * getInstance puts the channel list into the arguments; initViews reads it back and calls
 * setupIndicator, which builds the pager adapter and the navigator. firstLevel and the theme style
 * together choose the title adapter. First-level pages use the external BorderNavigatorAdapter or
 * SolidNavigatorAdapter, while other pages use one of the two adapters built here. Tapping a title
 * jumps straight to its page, and IndicatorBinder keeps the strip in step with swipes.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import bh.CommentDialogHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import helper.IndicatorBinder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import leader.BorderNavigatorAdapter;
import leader.LeaderPagerAdapter;
import leader.SolidNavigatorAdapter;

/**
 * 领导人风采父Fragment
 */
@Route(path = "/main/LeaderFragment")
public class LeaderParentFragment extends BasePresenterFragment {
    /**
     * Argument key under which getInstance stores the channel list and initViews reads it back.
     */
    public static final String EXTRA_LEADER_BEAN = "extra_leader_bean";

    private static final String EXTRA_FIRST_LEVEL = "extra_first_level";

    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R2.id.empty_layout)
    public EmptyLayout emptyLayout;

    public CommonNavigator navigator;

    /**
     * Filled in initViews; both in-class title adapters read it on every count and title request,
     * so it must be set before the navigator is built.
     */
    public List<LeaderChannelBean> channels;

    /**
     * Read only in setupIndicator, so setFirstLevel must be called before initViews for the
     * first-level layout to apply.
     */
    public boolean firstLevel = false;

    public static LeaderParentFragment getInstance(List<LeaderChannelBean> channelBeans) {
        LeaderParentFragment leaderFragment = new LeaderParentFragment();
        Bundle bundle = new Bundle();
        // The cast holds only when the list is an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList(EXTRA_LEADER_BEAN, (ArrayList<? extends Parcelable>) channelBeans);
        leaderFragment.setArguments(bundle);
        return leaderFragment;
    }

    @Override
    public void initViews() {
        channels = getArguments().getParcelableArrayList(EXTRA_LEADER_BEAN);
        firstLevel = getArguments().getBoolean(EXTRA_FIRST_LEVEL, firstLevel);
        // Without a channel list, neither the pager adapter nor the indicator is set up.
        if (channels == null) {
            return;
        }
        setupIndicator();
    }

    public boolean isFirstLevel() {
        return firstLevel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader;
    }

    public final CommonNavigatorAdapter createBorderTitleAdapter() {
        return new CommonNavigatorAdapter() {

            // Switches pages without the smooth-scroll animation.
            private void selectPage(int pageIndex, View v) {
                viewPager.setCurrentItem(pageIndex, false);
            }

            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The title's background follows selection: onEnter applies the selected shape
                // with a theme-colored stroke, and onLeave restores the normal shape.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_selected);
                        // The stroke is recolored only when the resource loads as a
                        // GradientDrawable; otherwise the selected shape is used unchanged.
                        if (drawable instanceof GradientDrawable) {
                            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                            int themeColor = AppThemeInstance.getInstance().getThemeColor();
                            // The stroke is 1dp wide, converted to pixels for the current display.
                            gradientDrawable.setStroke((int) CommentDialogHelper.dp2px(getContext(), 1),
                                    themeColor);
                        }
                        setBackground(drawable);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_normal));
                    }
                };
                // 8dp horizontal and 4dp vertical padding keep the label clear of the bordered
                // background.
                titleView.setPadding((int) CommentDialogHelper.dp2px(getContext(), 8),
                        (int) CommentDialogHelper.dp2px(getContext(), 4),
                        (int) CommentDialogHelper.dp2px(getContext(), 8),
                        (int) CommentDialogHelper.dp2px(getContext(), 4));
                titleView.setGravity(Gravity.CENTER);
                titleView.setText(channels.get(index).getName());
                titleView.setTextSize(14);
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls between titles.
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor());
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning no indicator means selection is shown only through title color and
                // background, with no underline.
                return null;
            }
        };
    }

    /**
     * Same titles and tap behavior as the bordered adapter, but with no background swap and only
     * 2dp vertical padding. Horizontal spacing comes from the container's divider gaps.
     */
    public final CommonNavigatorAdapter createPlainTitleAdapter() {
        return new CommonNavigatorAdapter() {
            private void selectPage(int pageIndex, View v) {
                viewPager.setCurrentItem(pageIndex, false);
            }

            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setPadding(0,
                        (int) CommentDialogHelper.dp2px(getContext(), 2),
                        0,
                        (int) CommentDialogHelper.dp2px(getContext(), 2));
                titleView.setGravity(Gravity.CENTER);
                titleView.setText(channels.get(index).getName());
                titleView.setTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor());
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
    }

    public final void setupIndicator() {
        LeaderPagerAdapter pagerAdapter = new LeaderPagerAdapter(getChildFragmentManager(), channels);
        viewPager.setAdapter(pagerAdapter);

        navigator = new CommonNavigator(getContext());
        // Choice of title adapter. First-level pages use the border adapter unless the style is 1
        // or 3; those styles get the solid adapter and a container background. Other pages use the
        // plain adapter for style 3 and the bordered adapter otherwise. Example: a non-first-level
        // page with style 1 gets the background and bordered titles.
        if (firstLevel) {
            if (AppThemeInstance.getInstance().getStyle() != 3 &&
                    AppThemeInstance.getInstance().getStyle() != 1) {
                BorderNavigatorAdapter borderAdapter = new BorderNavigatorAdapter(channels, viewPager);
                navigator.setAdapter(borderAdapter);
            } else {
                flContainer.setBackgroundResource(R.color.login_register_bg);
                SolidNavigatorAdapter solidAdapter = new SolidNavigatorAdapter(channels, viewPager);
                navigator.setAdapter(solidAdapter);
            }

            // A lone channel on a first-level page needs no tabs, so the strip is hidden; other
            // pages keep it even with one channel.
            if (channels.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
            }
        } else {

            if (AppThemeInstance.getInstance().getStyle() == 3) {
                navigator.setAdapter(createPlainTitleAdapter());
            } else {
                if (AppThemeInstance.getInstance().getStyle() == 1) {
                    flContainer.setBackgroundResource(R.color.login_register_bg);
                }
                navigator.setAdapter(createBorderTitleAdapter());
            }
        }

        magicIndicator.setNavigator(navigator);
        // The title container is read only after the navigator is attached to the indicator,
        // because CommonNavigator builds its layout on attach.
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); // 设置 分割线可见性
        // The drawable is used only for its intrinsic width. With SHOW_DIVIDER_MIDDLE it adds an
        // 8dp gap between neighboring titles, and none before the first title or after the last.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) CommentDialogHelper.dp2px(getContext(), 8);
            }
        });
        // Adds 4dp at both ends of the strip to balance the gaps between titles.
        titleContainer.setPadding((int) CommentDialogHelper.dp2px(getContext(), 4), 0, (int) CommentDialogHelper.dp2px(getContext(), 4), 0);

        // Links the strip to the pager so swipes move the title selection.
        IndicatorBinder.bind(magicIndicator, viewPager);
    }

    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
        Bundle args = getArguments();
        if (args != null) {
            args.putBoolean(EXTRA_FIRST_LEVEL, firstLevel);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never handles the back press itself.
        return false;
    }
}
