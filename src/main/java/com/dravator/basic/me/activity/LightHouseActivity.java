/*
 * One activity serves several tool screens, chosen by the "dateType" extra. Each known value sets
 * the title, whether the search button is shown, the tool type passed to search, and the routed
 * fragment placed in light_house_content. An optional "service_name" extra overrides whichever
 * title was chosen. The back button finishes the screen, and the right button opens search with
 * the stored tool type.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.me.R;

@Route(path = "/me/activity/LightHouseActivity")
public class LightHouseActivity extends BaseActivity {
    public ImageButton rightBtn;
    public ImageButton leftBtn;
    public TextView titleView;
    public Toolbar toolbar;
    public String dateType;
    public String toolType;
    public String serviceName;

    @Override
    public boolean isEventBus() {
        return false;
    }

    @Override
    public void initView2() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            dateType = getIntent().getStringExtra("dateType");
            serviceName = getIntent().getStringExtra("service_name");
        }
        toolbar = findViewById(R.id.toolbar);
        leftBtn = findViewById(R.id.left_btn);
        titleView = findViewById(R.id.title_tv);
        rightBtn = findViewById(R.id.right_btn);
        leftBtn.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        Fragment fragment = null;
        // If dateType is missing or empty, no fragment is placed and toolType stays null.
        if (!TextUtils.isEmpty(dateType)) {
            // For example, dateType "community" sets the community title, shows the search button,
            // sets toolType to "community" and opens the community fragment with community_type
            // true.
            if (TextUtils.equals(dateType, "lighthouse")) {
                titleView.setText(getResources().getString(R.string.light_house));
                rightBtn.setVisibility(View.VISIBLE);
                toolType = AppTheme.ToolType.lighthouse.name();
                fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/videoListFragment").navigation();
            } else if (TextUtils.equals(dateType, "community")) {
                titleView.setText(getResources().getString(R.string.community));
                rightBtn.setVisibility(View.VISIBLE);
                toolType = AppTheme.ToolType.community.name();
                fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/fragment/community").withBoolean("community_type", true).navigation();
            } else if (TextUtils.equals(dateType, "platform_intern_bbs")) {
                titleView.setText(getResources().getString(R.string.bbs));
                toolType = AppTheme.ToolType.bbs.name();
                fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/topics/InteractionTopicFragment").navigation();
            } else if (TextUtils.equals(dateType, "pai")) {
                titleView.setText(getResources().getString(R.string.pai));
                Bundle bundle = new Bundle();
                // The bundle is passed to the routed fragment under the key "bundle".
                bundle.putInt("type", 210);
                fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).navigation();
            }
            // For example, service_name "Local news" replaces the title set by any branch above.
            if (!TextUtils.isEmpty(serviceName)) {
                titleView.setText(serviceName);
            }
            showFragment(R.id.light_house_content, fragment);
        }
        leftBtn.setOnClickListener(this::onBackClick);
        // This listener is attached even when the right button was never made visible.
        rightBtn.setOnClickListener(this::onSearchClick);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_light_house;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 搜索点击事件
     */
    private void onSearchClick(View v) {
        // Passes the toolType chosen in initView2 under the key "toolType". It is null when no
        // branch set it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/searchActivity")
                .withString("toolType", toolType)
                .navigation();
    }

    @Override
    public String getStatusBarColor() {
        return super.getStatusBarColor();
    }
}
