/*
 * Shows a title bar and a range bar that sets the broadcast voice speed, stored as an integer
 * grade under the "BROADCAST_VOICE_SPEED_GRADE" key in SearchHistoryStore. initView2 loads the
 * stored grade into the bar, and each change writes the new index straight back, so nothing else
 * has to save it.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import bh.SearchHistoryStore;

@Route(path = "/me/BroadcastSettingActivity")
public class BroadcastSettingActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.range_bar)
    public RangeBar rangeBar;

    @Override
    public int getContentView() {
        return R.layout.activity_broadcast_setting;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_broadcast_setting);
        leftBtn.setVisibility(View.VISIBLE);
        // With no stored value yet, the bar starts at grade 1.
        int grade = SearchHistoryStore.getInt(activity, "BROADCAST_VOICE_SPEED_GRADE", 1);
        rangeBar.setThumbIndices(grade);
        rangeBar.setOnRangeBarChangeListener(
                (rangeBar, i) -> saveSpeedGrade(rangeBar, i));
    }


    @OnClick(R2.id.left_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    /**
     * Writes on every change callback, so the stored grade always equals the last index the bar
     * reported.
     */
    private void saveSpeedGrade(RangeBar rangeBar, int i) {
        SearchHistoryStore.putInt(activity, "BROADCAST_VOICE_SPEED_GRADE", i);
    }

}
