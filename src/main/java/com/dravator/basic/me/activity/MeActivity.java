/*
 * Hosts the personal page in a routed activity: the page itself is a fragment fetched by the route
 * "/me/meFragment" with FROM_ACTIVITY set to true, and it is shown in the body container. The
 * layout is immersive, with bottom padding when a navigation bar exists. The status bar color
 * follows dark mode or the theme color. A statistics channel keyed by this activity's hashCode is
 * registered and made current. Because the activity joins the event bus, a night-mode event
 * recreates it so colors apply again. Activity results are passed on to UMShareAPI.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bh.DarkModeHelper;
import util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;

import rn.ChannelInfo;
import statistics.StatisticsManager;

@Route(path = "/me/meActivity")
public class MeActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_me;
    }

    @Override
    public String getStatusBarColor() {
        // In dark mode the resource color becomes a hex string; toHexString of an opaque ARGB
        // value such as 0xFF112233 gives "#ff112233", so alpha comes first.
        if (DarkModeHelper.getInstance().isDarkMode()) {
            return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_1d1d1e));
        }
        return AppThemeInstance.getInstance().getThemeColorHex();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setImmersive(this);
        // Keep the content above the navigation bar
        if (StatusBarHelper.hasNavigationBar(this)) {
            View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
            contentView.setPadding(0, 0, 0, StatusBarHelper.getNavigationBarHeight(this));
        }
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        // The channel is stored under this instance's hashCode, then made current and refreshed,
        // so later statistics count as "personal".
        StatisticsManager.getInstance().put(hashCode(), new ChannelInfo("personal"));
        StatisticsManager.getInstance().setCurrent(hashCode());
        StatisticsManager.getInstance().refresh();

        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/meFragment").withBoolean("FROM_ACTIVITY", true).navigation();
        showFragment(R.id.fl_body_search, fragment);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent nightModeEvent) {
        // Recreating rebuilds the window, so getStatusBarColor and the resources are read again
        // under the new mode.
        recreate();
    }


    @OnClick({R2.id.left_btn})
    public void click(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets share flows started from this screen get their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
