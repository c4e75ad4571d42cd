/*
 * The points history tab of IntegralDetailActivity (/me/activity/IntegralFragment): the user's
 * point movements from MainRepository.fetchIntegralDetail, one IntegralMultiTypeAdapter row each
 * (what for, when, the points). The first load runs when the tab first shows; a pull or a tap on
 * the error state loads again. IntegralDaysTaskFragment lists the daily tasks the same way.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.api.CacheStore;
import app.api.MainRepository;
import app.me.adapter.IntegralMultiTypeAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import news.reporter.BaseAdapter2;

@Route(path = "/me/activity/IntegralFragment")
public class IntegralFragment extends BaseLRecyclerViewFragment {

    private final CompositeDisposable calls = new CompositeDisposable();

    @Override
    public BaseAdapter2 createAdapter() {
        return new IntegralMultiTypeAdapter<>(getContext());
    }

    @Override
    public void loadData() {
        load(() -> {
            IntegralDetailBaseResponse reply = repository().fetchIntegralDetail(new IntegralDetailParams());
            return new Page(reply, reply.getList());
        });
    }

    @Override
    public void itemClick(int position, Object item, View view) {
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public MainRepository repository() {
        return new MainRepository(mContext, new CacheStore(mContext));
    }

    /** A reply and the rows it holds. */
    public static class Page {
        final BaseResponse reply;
        final List<?> rows;

        public Page(BaseResponse reply, List<?> rows) {
            this.reply = reply;
            this.rows = rows != null ? rows : new ArrayList<>();
        }
    }

    /** Runs the request off the main thread and shows its rows, or the error state. */
    public void load(Callable<Page> request) {
        recyclerView.setLoadMoreEnabled(false); // the reply holds every row: no next page to load at the end
        calls.add(Observable.fromCallable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    if (!page.reply.isSuccess()) {
                        handleError(page.reply.status, page.reply.msg);
                        return;
                    }
                    hideLoading();
                    adapter.setData(new ArrayList<>(page.rows));
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    if (page.rows.isEmpty()) {
                        showEmptyLayout();
                    } else {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                }, e -> handleError(-1, e.getMessage())));
    }

    @Override
    public void onDestroy() {
        calls.clear();
        super.onDestroy();
    }
}
