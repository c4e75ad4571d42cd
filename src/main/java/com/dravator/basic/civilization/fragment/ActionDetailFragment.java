/*
 * The detail of one civilisation-practice activity, hosted by ActionDetailsActivity: its title,
 * time, address and description from the server, an enrol button (EnrollParam, one person) that
 * reads 已报名 once the user is enrolled, and a praise button with the count (PraiseParams, the
 * activity's id as statisticId). Enrolling and praising need a signed-in user; without one the
 * login screen opens. setShare hands the activity's title, description and link to the share
 * panel. The host's empty layout is hidden when the detail arrives and shows the error when it
 * fails.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.ActionDetailsActivity;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.practice.ActionDetailParams;
import com.dravator.basic.dao.model.params.practice.EnrollParam;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionDetailResponse;
import com.dravator.basic.dao.presenter.practice.PracticePresenter;
import com.dravator.basic.dao.wrapper.practice.PracticeWrapper;

import app.support.NavigationHelper;
import app.support.ShareManager;
import app.user.UserManager;

@Route(path = "/civilization/ActionDetailFragment")
public class ActionDetailFragment extends BasePresenterFragment<PracticePresenter> implements PracticeWrapper.View {

    public String actionId;
    /** The detail shown; null until it has arrived. */
    public ActionDetailResponse detail;
    public TextView tvTitle;
    public TextView tvTime;
    public TextView tvAddress;
    public TextView tvContent;
    public TextView tvEnroll;
    public TextView tvPraise;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_action_detail;
    }

    @Override
    public void setPresenter(PracticeWrapper.Presenter presenter) {
        this.presenter = (PracticePresenter) presenter;
    }

    @Override
    public void initView() {
        actionId = getArguments() != null ? getArguments().getString(ActionDetailsActivity.ACTION_ID) : null;
        tvTitle = rootView.findViewById(R.id.tv_action_title);
        tvTime = rootView.findViewById(R.id.tv_action_time);
        tvAddress = rootView.findViewById(R.id.tv_action_address);
        tvContent = rootView.findViewById(R.id.tv_action_content);
        tvEnroll = rootView.findViewById(R.id.tv_action_enroll);
        tvPraise = rootView.findViewById(R.id.tv_action_praise);
        tvEnroll.setOnClickListener(v -> enroll());
        tvPraise.setOnClickListener(v -> praise());
        ActionDetailParams params = new ActionDetailParams();
        params.setActivityId(actionId);
        presenter.requestActionDetail(params);
    }

    @Override
    public void handleActionDetail(ActionDetailResponse response) {
        detail = response;
        tvTitle.setText(response.getTitle());
        tvTime.setText(response.getTime());
        tvAddress.setText(response.getAddress());
        tvContent.setText(response.getContent());
        tvEnroll.setText(response.isEnrolled() ? R.string.practice_enrolled : R.string.practice_enroll);
        showPraise();
        showHostState(EmptyLayout.HIDE_LAYOUT);
    }

    /** Enrols the user once; an enrolled user's tap does nothing. */
    public void enroll() {
        if (detail == null || detail.isEnrolled() || !signedIn()) {
            return;
        }
        EnrollParam params = new EnrollParam();
        params.setActivityId(detail.getId());
        params.setNum(1);
        presenter.enroll(params);
    }

    /** The enrolment was kept: the detail is asked again, which now lists it. */
    @Override
    public void handleEnroll(CommonResponse response) {
        ActionDetailParams params = new ActionDetailParams();
        params.setActivityId(actionId);
        presenter.requestActionDetail(params);
    }

    /** Praises the activity once; a praised activity's tap does nothing. */
    public void praise() {
        if (detail == null || detail.getIsPraise() == 1 || !signedIn()) {
            return;
        }
        PraiseParams params = new PraiseParams();
        params.setStatisticId(detail.getId());
        presenter.praise(params);
    }

    @Override
    public void handlePraise(ActionDetailResponse response) {
        detail.setPraiseCount(response.getPraiseCount());
        detail.setIsPraise(response.getIsPraise());
        showPraise();
    }

    private void showPraise() {
        tvPraise.setText(getString(R.string.practice_praise, detail.getPraiseCount()));
        tvPraise.setSelected(detail.getIsPraise() == 1);
    }

    private boolean signedIn() {
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.openLogin(getActivity());
            return false;
        }
        return true;
    }

    /** The share button of the host: the activity's title, description and link. */
    public void setShare() {
        if (detail == null) {
            return;
        }
        ShareInfo info = new ShareInfo();
        info.shareTitle = detail.getTitle();
        info.shareSummary = detail.getContent();
        info.shareUrl = detail.getShareUrl();
        info.id = detail.getId();
        ShareManager.getInstance().share(getActivity(), info);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        if (detail == null) {
            showHostState(EmptyLayout.NETWORK_ERROR);
        }
    }

    private void showHostState(int state) {
        if (getActivity() instanceof ActionDetailsActivity) {
            ((ActionDetailsActivity) getActivity()).showEmptyView(state);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
