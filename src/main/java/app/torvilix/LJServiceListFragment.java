/*
 * Service page of the embedded service edition (route /main/LJServiceListFragment), shown as the
 * serve foot tab or inside ServiceActivity, whose own title bar is hidden for it. It shows its
 * title (serviceTitle, else tabName) above the services: initData asks a ServiceListPresenter for
 * the service groups, and the result is shown by one ServiceContentFragment holding all groups.
 * A tap on the error view, or a ServiceRefreshEvent posted by that page's pull, asks again.
 */
package app.torvilix;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.ServiceContentFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.permission.BaseFragment2;
import util.ToastHelper;

/**
 * Shows the service groups in three states driven by emptyLayout: loading, no content or network
 * error, else hidden with the groups shown in a child fragment. initWidget sets the title and
 * makes a tap on the error view reload, and initData registers for refresh events, shows loading
 * and makes the first request. Each request goes through loadData, and its answer arrives in
 * handleServiceListResult or handleError. The event registration ends in onDestroyView, and the
 * presenter is released in onDestroy.
 */
@Route(path = "/main/LJServiceListFragment")
public class LJServiceListFragment extends BaseFragment2 implements ServiceListWrapper.View {

    /**
     * Filled by ARouter's Autowired injection; it is used as the title only when serviceTitle is
     * empty.
     */
    @Autowired
    public String tabName;

    @Autowired
    public String serviceTitle;

    /**
     * Made lazily by loadData or handed in through setPresenter; onDestroy destroys it and sets it
     * to null, so a later loadData builds a new one.
     */
    public ServiceListWrapper.Presenter presenter;
    /**
     * One empty ServiceParams, made on first use and sent with every request.
     */
    public ServiceParams params;
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lj_service_list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tvTitle = rootView.findViewById(R.id.tv_service_list_title);
        // serviceTitle wins when it is non-empty; with serviceTitle "" and tabName "Services" the
        // title reads "Services".
        tvTitle.setText(TextUtils.isEmpty(serviceTitle) ? tabName : serviceTitle);
        // Shows loading before asking again, so the error view does not stay up while the new
        // request runs.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadData();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // greenrobot EventBus throws when the same subscriber registers twice, so the check keeps
        // a repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadData();
    }

    public void loadData() {
        if (presenter == null) {
            presenter = new ServiceListPresenter(context, this);
        }
        if (params == null) {
            params = new ServiceParams();
        }
        presenter.requestServiceListResult(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootRefresh(ServiceRefreshEvent event) {
        // Any non-null refresh event reloads the whole list; the event's contents are not read.
        if (event != null) {
            loadData();
        }
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleServiceListResult(AppServiceResult result) {
        // A null or empty list shows the no-content state and leaves the current child fragment as
        // it is.
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The groups are copied into an ArrayList, the type handed to
        // ServiceContentFragment.newInstance.
        ArrayList<ServiceGroupBean> groups = new ArrayList<>(result.getList());
        // replace keeps a single content fragment in the container across refreshes, and
        // commitAllowingStateLoss keeps a result that arrives after the state is saved from
        // throwing.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_service_list_content, ServiceContentFragment.newInstance(null, groups, result.getLevel()))
                .commitAllowingStateLoss();
    }

    @Override
    public void handleServiceListResultJson(AppServiceResult result) {
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult result) {
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // The error view shown here is the one whose tap reloads, as set up in initWidget.
        ToastHelper.show(message);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in initData, so a rebuilt view registers again without
        // a duplicate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
