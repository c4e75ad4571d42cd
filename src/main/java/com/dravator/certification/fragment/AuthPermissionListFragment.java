/*
 * The list of services a media account can ask for (route /mc/activity/AuthPermissionListFragment),
 * shown inside AuthPermissionListActivity as one check box per service. The services come from the
 * server (getMediaServiceList); those whose id is in the "serviceAuthority" argument (ids joined by
 * ",") start checked. Every change of a box reports the checked ids to the DataObserver as one
 * string, each id followed by "," (the activity drops the last separator before it submits), or ""
 * when nothing is checked. The observer also learns whether the list could be loaded.
 */
package com.dravator.certification.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;

import app.api2.ApiCaller;
import app.api2.SubscribeService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/mc/activity/AuthPermissionListFragment")
public class AuthPermissionListFragment extends Fragment {

    /** Told about the selection and about the loading of the list. */
    public interface DataObserver {
        /** The checked service ids, each followed by ",", or "" when none is checked. */
        void serviceItemSelect(String authority);

        void loadSuccess();

        void loadDataError();
    }

    /** The reply of getMediaServiceList: the services under "list". */
    public static class ServiceListReply extends BaseResponse {
        public List<MediaServiceBean> list;

        public ServiceListReply() {
        }
    }

    private DataObserver dataObserver;
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private LinearLayout itemsView;
    private Disposable loading;

    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String authority = getArguments() != null ? getArguments().getString("serviceAuthority") : null;
        if (!TextUtils.isEmpty(authority)) {
            for (String id : Arrays.asList(authority.split(","))) {
                if (!TextUtils.isEmpty(id.trim())) {
                    selectedIds.add(id.trim());
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        itemsView = new LinearLayout(inflater.getContext());
        itemsView.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        itemsView.setPadding(pad, 0, pad, 0);
        scroll.addView(itemsView);
        return scroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loading = Observable.fromCallable(() -> ApiCaller.request(ServiceListReply.class,
                        HttpClientManager.getInstance().createService(SubscribeService.class)
                                .getMediaServiceList(new CommonParams().getMapNotNull())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showServices, e -> reportLoadError());
    }

    private void showServices(ServiceListReply reply) {
        if (itemsView == null) {
            return;
        }
        if (reply == null || !reply.isSuccess() || reply.list == null || reply.list.isEmpty()) {
            reportLoadError();
            return;
        }
        itemsView.removeAllViews();
        List<String> known = new ArrayList<>();
        for (MediaServiceBean service : reply.list) {
            if (service == null || TextUtils.isEmpty(service.getId())) {
                continue;
            }
            final String id = service.getId();
            known.add(id);
            CheckBox box = new CheckBox(itemsView.getContext());
            box.setText(service.getName());
            box.setChecked(selectedIds.contains(id));
            box.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    selectedIds.add(id);
                } else {
                    selectedIds.remove(id);
                }
                reportSelection();
            });
            itemsView.addView(box);
        }
        // a preselected id the server no longer offers cannot be submitted again
        selectedIds.retainAll(known);
        if (dataObserver != null) {
            dataObserver.loadSuccess();
        }
    }

    private void reportSelection() {
        if (dataObserver == null) {
            return;
        }
        StringBuilder authority = new StringBuilder();
        for (String id : selectedIds) {
            authority.append(id).append(',');
        }
        dataObserver.serviceItemSelect(authority.toString());
    }

    private void reportLoadError() {
        if (dataObserver != null) {
            dataObserver.loadDataError();
        }
    }

    @Override
    public void onDestroyView() {
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
        itemsView = null;
        super.onDestroyView();
    }
}
