/*
 * Hosts a routed leave-message fragment below a toolbar. initView2 sets the back button and the
 * title, then places the fragment created for "/me/activity/LeaveMessageFragment" into
 * fragment_container.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

import app.support.NavigationHelper;

@Route(path = "/me/LeaveMessageActivity")
public class LeaveMessageActivity extends BaseActivity {
    @BindView(12671)
    public TextView title_tv;
    @BindView(11841)
    public ImageButton left_btn;

    @Override
    public int getContentView() {
        return R.layout.activity_leave_message;
    }

    @Override
    public void initView2() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initToolbar();
        showFragment(R.id.fragment_container, NavigationHelper.createFragment("/me/activity/LeaveMessageFragment"));
    }

    public final void initToolbar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(this::onBackClick);
        title_tv.setText(getText(R.string.leave_message_title));
    }

    /**
     * The back arrow goes through onBackPressed, so it behaves like the system back key instead of
     * always finishing.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }
}
