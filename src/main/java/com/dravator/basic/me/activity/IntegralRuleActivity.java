/*
 * Shows the points rule text. initView2 sets up the toolbar, puts the empty layout in its starting
 * state and asks the presenter for the rules. The presenter replies through handleIntegral or
 * handleError, and each one switches the empty layout to a state for content present, content
 * missing or request failed.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import util.ToastHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.presenter.user.IntegralRulePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralRuleWrapper;
import com.dravator.basic.me.R;

@Route(path = "/me/activity/IntegralRuleActivity")
public class IntegralRuleActivity extends BaseActivity<IntegralRulePresenter> implements IntegralRuleWrapper.View {
    @BindView(12671)
    public TextView title_tv;
    @BindView(11841)
    public ImageButton left_btn;
    @BindView(12796)
    public TextView mTvContent;
    @BindView(11234)
    public EmptyLayout emptyLayout;

    @Override
    public int getContentView() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public void initView2() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(this::onBackClick);
        title_tv.setText(getText(R.string.string_integral_rules));
        // Type 2 is set before the request is sent, so the layout stays in that state until one of
        // the callbacks replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter == null) {
            presenter = new IntegralRulePresenter(context, this);
        }
        // The params are sent with no field set.
        IntegralRuleParams params = new IntegralRuleParams();
        presenter.requestIntegralRule(params);
    }

    @Override
    public void handleIntegral(IntegralRuleResponse integralRuleResponse) {
        // Only non-empty rule text is shown. A null or empty description leaves mTvContent
        // untouched and switches the layout to type 9 instead of 4.
        if (!TextUtils.isEmpty(integralRuleResponse.getRuleDescribe())) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mTvContent.setText(integralRuleResponse.getRuleDescribe());
        } else {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.showToast(message);
        // Every error, whatever its logic or code, shows the server message as a toast and sets
        // the layout to type 1.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }


    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void setPresenter(IntegralRuleWrapper.Presenter presenter) {
        this.presenter = (IntegralRulePresenter) presenter;
    }
}
