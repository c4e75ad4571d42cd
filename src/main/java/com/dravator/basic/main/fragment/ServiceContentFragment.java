/*
 * Shows service groups for one entry point and picks the data source from the group passed in.
 * loadData reads serviceGroupBean, serviceList and rootLevel from the arguments, then getData does
 * one of three things. With no group it shows the passed list directly. A group without children
 * triggers a flat request whose result is wrapped into a single group with no title. A group with
 * children triggers a grouped request shown with titles. O2O services are stripped when the theme
 * asks for it. There is no paging: loadMore does nothing and every load sets no-more. At rootLevel
 * 1, refreshing posts ServiceRefreshEvent instead of reloading here.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.client.ClientUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import news.reporter.BaseAdapter2;

import app.permission.BaseFragment2;
import com.dravator.basic.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

import services.ServiceGroupAdapter;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends BaseLRecyclerViewFragment implements ServiceListWrapper.View {

    public ServiceParams serviceParams;
    public ServiceNoChildParams noChildParams;

    public ServiceGroupBean serviceGroup;
    public List<ServiceGroupBean> groupList = new ArrayList<>();

    /**
     * 没有二级分类或者排除二级分类后没有二级分类的内容
     */
    public List<ServiceGroupBean> noChildGroupList = new ArrayList<>();
    /**
     * 入口来源所在级别，首层级别标记为1
     */
    public int rootLevel;

    public ServiceListWrapper.Presenter presenter;

    /**
     * The argument keys set here must match the ones loadData reads.
     */
    public static BaseFragment2 newInstance(ServiceGroupBean serviceGroupBean, ArrayList<ServiceGroupBean> list, int rootLevel) {
        return (BaseFragment2) ARouter.getInstance().build("/main/ServiceContentFragment")
                .withParcelable("serviceGroupBean", serviceGroupBean)
                .withParcelableArrayList("serviceList", list)
                .withInt("rootLevel", rootLevel)
                .navigation();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int position, Object item, View view) {

    }

    public final void removeO2oServices(List<ServiceBean> list) {
        // Null or empty lists are left as they are.
        if(list==null||list.isEmpty())return;
        // Removes entries of type 1 whose URL ClientUtils reports as an O2O URL. It edits the
        // caller's list in place through the iterator, so the bean's own service list changes.
        if (AppThemeInstance.getInstance().shouldHideO2OService(hostActivity)) {
            for (Iterator<ServiceBean> iterator = list.iterator(); iterator.hasNext(); ) {
                ServiceBean serviceBean = iterator.next();
                if (serviceBean.getType() == 1 && ClientUtils.isClientO2OUrl(serviceBean.getUrl())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void loadData() {
        if (presenter == null)
            presenter = new ServiceListPresenter(getContext(), this);
        // rootLevel defaults to 1 when the key is missing. Without arguments at all, the fields
        // keep their defaults: rootLevel 0 and an empty groupList.
        if (getArguments() != null) {
            serviceGroup = getArguments().getParcelable("serviceGroupBean");
            groupList = getArguments().getParcelableArrayList("serviceList");
            rootLevel = getArguments().getInt("rootLevel", 1);
        }
        // A tap on the empty layout follows the same root-level rule as pull-to-refresh, but does
        // not reset paging.
        emptyLayout.setOnClickListener(this::onRefreshClick);
        initItemDecoration();
        getData();
    }

    private void onRefreshClick(View view) {
        // 第一层刷新都是刷新全部数据
        if (1 == rootLevel) {
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            getData();
        }
    }

    @Override
    public BaseAdapter2 createAdapter() {
        if (adapter == null)
            adapter = new ServiceGroupAdapter(hostActivity);
        return adapter;
    }

    public final void getData() {
        if (serviceGroup != null) {
            // isHaveChild 0 selects the flat, no-child request; any other value selects the
            // grouped request.
            if (serviceGroup.getIsHaveChild() == 0) {
                if (noChildParams == null)
                    noChildParams = new ServiceNoChildParams();
                noChildParams.setGroupId(serviceGroup.getId());
                // The params object is reused between calls, and only the group id is updated.
                presenter.requestServiceNoChildResult(noChildParams);
                ((ServiceGroupAdapter) adapter).setShowGroupTitle(false);
            } else {
                if (serviceParams == null)
                    serviceParams = new ServiceParams();
                serviceParams.setPid(serviceGroup.getId());
                presenter.requestServiceListResult(serviceParams);
                ((ServiceGroupAdapter) adapter).setShowGroupTitle(true);
            }
        } else {
            ((ServiceGroupAdapter) adapter).setShowGroupTitle(true);
            // No request is made here; the list from the arguments is shown as given.
            showGroups(groupList);
        }
    }

    @Override
    public void onRefresh() {
        // 第一层刷新都是刷新全部数据
        if (1 == rootLevel) {
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            // Resets paging only for deeper levels; the root level defers to whoever handles the
            // event.
            pageNum = 1;
            recyclerView.setNoMore(false);
            getData();
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String errMsg) {
        // Shows the error message as a toast and sets the empty layout to type 4, not an error
        // state.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        ToastHelper.showToast(errMsg);
    }

    @Override
    public void handleServiceListResult(AppServiceResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);

        // A null result leaves this list empty, so the adapter is cleared.
        List<ServiceGroupBean> list = new ArrayList<>();
        if (result != null) {
            list = result.getList();
            if (list != null && list.size() > 0) {
                //去除没有服务的分组
                for (Iterator<ServiceGroupBean> itSG = list.iterator(); itSG.hasNext(); ) {
                    ServiceGroupBean serviceGroupBean = itSG.next();
                    removeO2oServices(serviceGroupBean.getServiceList());
                    List<ServiceBean> services = serviceGroupBean.getServiceList();
                    if (services == null || services.size() == 0) {
                        itSG.remove();
                    }
                }
            }
        }

        // The adapter is always given true here, and the list is treated as complete, so no-more
        // is set.
        adapter.updateData(true, list);
        recyclerView.setNoMore(true);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        // A null result or a missing list is treated as an empty response.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            // Clearing first keeps repeated refreshes from stacking wrapper groups.
            noChildGroupList.clear();
            removeO2oServices(result.getList());
            ServiceGroupBean serviceGroupBean = new ServiceGroupBean();
            // The wrapper group carries only the service list; its title is hidden by
            // setShowGroupTitle(false) in getData.
            serviceGroupBean.setServiceList(result.getList());
            noChildGroupList.add(serviceGroupBean);

            adapter.updateData(true, noChildGroupList);
            recyclerView.setNoMore(true);
        } else {
            // An empty response leaves any data already shown in place.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            } else if (pageNum == 1) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleServiceListResultJson(AppServiceResult result) {
    }


    public final void initItemDecoration() {
        // Removes the decoration at index 0 before adding the 4 dp divider; this needs at least
        // one decoration present, since RecyclerView throws for an out-of-range index.
        recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(context)
                .setHeight(R.dimen.dp_4)
                .setColorResource(R.color.color_bg_f2_141415)
                .build());
    }

    public final void showGroups(List<ServiceGroupBean> data) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        // Unlike handleServiceListResult, groups left empty after stripping are kept.
        for (ServiceGroupBean serviceGroupBean : data) {
            removeO2oServices(serviceGroupBean.getServiceList());
        }
        adapter.updateData(true, data);
        //这里的分组不需要上拉加载
        recyclerView.setNoMore(true);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is destroyed and cleared so it is not used after the fragment goes.
            presenter.destroy();
            presenter = null;
        }
    }
}
