/*
 * My reading history (/me/HistoryActivity): the items recorded by BrowseHistoryHelper.save, newest
 * first, each with its title and the time it was read. A tap reopens the item through
 * NavigationHelper.openNewsDetail; the right title-bar button empties the history after a
 * confirmation. An empty history shows the empty layout. The views and clicks are bound by
 * HistoryActivity_ViewBinding (layout activity_history).
 */
package com.dravator.basic.me.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.support.NavigationHelper;
import helper.BrowseHistoryHelper;

/**
 * initView2 uses leftBtn, rightBtn, titleTv, recyclerView and emptyView straight away, so they
 * must already be bound when it is called. The adapter is created with the activity and lives as
 * long as it does.
 */
@Route(path = "/me/HistoryActivity")
public class HistoryActivity extends BaseActivity {

    public ImageButton leftBtn;
    public ImageButton rightBtn;
    public TextView titleTv;
    public SwipeRecyclerView recyclerView;
    public EmptyLayout emptyView;

    public final HistoryAdapter adapter = new HistoryAdapter();

    @Override
    public int getContentView() {
        return R.layout.activity_history;
    }

    @Override
    public void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);
        // The right button gets a platform delete icon, and its clicks arrive in onViewClicked.
        rightBtn.setImageResource(android.R.drawable.ic_menu_delete);
        titleTv.setText("浏览历史");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload while the list view is not yet bound. Otherwise each
        // return to the screen rereads the history, picking up items read meanwhile.
        if (recyclerView != null) {
            loadHistory();
        }
    }

    private void loadHistory() {
        // The order returned by getAll is the order shown. setEntries copies it and treats null as
        // empty, so a null history shows the no-content state.
        adapter.setEntries(BrowseHistoryHelper.getAll());
        emptyView.setErrorType(adapter.getItemCount() == 0 ? EmptyLayout.NO_CONTENT
                : EmptyLayout.HIDE_LAYOUT);
    }

    /** Clicks on left_btn, right_btn and empty_view, wired by HistoryActivity_ViewBinding. */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // With nothing to clear, no dialog is shown.
            if (adapter.getItemCount() == 0) {
                return;
            }
            new AlertDialog.Builder(this)
                    .setMessage("确定清空浏览历史吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("清空", (dialog, which) -> {
                        // Clearing happens only from the positive button; the negative button just
                        // closes the dialog.
                        BrowseHistoryHelper.clear();
                        loadHistory();
                    })
                    .show();
        } else if (id == R.id.empty_view) {
            // A tap on the empty layout retries the load.
            loadHistory();
        }
    }

    private void open(BrowseHistoryHelper.Entry entry) {
        // A NewsItemBean is rebuilt from the stored entry's id, content type, title, url and
        // radio-television data, which are the only fields openNewsDetail is given.
        NewsItemBean item = new NewsItemBean(entry.id, entry.contentType);
        item.setTitle(entry.title);
        item.setUrl(entry.url);
        item.setRadioTelevisionBean(entry.radioTelevisionBean);
        NavigationHelper.openNewsDetail(this, item);
    }

    /** Rows of two lines: the title and the time the item was read. */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Row> {
        /**
         * entries mirrors the last history read and is never handed out of the adapter.
         */
        private final List<BrowseHistoryHelper.Entry> entries = new ArrayList<>();

        public void setEntries(List<BrowseHistoryHelper.Entry> list) {
            entries.clear();
            if (list != null) {
                entries.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // 14dp converted to pixels for this screen: 14 at density 1, or 42 at density 3. The
            // time line gets half of that as its top padding.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    context.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            // RecyclerView.LayoutParams make the row fill the list's width and wrap its height.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            title.setTextSize(16);
            title.setTextColor(Color.parseColor("#333333"));
            title.setMaxLines(2);
            TextView time = new TextView(context);
            time.setTextSize(12);
            time.setTextColor(Color.parseColor("#999999"));
            time.setPadding(0, pad / 2, 0, 0);
            row.addView(title);
            row.addView(time);
            return new Row(row, title, time);
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            BrowseHistoryHelper.Entry entry = entries.get(position);
            // An entry with no title falls back to its url. A time of 0 or less shows an empty
            // line rather than being formatted.
            holder.title.setText(TextUtils.isEmpty(entry.title) ? entry.url : entry.title);
            holder.time.setText(entry.time > 0
                    ? DateFormat.format("yyyy-MM-dd HH:mm", entry.time) : "");
            // The click listener is set on every bind so a recycled row opens the entry now at its
            // position.
            holder.itemView.setOnClickListener(v -> open(entry));
        }

        /**
         * Row holds the two text views made in onCreateViewHolder so binding doesn't have to
         * search for them.
         */
        public class Row extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView time;

            Row(View itemView, TextView title, TextView time) {
                super(itemView);
                this.title = title;
                this.time = time;
            }
        }
    }
}
