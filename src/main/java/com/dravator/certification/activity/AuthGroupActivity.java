/*
 * Lets the user pick media groups and hands the choice back to the caller. startAction opens this
 * screen for a result and passes the groups already chosen under "auth_group_result". initView2
 * asks the presenter for the group list, and the reply arrives in handleGetGroup or handleError.
 * handleGetGroup builds the adapter and preselects the passed groups. Save returns the adapter's
 * selection under the same key, so one key serves both input and output.
 */
package com.dravator.certification.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.presenter.subscribe.AuthGroupPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthGroupWrapper;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import java.util.ArrayList;

import adapter.AuthGroupAdapter;

@Route(path = "/mc/activity/AuthGroupActivity") //选择媒介分组
public class AuthGroupActivity extends BaseActivity<AuthGroupPresenter> implements AuthGroupWrapper.View {
    @BindView(R2.id.elv_group)
    public ExpandableListView elvGroup;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;
    public AuthGroupAdapter groupAdapter;
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.title_tv)
    public TextView title_tv;
    @BindView(R2.id.v_line)
    public View vLine;
    @BindView(R2.id.right_tv)
    public TextView right_tv;

    /**
     * The caller must read the result with the same "auth_group_result" key, because onClick
     * writes the selection back under it; requestCode is handed unchanged to
     * startActivityForResult.
     */
    public static void startAction(Activity activity, int requestCode, ArrayList<MediaInfoGroupsBean> data) {
        activity.startActivityForResult(new Intent(activity, AuthGroupActivity.class).putParcelableArrayListExtra("auth_group_result", data), requestCode);
    }

    @Override
    public void initView2() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_choose_group));
        right_tv.setText(getString(R.string.mc_save));
        CommonParams params = new CommonParams();
        // The request is sent with an empty CommonParams; nothing is shown in the list until
        // handleGetGroup runs.
        presenter.getGroup(params);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_group;
    }

    @Override
    public void handleError(boolean isStatusError, String tag, int errorCode, String msg) {
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        right_tv.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
    }

    @Override
    public void handleGetGroup(AuthGroupListBean getGroupBean) {
        // The adapter is built only when the bean, its list and at least one entry are present; a
        // null bean, a null list or an empty list all take the else branch.
        if (getGroupBean != null && getGroupBean.getList() != null && !getGroupBean.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            vLine.setVisibility(View.VISIBLE);
            right_tv.setVisibility(View.VISIBLE);

            groupAdapter = new AuthGroupAdapter(getGroupBean);
            // The preselection is the extra given to startAction; getParcelableArrayListExtra
            // returns null when the screen was opened without it.
            ArrayList<MediaInfoGroupsBean> data = getIntent().getParcelableArrayListExtra("auth_group_result");
            groupAdapter.setSelectedGroups(data);
            elvGroup.setAdapter(groupAdapter);
            elvGroup.expandGroup(0);
        } else {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            right_tv.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.left_btn, R2.id.right_tv})
    public void onClick(View v) {
        // Save does nothing until groupAdapter exists, which happens only after a non-empty group
        // list has arrived.
        int id = v.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (right_tv.getId() == id) {
            // groups are not loaded yet
            if (groupAdapter == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("auth_group_result", groupAdapter.getSelectedGroups());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void setPresenter(AuthGroupWrapper.Presenter presenter) {
        this.presenter = (AuthGroupPresenter) presenter;
    }
}
