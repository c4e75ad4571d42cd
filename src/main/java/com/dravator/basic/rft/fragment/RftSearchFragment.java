/*
 * The radio/TV results of the app's search screen (route /rft/rftSerachFragment; arguments
 * "searchKey" and "type", 1 TV or 2 radio). When it first becomes visible it asks for the live
 * channels of that kind whose programmes match the key (the radio/TV tab's live-list call, with
 * the keyword) and lists them with the tab's channel cards; a tap opens the channel as the tab
 * does (RFTFragment.skipChannelDetail).
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import app.permission.BaseFragment2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;
import rftadapter.LiveProgramAdapter;

@Route(path = "/rft/rftSerachFragment")
public class RftSearchFragment extends BaseFragment2 {

    private LiveProgramAdapter adapter;
    private Disposable loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new LiveProgramAdapter(inflater.getContext());
        adapter.setOnItemClickListener((position, item, view) ->
                RFTFragment.skipChannelDetail((RTFLiveBean) item, getArguments() == null ? 1 : getArguments().getInt("type", 1)));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        Bundle args = getArguments();
        LiveListParams params = new LiveListParams();
        params.setType(args == null ? 1 : args.getInt("type", 1));
        params.setKeyword(args == null ? null : args.getString("searchKey"));
        if (loading != null) {
            loading.dispose();
        }
        loading = Observable.fromCallable(() -> ApiCaller.parse(LiveListResult.class,
                        HttpClientManager.getInstance().createService(ChatApiService.class).getRTFLiveList(params.getMapNotNull())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> adapter.setData(true, result.getList()), Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
        super.onDestroyView();
    }
}
