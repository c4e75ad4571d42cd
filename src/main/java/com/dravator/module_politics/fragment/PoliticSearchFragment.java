/*
 * The politics results of the app's search screen (route /politics/politicSearchFragment;
 * arguments "searchKey" and "type", the kind of question). When it first becomes visible it asks
 * getOpenQaList for the public questions of that kind matching the key, up to PAGE_SIZE, and
 * lists them; a tap opens the question.
 */
package com.dravator.module_politics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.module_politics.widget.QaListView;

import app.api.PoliticsRepository;
import app.permission.BaseFragment2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/politics/politicSearchFragment")
public class PoliticSearchFragment extends BaseFragment2 {

    public static final String ARG_SEARCH_KEY = "searchKey";
    public static final String ARG_TYPE = "type";
    /**
     * Only page 1 is requested, so at most 50 matches show.
     */
    public static final int PAGE_SIZE = 50;

    /**
     * Set only between onCreateView and onDestroyView. show checks it for null.
     */
    private QaListView listView;
    private Disposable loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new QaListView(inflater.getContext());
        return listView;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        search();
    }

    private void search() {
        // Disposes an older request so that only the latest answer reaches show.
        if (loading != null) {
            loading.dispose();
        }
        Bundle args = getArguments();
        final GetOpenQaListParams params = new GetOpenQaListParams();
        // A missing argument bundle or key sends an empty keyword. Unlike the activity's search,
        // this method does not check for an empty key.
        params.setKeyword(args != null ? args.getString(ARG_SEARCH_KEY, "") : "");
        // A missing type gives 0.
        params.setPoliticType(args != null ? args.getInt(ARG_TYPE, 0) : 0);
        params.setPageNum(1);
        params.setPageSize(PAGE_SIZE);
        // requireContext throws if the fragment is not attached when the search starts.
        final PoliticsRepository repository = new PoliticsRepository(requireContext().getApplicationContext());
        // The fetch blocks on an io thread and its result comes back on the main thread. Errors,
        // including a null result, become show(null).
        loading = Observable.fromCallable(() -> repository.fetchOpenQaList(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> show(null));
    }

    private void show(GetOpenQaListResponse response) {
        // Skips an answer that arrives after the view has been destroyed.
        if (listView == null) {
            return;
        }
        boolean ok = response != null && response.isSuccess();
        // On failure the list receives null and the failure text. On success it receives the
        // server's list with the "nothing found" text.
        listView.setQuestions(ok ? response.getList() : null, ok ? "没有找到相关内容" : "加载失败");
    }

    @Override
    public void onDestroyView() {
        // Disposing and nulling prevents a late answer from reaching a view that no longer exists,
        // and lets a later search start clean.
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
        listView = null;
        super.onDestroyView();
    }
}
