/*
 * Issue picker of the e-paper: lists, by name, the issues ReadNewsFragment hands to
 * startPaperActivity (passed as JSON in the intent). Tapping one makes it ReadNewsFragment's
 * current issue (the static lastPeriodBean) and sets isSelected, so the paper page loads that
 * issue when it resumes; the picker then closes. The back button closes it without a choice.
 */
package com.dravator.basic.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.ReadNewsFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SelectedNewsPaperActivity extends BaseActivity {

    public static final String EXTRA_PERIOD_LIST = "periodList";

    public ArrayList<LastPeriodBean> periodList = new ArrayList<>();

    public static void startPaperActivity(Context context, ArrayList<LastPeriodBean> periodList) {
        Intent intent = new Intent(context, SelectedNewsPaperActivity.class);
        intent.putExtra(EXTRA_PERIOD_LIST, new Gson().toJson(periodList));
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_selected_news_paper;
    }

    @Override
    public void initView2() {
        String json = getIntent().getStringExtra(EXTRA_PERIOD_LIST);
        if (!TextUtils.isEmpty(json)) {
            List<LastPeriodBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<LastPeriodBean>>() { }.getType());
            if (list != null) {
                periodList.addAll(list);
            }
        }
        List<String> names = new ArrayList<>();
        for (LastPeriodBean bean : periodList) {
            names.add(bean.getName());
        }
        ListView listView = findViewById(R.id.lv_paper_period);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ReadNewsFragment.lastPeriodBean = periodList.get(position);
            ReadNewsFragment.isSelected = true;
            finish();
        });
        findViewById(R.id.iv_paper_back).setOnClickListener(v -> finish());
    }
}
