/*
 * Hosts the shot list screen. startAction launches it from any activity, and initView2 makes the
 * title and back button visible and puts a new MyShotListFragment into fl_content. The back button
 * only finishes the activity.
 */
package com.dravator.basic.me.shot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

public class MyShotListActivity extends BaseActivity {
    @BindView(11841)
    public ImageButton leftBtn;
    @BindView(12671)
    public TextView titleTv;

    public static void startAction(Activity activity){
        Intent intent = new Intent(activity, MyShotListActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({11841})
    public void onViewClicked(final View view) {
        // Only the left button closes the screen; any other view routed here does nothing.
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_shot_list;
    }

    @Override
    public void initView2() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.me_light_house));
        leftBtn.setVisibility(View.VISIBLE);
        showFragment(R.id.fl_content,MyShotListFragment.newInstance());
    }
}
