/*
 * The ranking of the units that answer politics questions (route /politics/PoliticsRankListActivity):
 * one row per unit, best first as getQaIndexList returns them, with its place, name and index.
 * The first PAGE_SIZE units are shown; a failed request says so in place of the list.
 */
package com.dravator.module_politics.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;

import app.api.PoliticsRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/politics/PoliticsRankListActivity")
public class PoliticsRankListActivity extends AppCompatActivity {

    /**
     * A single request for page 1, so at most 100 units ever appear.
     */
    public static final int PAGE_SIZE = 100;

    private ArrayAdapter<String> adapter;
    private TextView emptyView;
    /**
     * The only request this screen makes. It is disposed in onDestroy.
     */
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("问政排行");
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView);
        // The empty view sits over the list and is shown only while there are no rows. Its text
        // stays blank until the answer arrives, so nothing shows while loading.
        root.addView(emptyView);
        listView.setEmptyView(emptyView);
        setContentView(root);

        // The request is built and sent once, in onCreate. The screen has no refresh.
        final GetQaIndexListParams params = new GetQaIndexListParams();
        params.setPageNum(1);
        params.setPageSize(PAGE_SIZE);
        final PoliticsRepository repository = new PoliticsRepository(getApplicationContext());
        // The fetch blocks on an io thread and the result comes back on the main thread. Errors,
        // including a null result, become show(null).
        loading = Observable.fromCallable(() -> repository.fetchQaIndexList(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> show(null));
    }

    private void show(GetQaIndexListResponse response) {
        adapter.clear();
        boolean ok = response != null && response.isSuccess();
        // null either on failure or when a success carries no list. Both cases leave the list
        // empty.
        List<GetQaIndexListResponse.PoliticIndexBean> units = ok ? response.getList() : null;
        if (units != null) {
            // Places count from 1 in the order the server returned. For example, the third unit
            // with index 87.46 reads "3. <name>  87.5". Locale.CHINA keeps the decimal point a
            // dot.
            int place = 1;
            for (GetQaIndexListResponse.PoliticIndexBean unit : units) {
                adapter.add(String.format(Locale.CHINA, "%d. %s  %.1f", place++, unit.getUnitName(), unit.getQaIndex()));
            }
        }
        // A success with no units shows "暂无排行"; a failure shows "加载失败".
        emptyView.setText(ok ? "暂无排行" : "加载失败");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }
}
