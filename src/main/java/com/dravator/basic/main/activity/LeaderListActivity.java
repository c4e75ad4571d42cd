/*
 * Hosts LeaderParentFragment, built for route /main/LeaderFragment, inside fl_root and forwards
 * this activity's intent extras to it unchanged. initWidget calls the base class first because
 * titleBar is used right after, and the back button only closes the screen.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityLeaderListBinding;

import lj.AppFlavorConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import app.permission.BaseFragment2;

@Route(path = "/main/LeaderListActivity")
public class LeaderListActivity extends BaseTitleActivity<ActivityLeaderListBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_black);
        titleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only flavors flagged by AppFlavorConfig replace the title; otherwise the existing title
        // stays.
        if (AppFlavorConfig.isCustomLeaderTitle()) {
            titleBar.setTitle(getString(R.string.cqlj_leader));
        }
        Bundle extras = getIntent().getExtras();
        // The cast throws ClassCastException if the object built for this route is not a
        // BaseFragment.
        BaseFragment2 f = (BaseFragment2) ARouter.getInstance().build("/main/LeaderFragment").with(extras).navigation();
        FragmentUtils.add(getSupportFragmentManager(), f, R.id.fl_root);
    }

}
