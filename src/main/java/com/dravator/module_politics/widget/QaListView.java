/*
 * A plain list of politics questions (QaBean) for the screens that only list them: each row shows
 * the title and, below it, the creation time and the unit handling it. A tap opens the question's
 * detail screen (/politics/politicDetailActivity with its contentId). An empty list shows the
 * given empty text instead of rows.
 */
package com.dravator.module_politics.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.politics.QaBean;

import java.util.ArrayList;
import java.util.List;

public class QaListView extends FrameLayout {

    private final List<QaBean> questions = new ArrayList<>();
    private final ArrayAdapter<QaBean> adapter;
    private final TextView emptyView;

    public QaListView(Context context) {
        super(context);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<QaBean>(context, android.R.layout.simple_list_item_2, android.R.id.text1, questions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                QaBean qa = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(qa != null ? qa.getTitle() : "");
                ((TextView) row.findViewById(android.R.id.text2)).setText(qa != null ? subtitle(qa) : "");
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            QaBean qa = position < questions.size() ? questions.get(position) : null;
            if (qa != null && !TextUtils.isEmpty(qa.getId())) {
                ARouter.getInstance().build("/politics/politicDetailActivity").withString("contentId", qa.getId()).navigation(getContext());
            }
        });
        emptyView = new TextView(context);
        emptyView.setGravity(android.view.Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
    }

    private static String subtitle(QaBean qa) {
        String time = qa.getCreatetime() != null ? qa.getCreatetime() : "";
        String unit = qa.getHandleUnitName() != null ? qa.getHandleUnitName() : "";
        return TextUtils.isEmpty(unit) ? time : time + "  " + unit;
    }

    /** Replaces the rows; null counts as empty. emptyText shows when there is none. */
    public void setQuestions(List<QaBean> list, String emptyText) {
        questions.clear();
        if (list != null) {
            questions.addAll(list);
        }
        emptyView.setText(emptyText);
        adapter.notifyDataSetChanged();
    }
}
