/*
 * The logged-in user's own questions of one kind (route /politics/MyPoliticsFragment; argument
 * "politicType", 0 when absent), listed through getQaList, newest page first, up to PAGE_SIZE rows.
 * A tap opens the question. The list is read again each time the fragment comes back to the
 * screen, so a question just added shows up.
 */
package com.dravator.module_politics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.module_politics.widget.QaListView;

import app.api.PoliticsRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/politics/MyPoliticsFragment")
public class MyPoliticsFragment extends Fragment {

    public static final String ARG_POLITIC_TYPE = "politicType";
    /**
     * Only page 1 is requested, so at most 50 questions show.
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
        // The list view is built in code; no layout file is inflated.
        listView = new QaListView(inflater.getContext());
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, including the first one. Coming back from a question or from
        // adding one therefore shows fresh data.
        load();
    }

    private void load() {
        // Drops any load still running, so two resumes in a row leave only the newer request.
        if (loading != null) {
            loading.dispose();
        }
        final GetQaListParams params = new GetQaListParams();
        // Missing arguments or a missing key both give type 0.
        params.setPoliticType(getArguments() != null ? getArguments().getInt(ARG_POLITIC_TYPE, 0) : 0);
        params.setPageNum(1);
        params.setPageSize(PAGE_SIZE);
        // requireContext throws when the fragment is detached. It is safe to call from onResume,
        // where the fragment is attached.
        final PoliticsRepository repository = new PoliticsRepository(requireContext().getApplicationContext());
        loading = Observable.fromCallable(() -> repository.fetchQaList(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> show(null));
    }

    private void show(GetQaListResponse response) {
        // Guards against an answer that reaches the main thread after the view has been destroyed.
        if (listView == null) {
            return;
        }
        boolean ok = response != null && response.isSuccess();
        // On failure the list receives null and the failure text. On success it receives the
        // server's list, which may itself be null, with the "no content" text.
        listView.setQuestions(ok ? response.getList() : null, ok ? "暂无内容" : "加载失败");
    }

    @Override
    public void onDestroyView() {
        // Disposing and nulling here means the next onResume starts a clean load. Nulling listView
        // releases the destroyed view.
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
        listView = null;
        super.onDestroyView();
    }
}
