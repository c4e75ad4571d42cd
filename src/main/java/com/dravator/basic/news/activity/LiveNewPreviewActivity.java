/*
 * Every news live coming up, opened by the "more" of the live tab's header: a back button, the
 * title and the list of upcoming lives with their booking buttons
 * (/me/fragment/LiveNewAppointmentFragment, type 0), which starts from the header's
 * "livePreviewList" extra.
 */
package com.dravator.basic.news.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;

@Route(path = "/news/activity/LiveNewPreviewActivity")
public class LiveNewPreviewActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_live_new_list;
    }

    @Override
    public void initView2() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.live_preview_list);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        showFragment(R.id.fl_content, (Fragment) ARouter.getInstance()
                .build("/me/fragment/LiveNewAppointmentFragment").with(getIntent().getExtras()).navigation());
    }
}
