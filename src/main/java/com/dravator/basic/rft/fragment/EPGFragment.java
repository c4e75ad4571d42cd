/*
 * Shows a seven-day program guide for one channel: a date list running from tomorrow back six
 * days, and the programs for the chosen date. Arguments from newInstance set the channel, the
 * preselected date index and program, whether replay is open, and whether live tracking runs.
 * requestEpg sends the date to the presenter. handleEPGResult fills programs, visiblePrograms and
 * the cache of the matching DateItem, so later taps on that date need no request. For today's
 * list, highlightCurrentProgram marks the airing program, posts a ChangeProgramEvent on EventBus,
 * scrolls to it, and schedules a Timer that runs it again when the next program starts.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DateAdapter;
import adapters.ProgramAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.rtf.EPGPresenter;
import com.dravator.basic.dao.wrapper.rtf.EPGWrapper;
import com.dravator.basic.rft.R;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import floatwindow.FloatWindowManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import util.ToastHelper;

import app.support.DateUtils;

@Route(path = "/rft/EPGFragment")
public class EPGFragment extends BaseFragment implements EPGWrapper.View {
    public static final String IS_BROADCAST_IMG = "IS_BROADCAST_IMG";
    /**
     * 是否开通回看
     */
    public static final String IS_OPEN_RECORD = "IS_OPEN_RECORD";
    /**
     * When this flag is false, highlightCurrentProgram returns at once, so no program is
     * auto-selected and no timer is scheduled.
     */
    public static final String IS_TIME_TASK = "IS_TIME_TASK";
    public static final String CHANNEL_ID_KEY = "CHANNEL_ID";
    public static final String SELECT_IDX = "SELECT_IDX";
    public static final String SELECT_PROGRAM_ID = "SELECT_PROGRAM_ID";
    @BindView(R.id.recyclerView_date)
    public RecyclerView recyclerViewDate;
    @BindView(R.id.recyclerView_pragram)
    public RecyclerView recyclerViewPragram;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public EmptyLayout emptyLayout;
    /**
     * Holds the seven entries built by initDates; index 0 is tomorrow and index 1 is today, and
     * each entry caches its loaded programs.
     */
    public List<DateItem> dates = new ArrayList<>();
    /**
     * Full list for the selected date, shielded entries included; highlightCurrentProgram and the
     * preselection search in handleEPGResult both work on indexes into this list.
     */
    public List<EPGBean> programs = new ArrayList<>();
    /**
     * Non-shielded subset of programs; this is the list handed to programAdapter for display.
     */
    public List<EPGBean> visiblePrograms = new ArrayList<>();
    public DateAdapter dateAdapter;
    public ProgramAdapter programAdapter;
    public DateItem selectedDate;
    public EPGWrapper.Presenter presenter;
    /**
     * Index into dates, where 1 is today; when arguments exist it is overwritten, and
     * Bundle.getInt gives 0 if the key is absent.
     */
    public int selectedIdx = 1;// 默认选择日期下标
    public LinearLayoutManager layoutManager;
    /**
     * When non-empty, handleEPGResult selects the program with this id instead of following the
     * live one.
     */
    public String selectedProgramId = "";
    public boolean isTimeTask = true;
    public String channelId;
    public boolean openRecord;
    public int broadcastImg;
    public Timer timer;
    /**
     * Set by moveToPosition when the target lies below the visible rows; ProgramScrollListener
     * finishes the alignment once scrolling stops, then clears both fields.
     */
    public boolean scrollPending = false;
    public int pendingScrollPosition;
    /**
     * Labels for the first three dates in the order initDates builds them: tomorrow, today,
     * yesterday; the remaining four dates get no label.
     */
    public static final String[] DAY_LABELS = {"明天", "今天", "昨天"};

    /**
     * Timer callbacks run off the main thread, so the task hops to the UI thread before touching
     * the lists; highlightCurrentProgram replaces this field when it schedules a new task.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            hostActivity.runOnUiThread(EPGFragment.this::highlightPrograms);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_epg;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectedProgramId = arguments.getString(SELECT_PROGRAM_ID);
            selectedIdx = arguments.getInt(SELECT_IDX);
            isTimeTask = arguments.getBoolean(IS_TIME_TASK);
            channelId = arguments.getString(CHANNEL_ID_KEY);
            openRecord = arguments.getBoolean(IS_OPEN_RECORD);
            broadcastImg = arguments.getInt(IS_BROADCAST_IMG);
        }
        // Must run before the requestEpg calls below, because they read
        // selectedDate.getFullDate().
        initDates();
        if (dateAdapter == null) {
            dateAdapter = new DateAdapter(dates, new OnDateClickListener() {
                @Override
                public void onDateClick(DateItem dateItem) {
                    // selectedIdx is later sent along with every ChangeProgramEvent.
                    selectedIdx = dates.indexOf(dateItem);
                    selectedDate = dateItem;
                    // A non-null cache means handleEPGResult already loaded this date, so both
                    // lists are refilled locally without a request.
                    if (dateItem.programs != null) {
                        programs.clear();
                        programs.addAll(dateItem.programs);

                        visiblePrograms.clear();
                        for (EPGBean program : dateItem.programs) {
                            if (!program.isShield()) {
                                visiblePrograms.add(program);
                            }
                        }
                        programAdapter.notifyDataSetChanged();
                        if (programAdapter.getItemCount() == 0) {
                            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
                        } else {
                            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                            // Position 1 is today, so the list follows the live program; any other
                            // date starts at the top.
                            if (dateAdapter.getSelectedPosition() == 1) {
                                highlightCurrentProgram(programs);
                            } else {
                                recyclerViewPragram.scrollToPosition(0);
                            }
                        }
                    } else {
                        // Uncached date: the result arrives in handleEPGResult, which also fills
                        // this DateItem's cache.
                        requestEpg(channelId, dateItem.getFullDate());
                    }
                }
            });
        }
        recyclerViewDate.setAdapter(dateAdapter);
        // Marks the preselected date, which is 1 (today) unless the arguments chose another.
        dateAdapter.setSelectedPosition(selectedIdx);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerViewPragram.setLayoutManager(layoutManager);
        // Tapping a program posts a ChangeProgramEvent for it.
        programAdapter = new ProgramAdapter(openRecord, visiblePrograms, new OnProgramClickListener() {
            @Override
            public void onProgramClick(EPGBean epg, int position) {
                postChangeProgram(epg);
            }
        });
        recyclerViewPragram.setAdapter(programAdapter);
        HorizontalDividerItemDecoration dBuilder = new HorizontalDividerItemDecoration.Builder(hostActivity)
                .colorResId(R.color.theme_small_bg_color).sizeResId(R.dimen.dimen0_5).build();
        recyclerViewPragram.addItemDecoration(dBuilder);
        // Completes the alignment of scrolls that moveToPosition could not finish in one step.
        recyclerViewPragram.addOnScrollListener(new ProgramScrollListener());

        // Tapping the empty or error view hides it and retries the request for the selected date.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.GONE);
                requestEpg(channelId, selectedDate.getFullDate());
            }
        });
        requestEpg(channelId, selectedDate.getFullDate());
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads the currently selected date.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestEpg(channelId, selectedDate.getFullDate());
            }
        });
    }

    private void scrollToProgram(int index) {
        moveToPosition(layoutManager, recyclerViewPragram, index);
    }

    /**
     * Second step of the far case in moveToPosition: after the smooth scroll settles, scrolls by
     * the top of the row just above the target, so that row sits at the top. Example: target 12
     * with first visible 9 gives offset 3, so child 2 (position 11) is used; an offset of 0 or 1
     * uses the target row itself. Offsets outside the attached children are skipped.
     */
    public class ProgramScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = false;

                int firstItem =
                        pendingScrollPosition - ((LinearLayoutManager) recyclerViewPragram.getLayoutManager()).findFirstVisibleItemPosition();

                if (firstItem >= 0 && firstItem < recyclerViewPragram.getChildCount()) {
                    int top = recyclerViewPragram.getChildAt(firstItem > 1 ? firstItem - 1 : firstItem).getTop();
                    recyclerViewPragram.scrollBy(0, top);
                }
                pendingScrollPosition = 0;
            }
        }
    }

    /**
     * Defaults to today selected, no preselected program, and live tracking on.
     */
    public static EPGFragment newInstance(boolean isOpenRecord, String channelId, int broadcastImg) {
        return newInstance(isOpenRecord, channelId, 1, null, true, broadcastImg);
    }

    public static EPGFragment newInstance(boolean isOpenRecord, String channelId, int selectDateIdx, String prgramId, boolean isTimeTask, int broadcastImg) {
        EPGFragment fragment = (EPGFragment) ARouter.getInstance().build("/rft/EPGFragment")
                .withString(CHANNEL_ID_KEY, channelId)
                .withString(SELECT_PROGRAM_ID, prgramId)
                .withInt(SELECT_IDX, selectDateIdx)
                .withBoolean(IS_TIME_TASK, isTimeTask)
                .withBoolean(EPGFragment.IS_OPEN_RECORD, isOpenRecord)
                .withInt(IS_BROADCAST_IMG, broadcastImg)
                .navigation();
        if (FloatWindowManager.isVisible()) {
            FloatWindowManager.hide();
        }
        return fragment;
    }

    /**
     * Fills dates from tomorrow back six days and picks selectedDate by selectedIdx. If
     * selectedIdx is outside 0 to 6, selectedDate stays the blank DateItem created first.
     * Calendar.add handles month and year boundaries as the date steps back.
     */
    public void initDates() {
        Calendar calendar = Calendar.getInstance();
        selectedDate = new DateItem();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        //dates是倒序展示的
        for (int i = 0; i < 7; i++) {
            DateItem dateItem = new DateItem();
            dateItem.year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the form getFullDate pads.
            dateItem.month = calendar.get(Calendar.MONTH) + 1;
            dateItem.day = calendar.get(Calendar.DATE);
            if (i == selectedIdx) {
                selectedDate = dateItem;
            }
            if (i < DAY_LABELS.length) {
                dateItem.label = DAY_LABELS[i];
            }
            dates.add(dateItem);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
    }

    /**
     * Creates the presenter lazily and sends the channel and the yyyy-MM-dd date. It then sets the
     * empty layout to state 2 until handleEPGResult or handleError changes it.
     */
    public final void requestEpg(String channelId, String dateTime) {
        if (presenter == null) {
            presenter = new EPGPresenter(getContext(), this);
        }
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        params.setDateTime(dateTime);
        presenter.requestEPG(params);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        if (mRecyclerView == null) {
            return;
        }
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // Target at or above the first visible row: smooth-scrolls to one row past it (n+1 when n
        // >= 1).
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n >= 1 ? n + 1 : n);
        } else if (n <= lastItem) {
            int top = n - firstItem >= 1 ? n - firstItem - 1 : n - firstItem;
            int top1 = mRecyclerView.getChildAt(top).getTop();
            mRecyclerView.smoothScrollBy(0, top1);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            scrollPending = true;
            pendingScrollPosition = n;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void setPresenter(EPGWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleEPGResult(EPGResult epgResult) {
        refreshLayout.finishRefresh();
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        visiblePrograms.clear();
        List<EPGBean> list;
        if (epgResult.status == 200) {

            list = epgResult.getList();

            if (list == null || list.isEmpty()) {
                // With replay open, an empty day becomes 24 hourly slots so each hour can still be
                // picked. Each slot's id is its start time in milliseconds, and it spans hh:00:00
                // to hh:59:59 on the result's date; for example, i = 13 gives 13:00:00 to
                // 13:59:59.
                if (openRecord) {
                    list = new ArrayList<>();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtils.parseDate(epgResult.getDateTime(), "yyyy-MM-dd"));
                    for (int i = 0; i < 24; i++) {
                        calendar.set(Calendar.HOUR_OF_DAY, i);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        long startTime = calendar.getTimeInMillis();
                        EPGBean bean = new EPGBean();
                        bean.setId(String.valueOf(startTime));
                        bean.setTitle(attachedContext.getString(R.string.highlight));
                        bean.setChannelId(channelId);
                        bean.setStartTime(startTime);
                        bean.setIsBroadcastImg(broadcastImg);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        bean.setEndTime(calendar.getTimeInMillis());
                        list.add(bean);
                        visiblePrograms.add(bean);
                    }
                }
            } else {
                for (EPGBean epg : list) {
                    if (!epg.isShield()) {
                        visiblePrograms.add(epg);
                    }
                }
            }
            // A null list with replay closed reaches this point; replacing it with an empty list
            // keeps programs and the date cache non-null.
            if (list == null) {
                list = new ArrayList<>();
            }
            programs.clear();
            programs.addAll(list);
            programAdapter.notifyDataSetChanged();

            // Caches the result in the DateItem whose full date equals the result's date, so later
            // taps on that date skip the request.
            for (int i = 0; i < dates.size(); i++) {
                DateItem date = dates.get(i);
                if (epgResult.getDateTime().equals(date.getFullDate())) {
                    if (date.programs == null) {
                        date.programs = new ArrayList<>();
                    }
                    date.programs.clear();
                    date.programs.addAll(list);
                    // 直播高亮当前节目
                    if (TextUtils.isEmpty(selectedProgramId)) {
                        if (i == 1) {
                            highlightCurrentProgram(list);
                        }
                    } else {
                        // With a preselected program, finds it by id in programs; if none matches,
                        // position stays 0 and the first program is selected.
                        if (programs != null && !programs.isEmpty()) {
                            int position = 0;
                            for (int i1 = 0; i1 < programs.size(); i1++) {
                                if (TextUtils.equals(programs.get(i1).getId(), selectedProgramId)) {
                                    position = i1;
                                    break;
                                }
                            }
                            EPGBean epg = programs.get(position);
                            programAdapter.setSelectedProgram(epg);
                        }
                    }
                }
            }

        } else {
            programAdapter.notifyDataSetChanged();
            ToastHelper.showToast("节目单数据请求错误");
        }
        if (programAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
        // Other dates always open at the top; today is positioned by highlightCurrentProgram
        // instead.
        if (dateAdapter.getSelectedPosition() != 1) {
            recyclerViewPragram.scrollToPosition(0);
        }
    }

    /**
     * Runs only while live tracking is on and today is selected. Scans the list in order for the
     * first program that has not started (next) or has not ended (current, with next as the one
     * after it). Example: slots 8-9 and 9-10 with now at 9:30 give current 1 and next 2.
     */
    public final void highlightCurrentProgram(List<EPGBean> list) {
        if (!isTimeTask) {
            return;
        }
        if (dateAdapter.getSelectedPosition() != 1) {
            return;
        }
        long now = System.currentTimeMillis();
        int currentPosition = -1;
        int nextPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStartTime() > now) {
                nextPosition = i;
                break;
            } else if (list.get(i).getEndTime() >= now) {
                currentPosition = i;
                nextPosition = i + 1;
                break;
            }
        }
        // Selects and announces the current program, then scrolls to it after a 300 ms delay.
        if (currentPosition > -1) {
            EPGBean epg = list.get(currentPosition);
            programAdapter.setSelectedProgram(epg);
            programAdapter.notifyDataSetChanged();
            postChangeProgram(list.get(currentPosition));
            final int current = visiblePrograms.indexOf(epg);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (current >= 0) {
                        scrollToProgram(current);
                    }
                }
            }, 300);
        }

        // Schedules highlightPrograms for the moment the next program starts, so the highlight
        // moves on by itself. Any earlier timer is cancelled first, so only one is pending.
        if (nextPosition < list.size() && nextPosition >= 0) {
            if (list.get(nextPosition) != null) {
                long time = list.get(nextPosition).getStartTime() - now;
                if (time > 0L) {
                    if (timer != null) {
                        timer.cancel();
                        timerTask.cancel();
                    }
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            hostActivity.runOnUiThread(EPGFragment.this::highlightPrograms);
                        }
                    };
                    timer.schedule(timerTask, time);
                } else {
                    for (int i = nextPosition + 1; i < list.size(); i++) {
                        time = list.get(i).getStartTime() - now;
                        if (time > 0L) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new Timer();
                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    hostActivity.runOnUiThread(EPGFragment.this::highlightPrograms);
                                }
                            };
                            timer.schedule(timerTask, time);
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Timer callback that re-runs the highlight against the full programs list.
     */
    public final void highlightPrograms() {
        highlightCurrentProgram(programs);
    }

    /**
     * A program counts as live only when now lies strictly between its start and end; the event
     * also carries the date index and the channel id.
     */
    public final void postChangeProgram(EPGBean epg) {
        ChangeProgramEvent event = new ChangeProgramEvent(epg);
        long now = System.currentTimeMillis();
        event.setLive(epg.getStartTime() < now && epg.getEndTime() > now);
        event.setSelectDateIdx(selectedIdx);
        event.setBelongToChannelId(channelId);
        EventBus.getDefault().post(event);
    }

    @Override
    public void handleError(boolean isStatusError, String tag, int code, String msg) {
        refreshLayout.finishRefresh();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastHelper.showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (programAdapter != null && !programAdapter.hasObservers()) {
            if (recyclerViewPragram != null) {
                recyclerViewPragram.setAdapter(programAdapter);
            }
        }
    }

    /**
     * One entry in the date picker. Its programs stays null until handleEPGResult fills it, which
     * is how onDateClick tells loaded dates from unloaded ones.
     */
    public class DateItem {
        public int year;
        public int month;
        public int day;
        public String label;

        public List<EPGBean> programs = null;

        /**
         * Pads by prefixing "0" and keeping the last two characters: month 3 gives "03", and month
         * 11 gives "011" and then "11". The result has the form MM.dd.
         */
        public String getMonthDay() {
            String month2 = "0" + month;
            String day2 = "0" + day;
            return String.format("%s.%s", month2.substring(month2.length() - 2), day2.substring(day2.length() - 2));
        }

        /**
         * Builds yyyy-MM-dd with the same padding; this string is sent as the request date and
         * compared with EPGResult.getDateTime() to find the cache entry.
         */
        public String getFullDate() {
            String year2 = "" + year;
            String month2 = "0" + month;
            String day2 = "0" + day;
            return String.format("%s-%s-%s", year2, month2.substring(month2.length() - 2), day2.substring(day2.length() - 2));
        }
    }

    public interface OnDateClickListener {
        void onDateClick(DateItem dateItem);
    }

    public interface OnProgramClickListener {
        void onProgramClick(EPGBean epg, int position);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
