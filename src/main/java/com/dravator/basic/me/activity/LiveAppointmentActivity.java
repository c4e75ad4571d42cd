/*
 * Shows appointment pages as tabs. initWidget sets the title bar's back button and title, hides
 * the title divider, then connects a pager adapter to the view pager and the sliding tab bar.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityLiveAppointmentBinding;

import app.me.adapter.LiveAppointmentPagerAdapter;

@Route(path = "/me/activity/LiveAppointmentActivity")
public class LiveAppointmentActivity extends BaseTitleActivity<ActivityLiveAppointmentBinding> {

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClick);
        titleBar.setTitle(R.string.me_appointment);
        titleLine.setVisibility(View.GONE);
        setupViewPager();
    }

    public final void setupViewPager() {
        LiveAppointmentPagerAdapter adapter = new LiveAppointmentPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(adapter);
        SlidingTabLayout tabLayout = binding.tabLayout;
        // The pager needs its adapter before this call, because SlidingTabLayout builds its tabs
        // from the adapter's pages and rejects a pager without one.
        tabLayout.setViewPager(viewPager);

        // The selected tab text and the indicator share the current theme color.
        int color = AppThemeInstance.getInstance().getThemeColor();
        tabLayout.setTextSelectColor(color);
        tabLayout.setIndicatorColor(color);
    }
}
