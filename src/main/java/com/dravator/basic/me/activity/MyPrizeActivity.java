/*
 * Full-screen page that shows the user's prize draws by placing a MyPrizeFragment in
 * fragment_container below a custom toolbar. The toolbar is set up before the fragment is added.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.MyPrizeFragment;

import app.support.StatusBarUtils;

/**
 * function:我的抽奖
 */
@Route(path = "/me/activity/MyPrizeActivity")
public class MyPrizeActivity extends BaseActivity {


    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.title_tv)
    public TextView title_tv;

    @Override
    public void initView2() {
        initToolbar();
        showFragment(R.id.fragment_container, MyPrizeFragment.newInstance());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_prize;
    }

    public final void initToolbar() {
        // StatusBarUtils fits the toolbar first. The fixed background color, the white back icon
        // and the white 17sp title are applied after it, so they win over its defaults.
        StatusBarUtils.setupToolbar(this, toolbar);
        toolbar.setBackgroundColor(Color.parseColor("#FF2F69AA"));
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_white);
        // The back button is wired in code rather than with a click annotation, and it just
        // finishes the activity.
        left_btn.setOnClickListener(this::onBackClicked);
        title_tv.setText(getText(R.string.my_sweepstakes));
        title_tv.setTextSize(17);
        title_tv.setTextColor(ContextCompat.getColor(MyPrizeActivity.this, R.color.white));
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    private void onBackClicked(View view) {
        finish();
    }
}
