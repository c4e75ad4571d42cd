/*
 * One tab of the check-in list (PunchTheClockActivity): position 0 lists the user's unfinished
 * tasks of the day, position 1 the finished ones, for the host's check-in time range, from the
 * server. Each list reports its count to the host (inComplete for 0, completed for 1). An
 * unfinished row's check-in button checks the task in; once the server has kept it a
 * TaskCompletedEvent goes on the BroadcastEventBus, and on that event (wherever the task was
 * completed) both tabs ask for their lists again, so the task moves over.
 */
package me.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.FlowLiveDataConversions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.BroadcastEventBus;
import com.dravator.basic.dao.model.params.user.PunchTheClockParams;
import com.dravator.basic.dao.model.response.user.PunchTheClockTaskResponse;
import com.dravator.basic.dao.presenter.user.PunchTheClockPresenter;
import com.dravator.basic.dao.wrapper.user.PunchTheClockWrapper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.me.adapter.PunchTheClockAdapter;
import app.permission.BaseListFragment;
import event.TaskCompletedEvent;
import util.ToastHelper;

public class PunchTheClockFragment extends BaseListFragment<FragmentBaseNewsListBinding>
        implements PunchTheClockWrapper.View, OnItemChildClickListener {

    /** The host's tab titles follow these counts. */
    public interface TaskCountListener {
        void completed(int num);

        void inComplete(int num);
    }

    /** 0 unfinished tasks, 1 finished ones; also the state the list asks for. */
    public int position;
    public String startTime;
    public String endTime;
    public TaskCountListener listener;
    public PunchTheClockWrapper.Presenter presenter;

    public PunchTheClockFragment setParams(int position, String startTime, String endTime) {
        this.position = position;
        this.startTime = startTime;
        this.endTime = endTime;
        return this;
    }

    public void setListener(TaskCountListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        PunchTheClockAdapter tasks = new PunchTheClockAdapter();
        tasks.setOnItemChildClickListener(this);
        return tasks;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new PunchTheClockPresenter(context, this);
        FlowLiveDataConversions.asLiveData(BroadcastEventBus.events).observe(this, event -> {
            if (event instanceof TaskCompletedEvent) {
                requestTasks();
            }
        });
        requestTasks();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestTasks();
    }

    public void requestTasks() {
        PunchTheClockParams params = new PunchTheClockParams();
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setState(position);
        presenter.requestTaskList(params);
    }

    @Override
    public void handleTaskList(PunchTheClockTaskResponse response) {
        finishRefreshLayout();
        List<PunchTheClockTaskResponse> list = response.getList() != null ? response.getList() : new ArrayList<>();
        adapter.setList(list);
        noMoreData(true);
        if (list.isEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
        if (listener != null && position == 0) {
            listener.inComplete(list.size());
        } else if (listener != null) {
            listener.completed(list.size());
        }
    }

    /** The check-in button of an unfinished task. */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PunchTheClockParams params = new PunchTheClockParams();
        params.setTaskId(((PunchTheClockTaskResponse) adapter.getItem(position)).getId());
        params.setState(1);
        presenter.punchTheClock(params);
    }

    @Override
    public void handlePunchTheClock(PunchTheClockParams params, CommonResponse response) {
        BroadcastEventBus.post(new TaskCompletedEvent(params.getTaskId()));
    }

    @Override
    public void setPresenter(PunchTheClockWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        finishRefreshLayout();
        ToastHelper.show(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
