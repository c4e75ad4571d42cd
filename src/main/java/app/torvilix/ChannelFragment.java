/*
 * Lists a channel's sub-channels in a three-column grid: initData fetches the channel list by
 * channelCode, passes a non-empty result to the adapter's setList, and shows error type 3 for an empty
 * or missing list. Tapping an item routes by its channel type, either to
 * NavigationHelper.openChannel or to the substation detail screen with the channel attached.
 */
package app.torvilix;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;

import ralreno.SpaceItemDecoration;

import app.support.NavigationHelper;

import io.reactivex.Observer;

import java.util.List;

import app.api2.MainApi;

import network.HttpClientManager;

import app.permission.BaseFragment2;

import utils.DensityUtils;

import listadapter.ChannelAdapter;

import util.LifecycleTransformer;

import io.reactivex.disposables.Disposable;

import state.PageState;

import state.LoadState;

import mode.ListMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

/**
 * 分站
 */
public class ChannelFragment extends BaseFragment2 {

    public String channelCode;

    /**
     * Stores the code under "channelCode", the key initBundle reads back.
     */
    public static ChannelFragment newInstance(String channelCode) {
        Bundle bundle = new Bundle();
        bundle.putString("channelCode", channelCode);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelCode = bundle.getString("channelCode");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Error type 2 shows until a response arrives; onNext then sets 4, or 3 when the list is
        // empty, and a failed request sets 1 (network error).
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        HttpClientManager.getInstance()
                .createService(MainApi.class)
                .fetchChannelListRx(String.format("https://channel.example/json/channel/%s.channeljson", channelCode))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.create(context))
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onNext(ChannelListResult value) {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        // A null value leaves error type 4 with the adapter unchanged.
                        if (value != null) {
                            List<ChannelBean> channelList = value.getList();
                            if (channelList == null || channelList.isEmpty()) {
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                                return;
                            }
                            adapter.setList(channelList);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        setState(LoadState.NONE);
        // The sub-stations come whole in one reply: nothing to pull in again or load at the end.
        setListMode(ListMode.NONE);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Three equal columns; the item decoration adds spacing of 20dp and 10dp converted to
        // pixels.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new SpaceItemDecoration(DensityUtils.dp2px(context, 20f), DensityUtils.dp2px(context, 10f));
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ChannelAdapter();
    }

    @Override
    public void onPageStateChanged(PageState state) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // getItem must return a ChannelBean, since it is cast and dereferenced without a check.
        ChannelBean bean = (ChannelBean) adapter.getItem(position);
        // Channel type 5 goes to openChannel; every other type opens the detail screen with the
        // bean passed as the "channel" parcelable.
        if (bean.getChannelType() == 5) {
            NavigationHelper.openChannel(context, bean);
        } else {
            Bundle bd = new Bundle();
            bd.putParcelable("channel", bean);
            NavigationHelper.navigate("/main/SubstationDetailActivity", bd);
        }
    }
}
