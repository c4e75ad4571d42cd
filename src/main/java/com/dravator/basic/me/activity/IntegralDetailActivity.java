/*
 * Shows the points screen. It has a toolbar with back, rule and bind-phone actions, a header with
 * the available points and the grade, and two titled tabs that drive a ViewPager of two routed
 * fragments. initView2 builds the toolbar and the tabs once. onResume checks phone binding again
 * every time the screen returns to the front. If the phone is bound, it loads the points through a
 * presenter that is created on demand; if not, it shows the bind-phone panel. The presenter
 * answers through handlePersonalIntegral or handleError, and onDestroy destroys it.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import utils.DensityUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CustomColorTransitionPagerTitleView;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.user.IntegralDetailActivityPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailActivityWrapper;
import com.dravator.basic.me.R;

import app.support.NavigationHelper;
import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import news.reporter.VodPagerAdapter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/me/activity/IntegralDetailActivity")
public class IntegralDetailActivity extends BaseActivity<IntegralDetailActivityPresenter>
        implements IntegralDetailActivityWrapper.View {
    @BindView(12671)
    public TextView title_tv;
    @BindView(11841)
    public ImageButton left_btn;
    @BindView(12011)
    public MagicIndicator magicIndicator;
    @BindView(13265)
    public ViewPager viewPager;
    @BindView(11557)
    public TextView mTvIntegral;
    @BindView(12896)
    public TextView mTvLevel;
    @BindView(11234)
    public EmptyLayout emptyView;
    @BindView(12316)
    public RelativeLayout rlBindPhone;
    @BindView(12369)
    public RelativeLayout rlTop;
    @BindView(11558)
    public TextView mTvRule;
    @BindView(12750)
    public TextView mTvBindPhone;
    /**
     * Held on the activity so that initTabs reuses an existing adapter rather than creating a
     * second one.
     */
    public VodPagerAdapter pagerAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void initView2() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initToolbar();
        initTabs();
    }

    /**
     * The two titles and the two fragments are matched by position: tapping title i selects page
     * i. Reordering one list without the other would label the pages wrongly.
     */
    public final void initTabs() {
        String[] title = {"每日任务", "积分明细"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 2, one tab per entry in title.
                return title.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // The tab indicator is tinted with the current app theme color.
                CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(IntegralDetailActivity.this.context,
                        R.color.color_center_text_99_66));
                titleView.setSelectedColor(ContextCompat.getColor(IntegralDetailActivity.this.context,
                        R.color.color_text_00_ff));
                titleView.setTextSize(14);
                titleView.setText(title[index]);
                titleView.setOnClickListener(v -> onItemClick(index, v));
                // Adds 20dp of padding on the left and the right, converted to pixels for the
                // screen density.
                titleView.setPadding(DensityUtils.dp2px(20f), 0, DensityUtils.dp2px(20f), 0);
                return titleView;
            }

            private void onItemClick(int index, View v) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        // The order here fixes the page order: the fragment routed at
        // "/me/IntegralDaysTaskFragment" is page 0 and "/me/activity/IntegralFragment" is page 1,
        // matching the title order.
        fragmentList.add((Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/IntegralDaysTaskFragment").navigation());
        fragmentList.add((Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/IntegralFragment").navigation());
        if (pagerAdapter == null) {
            pagerAdapter = new VodPagerAdapter(getSupportFragmentManager(), fragmentList);
        }
        viewPager.setAdapter(pagerAdapter);
    }

    public final void loadPersonalIntegral() {
        // A presenter is built only if none has been assigned. Every call sends a fresh request,
        // so the header is reloaded on each resume while the phone is bound.
        if (presenter == null) {
            presenter = new IntegralDetailActivityPresenter(this, this);
        }
        presenter.getPersonalIntegral();
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Only failures from PersonalIntegralLogic reset the header, showing 0 points and hiding
        // the level line. Errors reported under any other logic name are ignored here.
        if (TextUtils.equals(logicName, PersonalIntegralLogic.class.getName())) {
            mTvIntegral.setText("0");
            mTvLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse result) {
        mTvIntegral.setText(String.valueOf(result.getAvailableIntegral()));
        String personalIntegral;
        // For example, grade 3 with grade name "Gold" gives now_level + "3  段位：Gold". An empty or
        // null grade name gives just now_level + "3".
        if (!TextUtils.isEmpty(result.getGradeName())) {
            personalIntegral = getString(R.string.now_level) + result.getGrade() +
                    "  段位：" + result.getGradeName();
        } else {
            personalIntegral = getString(R.string.now_level) + result.getGrade();
        }
        mTvLevel.setText(personalIntegral);
        mTvLevel.setVisibility(View.VISIBLE);
    }

    public final void initToolbar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(this::onBackClick);
        title_tv.setText(getText(R.string.string_mine_integral));
        // The rule and bind-phone handlers are static and only navigate, so they use no activity
        // state.
        mTvRule.setOnClickListener(IntegralDetailActivity::onRuleClick);
        ((GradientDrawable) mTvBindPhone.getBackground()).setColor(AppThemeInstance.getInstance().getButtonColor());
        mTvBindPhone.setOnClickListener(IntegralDetailActivity::onBindPhoneClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only if loadPersonalIntegral or setPresenter ran, so it can still
        // be null here. Setting it to null afterwards keeps a repeated call from destroying it
        // twice.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, binding a phone on the bind-phone screen and coming
        // back switches to the header and loads points without restarting the activity.
        if (UserManager.getInstance().isPhoneBound()) {
            rlBindPhone.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
            loadPersonalIntegral();
        } else {
            // The empty layout gets the bind_phone_prompt text while the bind-phone panel replaces
            // the header.
            emptyView.setErrorTypeWithMessage(EmptyLayout.NO_CONTENT, getResources().getString(R.string.bind_phone_prompt));
            rlBindPhone.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public static void onRuleClick(View view) {
        NavigationHelper.navigateTo("/me/activity/IntegralRuleActivity");
    }

    public static void onBindPhoneClick(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/bindPhone").navigation();
    }

    @Override
    public void setPresenter(IntegralDetailActivityWrapper.Presenter presenter) {
        // Any presenter that is not an IntegralDetailActivityPresenter makes this cast throw
        // ClassCastException.
        this.presenter = (IntegralDetailActivityPresenter) presenter;
    }
}
