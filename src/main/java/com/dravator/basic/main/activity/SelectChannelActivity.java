/*
 * Shows channels in a three-column list. Tapping one passes a ChannelSelectEvent carrying that
 * channel to EventBus.getDefault().post and then closes the screen. Tapping the toolbar closes the screen without
 * sending a choice.
 */
package com.dravator.basic.main.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;

import news.reporter.BaseAdapter2;

import org.greenrobot.eventbus.EventBus;

import news.reporter.ChannelItemAdapter;

@Route(path = "/main/selectChannelActivity")
public class SelectChannelActivity extends BaseActivity {

    /**
     * initRecChannel dereferences this field, so it must already be bound when initView2 runs.
     */
    @BindView(R.id.rec_channel)
    public LRecyclerView recChannel;

    public ChannelItemAdapter channelAdapter;
    public ArrayList<ChannelBean> channelList;

    @Override
    public void initView2() {
        // This is null when the intent carries no "channel" list.
        channelList = getIntent().getParcelableArrayListExtra("channel");
        initRecChannel();
    }

    public final void initRecChannel() {
        // The span count of 3 gives three columns. The manager is declared as a
        // LinearLayoutManager, and the vertical orientation set next matches the grid's default.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recChannel.setLayoutManager(gridLayoutManager);
        channelAdapter = new ChannelItemAdapter(context, channelList);
        // The RecyclerView receives the LRecyclerViewAdapter wrapper, while the click listener is registered on
        // the inner ChannelItemAdapter.
        recChannel.setAdapter(new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(channelAdapter));
        channelAdapter.setOnItemClickListener(new BaseAdapter2.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item, View view) {
                // The cast throws ClassCastException if an item is not a ChannelBean. The event is
                // sent before finish, so it goes out even though the screen then closes.
                ChannelBean channel = (ChannelBean) item;
                EventBus.getDefault().post(new ChannelSelectEvent(channel));
                finish();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_select_channel;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @OnClick(R.id.toolbar)
    public void onViewClicked() {
        finish();
    }
}
