/*
 * The channel editor (route /news/changeChannel, opened by the home page's channel button): the
 * user's channels (the fixed and subscribed ones of "channelList", which the home strip shows; the
 * shown one at "selectIndex") over the others (the rest of it and of the home tab's channel
 * "channelId", loaded through ChannelUtil). A tap on another channel adds it (subscribed); in
 * edit mode a tap on one of mine removes it (fixed channels stay) and a long press drags it to a
 * new place; outside edit mode a tap picks it and closes. Closing hands a ChannelListChangeEvent
 * (mine then the others, the picked channel, whether the list changed) to the home page through
 * ChannelUtil and RESULT_OK, which MainFragment applies and caches.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import helper.ChannelUtil;

@Route(path = "/news/changeChannel")
public class ChangeChannelActivity extends AppCompatActivity {

    public final List<ChannelBean> mine = new ArrayList<>();
    public final List<ChannelBean> others = new ArrayList<>();
    public ChannelBean selected;
    public boolean editing;
    public boolean changed;
    public TextView editText;
    public Grid mineAdapter;
    public Grid othersAdapter;

    /** A grid of channel names. */
    public static class Grid extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
        Grid(List<ChannelBean> data) {
            super(R.layout.item_change_channel, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
            holder.setText(R.id.tv_channel_name, item.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_channel);
        List<ChannelBean> list = getIntent().getParcelableArrayListExtra("channelList");
        if (list != null) {
            for (ChannelBean c : list) {
                // the home strip shows the fixed and subscribed channels; the rest are the others
                (c.getIsFixed() == 1 || c.getIsDefaultSub() == 1 ? mine : others).add(c);
            }
        }
        int index = getIntent().getIntExtra("selectIndex", 0);
        selected = index >= 0 && index < mine.size() ? mine.get(index) : null;
        editText = findViewById(R.id.tv_edit);
        editText.setOnClickListener(v -> {
            editing = !editing;
            editText.setText(editing ? "完成" : "编辑");
        });
        mineAdapter = new Grid(mine);
        othersAdapter = new Grid(others);
        RecyclerView mineGrid = grid(R.id.rv_my_channel, mineAdapter);
        grid(R.id.rv_other_channel, othersAdapter);
        mineAdapter.setOnItemClickListener((adapter, view, position) -> onMineClick(position));
        othersAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChannelBean added = others.remove(position);
            added.setIsDefaultSub(1);
            mine.add(added);
            changed = true;
            refresh();
        });
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return editing;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                move(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(mineGrid);
        ChannelListParams params = new ChannelListParams();
        params.setPid(getIntent().getStringExtra("channelId"));
        ChannelUtil.requestChannelList(this, params, (ChannelUtil.ChannelListCallback) result -> {
            if (result != null && result.getList() != null) {
                for (ChannelBean c : result.getList()) {
                    if (!mine.contains(c) && !others.contains(c)) {
                        others.add(c);
                    }
                }
                refresh();
            }
        });
    }

    private RecyclerView grid(int id, Grid adapter) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new GridLayoutManager(this, 4));
        view.setAdapter(adapter);
        return view;
    }

    private void refresh() {
        mineAdapter.notifyDataSetChanged();
        othersAdapter.notifyDataSetChanged();
    }

    /** Editing, one of mine leaves the list (a fixed one stays); else it is picked. */
    public void onMineClick(int position) {
        ChannelBean channel = mine.get(position);
        if (!editing) {
            selected = channel;
            finish();
        } else if (channel.getIsFixed() != 1) {
            channel.setIsDefaultSub(0);
            others.add(0, mine.remove(position));
            changed = true;
            refresh();
        }
    }

    /** My channel at from is put at to. */
    public void move(int from, int to) {
        if (from < 0 || to < 0 || from >= mine.size() || to >= mine.size() || from == to) {
            return;
        }
        mine.add(to, mine.remove(from));
        changed = true;
        mineAdapter.notifyItemMoved(from, to);
    }

    @Override
    public void finish() {
        if (selected != null && !mine.contains(selected)) {
            selected = mine.isEmpty() ? null : mine.get(0);
        }
        List<ChannelBean> all = new ArrayList<>(mine);
        all.addAll(others);
        ChannelUtil.setChannelListChangeEvent(new ChannelListChangeEvent(all, selected, changed));
        setResult(RESULT_OK);
        super.finish();
    }
}
