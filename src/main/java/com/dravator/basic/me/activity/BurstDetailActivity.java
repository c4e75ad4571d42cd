/*
 * Hosts a burst detail fragment for the id passed in the launching intent, and ties the activity
 * lifecycle to the shared VideoPlayerManager. startAction puts the id under BURST_ID, and
 * initView2 reads it back and hands it to the fragment built from its ARouter path. Pausing and
 * resuming the activity pause and resume playback, and the back key is offered to the player
 * first. On destroy the player is released unless the floating window is still showing.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import floatwindow.FloatWindowManager;

import ui.VideoPlayerManager;

@Route(path = "/me/BurstDetailActivity")
public class BurstDetailActivity extends BaseActivity {
    public static final String EXTRA_BURST_ID = "BURST_ID";
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    /**
     * Launcher helper that stores the id under EXTRA_BURST_ID; a null id is passed along as it is.
     */
    public static void startAction(Activity activity, String id) {
        Intent intent = new Intent(activity, BurstDetailActivity.class);
        intent.putExtra(EXTRA_BURST_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_burst;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        String id = getIntent().getStringExtra(EXTRA_BURST_ID);
        // The same key names both the intent extra and the fragment argument, so the id passes
        // through unchanged.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/activity/BurstDetailFragment")
                .withString(EXTRA_BURST_ID, id)
                .navigation();
        showFragment(R.id.fragment, fragment);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press, the activity stays open.
        if (VideoPlayerManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keep the player alive while the floating window still shows it
        if (!FloatWindowManager.isShowing()) {
            VideoPlayerManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever this screen leaves the foreground; onResume resumes
        // it.
        VideoPlayerManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.resume();
    }

    @OnClick(R2.id.left_btn)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_btn) {
            finish();
        }
    }
}
