/*
 * Shows a titled answer screen whose ViewPager holds a single page: the fragment registered at
 * "/me/activity/AnswerFragment", obtained through NavigationHelper. The back button closes the
 * activity.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

import app.support.NavigationHelper;

import java.util.Arrays;

import news.reporter.VodPagerAdapter;

/**
 * 答题
 */
@Route(path = "/me/AnswerActivity")
public class AnswerActivity extends BaseActivity {

    @BindView(13276)
    public ViewPager mViewPager;
    @BindView(11841)
    public ImageButton left_btn;
    @BindView(12671)
    public TextView title_tv;

    public Fragment[] fragments;

    @Override
    public int getContentView() {
        return R.layout.activity_answer;
    }

    public VodPagerAdapter pagerAdapter;

    @Override
    public void initView2() {
        title_tv.setText(getString(R.string.my_answer));
        initViewPager();
    }

    public final void initViewPager() {
        left_btn.setVisibility(View.VISIBLE);
        // The array holds one fragment, and the adapter is built from a fixed-size list view over
        // it. More pages mean more entries here.
        fragments = new Fragment[]{
                NavigationHelper.getFragment("/me/activity/AnswerFragment")
        };
        pagerAdapter = new VodPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        mViewPager.setAdapter(pagerAdapter);
    }

    @OnClick({11841})
    public void onClick(View view) {
        int id = view.getId();
        // Only the back button is bound, but the id is still compared, so other views later added
        // to @OnClick would not finish the screen.
        if (R.id.left_btn == id) {
            finish();
        }
    }
}
