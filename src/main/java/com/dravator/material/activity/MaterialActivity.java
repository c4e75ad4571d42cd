/*
 * The material library (route /material/MaterialActivity): the materials from the server, one row
 * each by title (or address when untitled). A tap opens MaterialDetailActivity with that
 * material; the last row, "上传素材", opens MaterialUploadActivity, and the list is read again
 * when the upload screen comes back with RESULT_OK.
 */
package com.dravator.material.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.material.MaterialRequests;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/material/MaterialActivity")
public class MaterialActivity extends AppCompatActivity {

    private static final int REQUEST_UPLOAD = 1;
    private static final String UPLOAD_ROW = "上传素材";

    private final List<MaterialRequests.MaterialItem> materials = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("素材库");
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < materials.size()) {
                startActivity(MaterialDetailActivity.intentFor(this, materials.get(position)));
            } else {
                startActivityForResult(new Intent(this, MaterialUploadActivity.class), REQUEST_UPLOAD);
            }
        });
        setContentView(listView);
        load();
    }

    private void load() {
        if (loading != null) {
            loading.dispose();
        }
        loading = Observable.fromCallable(() -> MaterialRequests.materials(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> {
                    show(new ArrayList<>());
                    Toast.makeText(this, "素材加载失败", Toast.LENGTH_SHORT).show();
                });
    }

    private void show(List<MaterialRequests.MaterialItem> items) {
        materials.clear();
        materials.addAll(items);
        adapter.clear();
        for (MaterialRequests.MaterialItem item : items) {
            adapter.add(!TextUtils.isEmpty(item.title) ? item.title : String.valueOf(item.url));
        }
        adapter.add(UPLOAD_ROW);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPLOAD && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }
}
