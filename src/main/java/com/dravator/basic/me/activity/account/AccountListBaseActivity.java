/*
 * Base of the wallet record lists (cash income, gold income, presents of one item): a title bar,
 * a header the subclass supplies (getHeaderView, shown in fl_header), a month filter row
 * (ll_select) and a pull-to-refresh list of month-grouped rows. The subclass gives the adapter
 * (getAdapter, called once) and loads a page in loadData from mPage, pageSize, mEndTime and
 * cashType; it appends the answer to adapter and sets emptyLayout and refreshLayout itself.
 * refresh starts again from page 1; loading more calls loadData for the next page; changeTextSize
 * shrinks the unit after an amount. The record lists (AccountRecordWrapper) get their pages shown
 * and their failures reported here (handleRecordList, handleError). The presenter named by P is built by BaseActivity.
 * The subclass's ARouter extras (@Autowired) are injected before its views are set up.
 * Layout activity_account_list: left_btn, title_tv, ll_header (fl_header + ll_select with
 * tv_select), refresh_layout (SmartRefreshLayout) holding recycler_view, and empty_layout.
 */
package com.dravator.basic.me.activity.account;

import android.app.DatePickerDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.user.CreateTimeBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.me.adapter.MonthGroupedAdapter;
import util.ToastHelper;

public abstract class AccountListBaseActivity<P extends BasePresenter, A extends MonthGroupedAdapter>
        extends BaseActivity<P> {

    /** Keeps the header (balance and month filter) in view, or lets it hide while the list is scrolled. */
    public static class HeaderLayout {
        private final View view;
        private final RecyclerView list;
        private boolean sticky = true;
        private final RecyclerView.OnScrollListener hideWhenScrolled = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                view.setVisibility(recyclerView.canScrollVertically(-1) ? View.GONE : View.VISIBLE);
            }
        };

        HeaderLayout(View view, RecyclerView list) {
            this.view = view;
            this.list = list;
        }

        public void setSticky(boolean sticky) {
            if (this.sticky == sticky) {
                return;
            }
            this.sticky = sticky;
            if (sticky) {
                list.removeOnScrollListener(hideWhenScrolled);
                view.setVisibility(View.VISIBLE);
            } else {
                list.addOnScrollListener(hideWhenScrolled);
            }
        }

        public View getView() {
            return view;
        }
    }

    public View leftBtn;
    public TextView titleTv;
    public HeaderLayout headerLayout;
    public FrameLayout flHeader;
    public View llSelect;
    public TextView tvSelect;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public A adapter;

    /** Next page to load; loadData sends it and moves it on. */
    public int mPage = 1;
    public int pageSize = 20;
    /** Last day of the chosen month as yyyy-MM-dd, or null for the latest records. */
    public String mEndTime;
    /** Record type filter sent by the subclass; 0 means all. */
    public int cashType;

    @Override
    public int getContentView() {
        return R.layout.activity_account_list;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        flHeader = findViewById(R.id.fl_header);
        llSelect = findViewById(R.id.ll_select);
        tvSelect = findViewById(R.id.tv_select);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.empty_layout);
        headerLayout = new HeaderLayout(findViewById(R.id.ll_header), recyclerView);
        initViews();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> loadData());
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            refresh();
        });
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadData();
    }

    /** Sets up the title bar, the header and the list; subclasses set their title first. */
    public void initViews() {
        leftBtn.setOnClickListener(v -> finish());
        View header = getHeaderView();
        if (header != null) {
            flHeader.addView(header, header.getLayoutParams() != null ? header.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (tvSelect != null) {
            tvSelect.setOnClickListener(v -> chooseMonth());
        }
        adapter = getAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /** The header shown above the list, or null for none. */
    public View getHeaderView() {
        return null;
    }

    /** Builds the list's adapter; called once by initViews. */
    public abstract A getAdapter();

    /** Requests page mPage (and advances it). */
    public abstract void loadData();

    /** Loads again from the first page. */
    public void refresh() {
        mPage = 1;
        refreshLayout.setNoMoreData(false);
        loadData();
        refreshLayout.finishRefresh();
    }

    /**
     * A page of records arrived (the record lists' AccountRecordWrapper.View): appended to the
     * rows, with the empty state when there are none and the no-more state on the last page.
     */
    public void handleRecordList(List<? extends CreateTimeBean> list, boolean nextPage) {
        adapter.addItems(list);
        emptyLayout.setErrorType(adapter.getTotalCount() == 0 ? EmptyLayout.NO_CONTENT : EmptyLayout.HIDE_LAYOUT);
        if (nextPage) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /** A failed page: the error state over an empty list, else a toast over the rows. */
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // The failed page is requested again on the next load.
        mPage--;
        refreshLayout.finishLoadMore(false);
        if (adapter.getTotalCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            ToastHelper.show(message);
        }
    }

    /**
     * Shows an amount with its unit in a smaller size: the leading number (digits, sign, point)
     * keeps the text size and the rest, e.g. "金币" in "120金币", is drawn at half size.
     */
    public CharSequence changeTextSize(String text) {
        if (text == null) {
            return "";
        }
        int end = 0;
        while (end < text.length() && "0123456789.-+¥".indexOf(text.charAt(end)) >= 0) {
            end++;
        }
        SpannableString span = new SpannableString(text);
        if (end < text.length()) {
            span.setSpan(new RelativeSizeSpan(0.5f), end, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    private void chooseMonth() {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar end = Calendar.getInstance();
            end.set(year, month, 1);
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            mEndTime = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1,
                    end.get(Calendar.DAY_OF_MONTH));
            if (tvSelect != null) {
                tvSelect.setText(String.format(Locale.US, "%04d-%02d", year, month + 1));
            }
            refresh();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
