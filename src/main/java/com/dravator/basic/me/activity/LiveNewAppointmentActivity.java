/*
 * Shows appointments as tabbed pages: after the base title setup it gives the title bar a back
 * button that closes the screen, sets the title and hides the divider, then binds a pager adapter
 * to a sliding tab strip. Both the selected tab text and the indicator take the app's theme color.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.me.adapter.LiveNewAppointmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityLiveAppointmentBinding;

@Route(path = "/me/activity/LiveNewAppointmentActivity")
public class LiveNewAppointmentActivity extends BaseTitleActivity<ActivityLiveAppointmentBinding> {
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClick);
        titleBar.setTitle(R.string.me_appointment);
        titleDivider.setVisibility(View.GONE);
        initViewPager();

    }

    private void onBackClick(View v) {
        finish();
    }

    public final void initViewPager() {
        // The adapter works through this activity's fragment manager, so the pages' fragments live
        // with this screen.
        LiveNewAppointmentPagerAdapter adapter = new LiveNewAppointmentPagerAdapter(
                getSupportFragmentManager());
        ViewPager viewPager = viewBinding.viewPager;
        viewPager.setAdapter(adapter);
        SlidingTabLayout tabLayout = viewBinding.tabLayout;
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setViewPager(viewPager);
        int color = AppThemeInstance.getInstance().getThemeColor();
        tabLayout.setTextSelectColor(color);
        tabLayout.setIndicatorColor(color);
    }
}
