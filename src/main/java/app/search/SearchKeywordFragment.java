/*
 * Shows keyword suggestions for a search term passed in the fragment arguments. initData fetches
 * the suggestions once through MainApi and hands them to a SearchKeywordAdapter. The empty
 * layout's error type follows the request. A tapped suggestion is forwarded to an
 * AuxiliaryClickListener set by the host, and 50 ms later setList is called on the adapter with null.
 */
package app.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.support.NetworkUtils;
import util.ToastHelper;

import com.dravator.basic.dao.model.params.main.EntrySearchParams;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.main.R;

import app.api2.MainApi;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import network.HttpClientManager;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.LifecycleTransformer;

import io.reactivex.disposables.Disposable;

import app.permission.BaseFragment2;

import mode.ListMode;

import state.PageState;

import adapters.SearchKeywordAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

public class SearchKeywordFragment extends BaseFragment2 {

    /**
     * The key is stored under search_key, which initData reads back.
     */
    public static SearchKeywordFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("search_key", key);
        SearchKeywordFragment fragment = new SearchKeywordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new SearchKeywordAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void handlePageState(PageState state) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            String key = getArguments().getString("search_key");
            // An empty key skips the request, but the adapter still receives the key through
            // setKeyword below.
            if (!TextUtils.isEmpty(key)) {
                // Error type 2 is set before the request. updateErrorState, which is handed to doFinally,
                // later picks 1, 3 or 4 from the request outcome and the adapter's item count.
                loadFailed = false;
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                EntrySearchParams params = new EntrySearchParams(key);
                HttpClientManager.getInstance().createService(MainApi.class)
                        .searchKeyword(params.getMapNotNull())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(LifecycleTransformer.bindContext(context))
                        .doFinally(this::updateErrorState)
                        .subscribe(new Observer<SearchKeywordResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SearchKeywordResponse response) {
                                // A null or failed response leaves the adapter untouched. A
                                // successful one with null or empty data passes an empty list to
                                // setList rather than null.
                                if (response != null && response.isSuccess()) {
                                    List<String> fields = response.getData();
                                    if (fields != null && !fields.isEmpty()) {
                                        ((SearchKeywordAdapter) listAdapter).setList(fields);
                                    } else {
                                        ((SearchKeywordAdapter) listAdapter).setList(new ArrayList<>());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadFailed = true;
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            ((SearchKeywordAdapter) listAdapter).setKeyword(key);
        }
    }

    private boolean loadFailed;

    private void updateErrorState() throws Exception {
        if (listAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(loadFailed ? 1 : 3);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // ListMode.NONE is set, and the text and image shown when a search finds nothing are
        // configured.
        setListMode(ListMode.NONE);
        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    /**
     * Implemented by the host to receive a tapped suggestion. Without one, a tap only runs the
     * base handling and the checks in onItemClick.
     */
    public interface AuxiliaryClickListener {
        void onAuxiliaryClick(String key);
    }

    public AuxiliaryClickListener auxiliaryClickListener;

    public AuxiliaryClickListener getAuxiliaryClickListener() {
        return auxiliaryClickListener;
    }

    public void setAuxiliaryClickListener(AuxiliaryClickListener auxiliaryClickListener) {
        this.auxiliaryClickListener = auxiliaryClickListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        super.onItemClick(adapter, view, position);
        String keyword = (String) adapter.getItem(position);
        // An empty suggestion is rejected with a toast. With no network the empty layout gets
        // error type 1. In both cases the listener is not called.
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.show("搜索内容不能为空");
            return;
        }
        if (!NetworkUtils.isConnected(context)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        if (getAuxiliaryClickListener() != null) {
            getAuxiliaryClickListener().onAuxiliaryClick(keyword);

            // setList(null) is deferred until the listener has received the keyword.
            D_postClear(adapter);
        }
    }

    private void D_postClear(BaseQuickAdapter adapter) {
        // postDelayed queues the call on the RecyclerView's handler to run 50 ms later, after the
        // current click has been dispatched.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setList(null);
            }
        }, 50);
    }
}
