/*
 * Shows a ReadNewsFragment in fl_body_search. It passes along the launching intent's extras plus a
 * SHOW_LEFT_BACK flag set to true.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.ReadNewsFragment;

@Route(path = "/main/epaperActivity")
public class ReadNewsActivity extends BaseActivity {

    @Override
    public void initView2() {
        showFragment(R.id.fl_body_search, buildFragment());
    }

    public final ReadNewsFragment buildFragment() {
        ReadNewsFragment f = new ReadNewsFragment();
        // The extras are copied, so adding SHOW_LEFT_BACK does not change the intent's own bundle.
        Bundle args = new Bundle(getIntent().getExtras());
        args.putBoolean("SHOW_LEFT_BACK", true);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_read_news;
    }
}
