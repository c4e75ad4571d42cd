/*
 * Picks the activity a new short video or material is filed under (route
 * /material/ActivityChooseActivity), opened for a result. It lists the activities from the server,
 * with "不关联活动" on top, and marks the one passed in ACTIVITY_ID. A tap returns RESULT_OK with
 * ACTIVITY_ID and ACTIVITY_NAME of the picked activity (both "" for no activity); back returns
 * nothing. FROM_PAI (opened from the short-video form) only changes the title.
 */
package com.dravator.material.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.material.MaterialRequests;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/material/ActivityChooseActivity")
public class ActivityChooseActivity extends AppCompatActivity {

    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String ACTIVITY_NAME = "ACTIVITY_NAME";
    public static final String FROM_PAI = "FROM_PAI";
    private static final String NO_ACTIVITY = "不关联活动";

    private final List<MaterialRequests.ActivityItem> activities = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private String chosenId;
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chosenId = getIntent().getStringExtra(ACTIVITY_ID);
        setTitle(getIntent().getBooleanExtra(FROM_PAI, false) ? "关联活动" : "选择活动");
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        adapter.add(NO_ACTIVITY);
        listView.setAdapter(adapter);
        listView.setItemChecked(0, TextUtils.isEmpty(chosenId));
        listView.setOnItemClickListener((parent, view, position, id) -> choose(position));
        setContentView(listView);
        loading = Observable.fromCallable(() -> MaterialRequests.activities(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> show(new ArrayList<>()));
    }

    private void show(List<MaterialRequests.ActivityItem> items) {
        activities.clear();
        activities.addAll(items);
        adapter.clear();
        adapter.add(NO_ACTIVITY);
        adapter.addAll(MaterialRequests.names(items));
        adapter.notifyDataSetChanged();
        for (int i = 0; i < activities.size(); i++) {
            if (!TextUtils.isEmpty(chosenId) && TextUtils.equals(chosenId, activities.get(i).id)) {
                listView.setItemChecked(i + 1, true);
            }
        }
    }

    private void choose(int position) {
        Intent result = new Intent();
        if (position == 0 || position > activities.size()) {
            result.putExtra(ACTIVITY_ID, "").putExtra(ACTIVITY_NAME, "");
        } else {
            MaterialRequests.ActivityItem item = activities.get(position - 1);
            result.putExtra(ACTIVITY_ID, item.id).putExtra(ACTIVITY_NAME, item.displayName());
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }
}
