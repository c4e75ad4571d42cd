/*
 * The detail of a civilisation-practice base, hosted by BaseSubsDetailsActivity with the base
 * (BaseListBean) under detail_result: the base's name, the user's subscriptions at it for the
 * coming week (MySubsParams, today to six days on) and their history as of today
 * (MySubsHistoryParams), each row with its title, text and time. A failed request is toasted.
 */
package com.dravator.basic.civilization.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.PracticeListAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.response.practice.BaseListBean;
import com.dravator.basic.dao.model.response.practice.PracticeListResponse;
import com.dravator.basic.dao.presenter.practice.PracticePresenter;
import com.dravator.basic.dao.wrapper.practice.PracticeWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import util.ToastHelper;

/**
 * Reads the base from the arguments in initView, then sends two requests through the presenter at
 * once; each reply replaces the rows of its own adapter only, so the two lists fill in whichever
 * order the replies come. Without a base argument nothing is filled or requested, and the
 * presenter is destroyed with the fragment.
 */
@Route(path = "/civilization/BaseSubsDetailsFragment")
public class BaseSubsDetailsFragment extends BasePresenterFragment<PracticePresenter> implements PracticeWrapper.View {

    /**
     * Null when the arguments lack detail_result.
     */
    public BaseListBean base;
    /**
     * Both adapters exist from construction and are attached to their lists in initView, before
     * any reply can arrive.
     */
    public PracticeListAdapter subsAdapter = new PracticeListAdapter();
    public PracticeListAdapter historyAdapter = new PracticeListAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_subs_details;
    }

    @Override
    public void setPresenter(PracticeWrapper.Presenter presenter) {
        this.presenter = (PracticePresenter) presenter;
    }

    @Override
    public void initView() {
        base = getArguments() != null ? getArguments().getParcelable("detail_result") : null;
        // Stopping here leaves the name and both lists empty and sends no request.
        if (base == null) {
            return;
        }
        ((TextView) rootView.findViewById(R.id.tv_base_name)).setText(base.getName());
        showList(R.id.rv_subs, subsAdapter);
        showList(R.id.rv_subs_history, historyAdapter);
        // The Locale keeps the digits of the date strings the same on any device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        // The window counts today as its first of seven days; Calendar rolls the month over, so
        // the 28th of a 31-day month ends on the 3rd of the next.
        day.add(Calendar.DAY_OF_MONTH, 6);
        MySubsParams subs = new MySubsParams();
        subs.setBaseId(base.getId());
        // Today is both the start of the subscriptions window and the history's select date.
        subs.setStarDay(today);
        subs.setEndDay(format.format(day.getTime()));
        presenter.requestMySubs(subs);
        MySubsHistoryParams history = new MySubsHistoryParams();
        history.setBaseId(base.getId());
        history.setSelectDate(today);
        presenter.requestMySubsHistory(history);
    }

    private void showList(int id, PracticeListAdapter adapter) {
        RecyclerView list = rootView.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void handleMySubs(PracticeListResponse response) {
        // Replaces all rows with the reply's list.
        subsAdapter.setList(response.getList());
    }

    @Override
    public void handleMySubsHistory(PracticeListResponse response) {
        historyAdapter.setList(response.getList());
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Shows the same toast for a failure of either request; the lists keep what they had.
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
