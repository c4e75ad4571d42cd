/*
 * Lists live broadcasts for a channel page. On every lazy resume and every pull-to-refresh,
 * `loadLiveList` requests the live list through a lazily created presenter. The presenter answers
 * through the `RtfListWrapper.View` callbacks: `handleLiveListResult` fills the adapter or shows
 * an empty state, and `handleError` shows the error message. A tap opens either a web page or one
 * of two live screens, then posts count and integral events. Visibility of the channel is reported
 * on resume and pause. A `RefreshEvent` scrolls back to the top and refreshes while the fragment
 * is visible. EPG, program and VOD callbacks are handed to `RtfListViewUpdater`, and the others
 * are ignored.
 */
package app.rft;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import app.permission.BaseListFragment;
import app.rft.adapter.RtfLiveListAdapter;
import app.rtf.handler.RtfListViewUpdater;
import statistics.StatisticsManager;
import app.support.NavigationHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/rft/RtfBroadcastFragment")
public class RtfBroadcastFragment extends BaseListFragment<FragmentBaseRecyclerViewBinding>
        implements RtfListWrapper.View {

    /**
     * Filled from the "channel" route argument. It can stay null, so both report methods check it
     * first.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;

    public RtfListWrapper.Presenter presenter;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Item spacing is built from the `size_12` dimension and the transparent colour resources.
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.size_12)
                .colorResId(R.color.transparent)
                .showLastDivider()
                .showFirstDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new RtfLiveListAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading state stays until `handleLiveListResult` or `handleError` replaces it.
        emptyLoad.showLoading();
        refreshLayout.setEnableLoadMore(false);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_f6_1d1d1e));
    }

    public final void loadLiveList() {
        if (null == presenter) {
            // Created on the first load and reused afterwards. `onDestroy` nulls it, so a load
            // after that would create a new one.
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams liveListParams = new LiveListParams();
        liveListParams.setType(2);
        presenter.requestLiveList(liveListParams);
    }

    public final void reportPause() {
        if (channel != null) {
            StatisticsManager.getInstance().reportChannelVisible(false, channel.getName());
        }
    }

    public final void reportResume() {
        if (channel != null) {
            StatisticsManager.getInstance().reportChannelVisible(true, channel.getName());
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // The presenter is released after the superclass teardown, then cleared so that no
        // callback reuses it.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
            int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes every adapter item is an `RTFLiveBean`. Every field read below
        // dereferences this item.
        RTFLiveBean rtfLiveBean = (RTFLiveBean) adapter.getItem(position);
        // `linkType` 1 opens `otherUrl` in the web page and asks it to use the page's HTML title.
        // Any other value goes to a live screen.
        if (rtfLiveBean.getLinkType() == 1) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean",
                            new WebBean(4, rtfLiveBean.getTitle(), rtfLiveBean.getOtherUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
        } else {
            // An empty or null `url` selects the screen without a stream, which gets the record id
            // as both `channelId` and `programId`. A non-empty `url` opens the live detail screen,
            // which gets the whole bean.
            if (TextUtils.isEmpty(rtfLiveBean.getUrl())) {
                Bundle b = new Bundle();
                b.putString("channelId", rtfLiveBean.getId());
                b.putString("programId", rtfLiveBean.getId());
                b.putString("programCover", rtfLiveBean.getCoverImg_s());
                b.putInt("RTFType", 2);
                b.putString("programName", rtfLiveBean.getLiveProgramName());
                b.putString("roomId", rtfLiveBean.getRoomId());
                b.putInt("chatRoomType", rtfLiveBean.getChatRoomType());
                b.putInt("chatType", rtfLiveBean.getChatType());
                b.putParcelable("rftBean", rtfLiveBean);
                NavigationHelper.navigate("/rft/RftWithOutLiveActivity", b);
            } else {
                Bundle b = new Bundle();
                b.putParcelable("RTFLiveBean", rtfLiveBean);
                b.putInt("RTFType", 2);
                b.putString("roomId", rtfLiveBean.getRoomId());
                b.putInt("chatRoomType", rtfLiveBean.getChatRoomType());
                b.putInt("chatType", rtfLiveBean.getChatType());
                b.putString("roomId", rtfLiveBean.getRoomId());
                b.putInt("chatRoomType", rtfLiveBean.getChatRoomType());
                b.putInt("chatType", rtfLiveBean.getChatType());
                NavigationHelper.navigate("/rft/RftLiveDetailActivity", b);
            }
        }
        // Both events are posted on every click, whichever screen was opened, and carry the record
        // id.
        EventBus.getDefault().post(new AddCountEvent(rtfLiveBean.getId(), 23, 0));
        EventBus.getDefault().post(new AddIntegralEvent(rtfLiveBean.getId(), 23, 0));
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Reloads on every lazy resume, not only the first one, so returning to the tab refreshes
        // the list.
        loadLiveList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the channel as hidden, and only when a channel was injected.
        reportPause();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadLiveList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the channel as visible again under its name.
        reportResume();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Acts only while this fragment is visible. When it is nested, the parent must also be
        // visible, so a refresh meant for a hidden sibling page is skipped. A top-level fragment,
        // which has no parent, always acts.
        if (isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            } else if (parentFragment == null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        // The presenter can supply itself here. `loadLiveList` then reuses it, because it only
        // creates one when the field is null.
        this.presenter = presenter;
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {

    }

    @Override
    public void handleEPGResult(EPGResult result) {
        RtfListViewUpdater.handleEpgResult(this, result);
    }

    @Override
    public void handleError(boolean isStatusError, String requestType, int errCode, String errMsg) {
        refreshLayout.finishRefresh();
        // The server message is shown with the no-data image instead of the list.
        emptyLoad.showEmpty(R.drawable.ic_no_data, errMsg);
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        refreshLayout.finishRefresh();
        emptyLoad.showContent();
        List<RTFLiveBean> list = result.getList();
        // A null or empty list shows the no-data string. Otherwise the list is handed to the
        // adapter.
        if (list == null || list.isEmpty()) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, getResources().getString(R.string.error_nodata));
        } else {
            ((RtfLiveListAdapter) adapter).setList(list);
        }
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        RtfListViewUpdater.handleLiveProgram(this, response);
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {

    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {

    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        RtfListViewUpdater.handleVodProgramList(this, result);
    }
}
