/*
 * Hosts the burst list fragment, fetched through NavigationHelper, under a titled bar with a back
 * button. Results delivered to this activity are passed on to that fragment, so screens started
 * from the list report back to it.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.BurstListFragment;

import app.support.NavigationHelper;

@Route(path = "/me/burstActivity")
public class BurstListActivity extends BaseActivity {
    /**
     * Kept as a field so onActivityResult can forward results to it; it is null until initView2
     * runs.
     */
    public BurstListFragment burstFragment;

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_tv)
    public TextView rightTv;

    @Override
    public int getContentView() {
        return R.layout.activity_burst;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.me_bursts));
        leftBtn.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("我要爆料"); // the tip form; a sent tip comes back as RESULT_OK and reloads the list
        rightTv.setOnClickListener(v -> ARouter.getInstance().build("/me/BurstSubmitActivity").navigation(this, 1));
        // The cast assumes this path yields a BurstListFragment; any other fragment type would
        // throw ClassCastException.
        burstFragment = (BurstListFragment) NavigationHelper.getFragment("/me/burstFragment");
        showFragment(R.id.fragment, burstFragment);
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips forwarding when no fragment exists, either because initView2 has not run or
        // because the lookup returned null.
        if (burstFragment != null) {
            burstFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R2.id.left_btn)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_btn) {
            finish();
        }
    }
}
