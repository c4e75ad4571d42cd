/*
 * Shows a leader list and, on first-level pages, a header of pinned news for the channel passed in
 * the arguments. getData creates the presenter once. It then either fetches the pinned items and
 * the first leader channel, or fetches the leader list for the inherited channelId and
 * channelType. loadTopNews downloads the channel's list JSON, keeps the items whose top flag is
 * positive and feeds them to a ChannelNavAdapter inside a header view. That header is built on the
 * first non-empty result, reused on later loads, and dropped when a result has no pinned items.
 * The item decoration skips header rows so spacing starts at the first data row.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.support.NewsPropertiesUtils;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import app.api2.NewsApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import lifecycle.LifecycleBinder;
import util.ResponseParser;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import news.reporter.BaseAdapter2;
import news.reporter.ChannelNavAdapter;

import io.reactivex.schedulers.Schedulers;

import common.RequestConfig;

import ralreno.ItemOffsetDecoration;

import leader.LeaderListAdapter;

@Route(path = "/main/LeaderListNthhFragment")
public class LeaderListNthhFragment extends LeaderListFragment {

    /**
     * Null means no pinned-news header is attached; it is set when the header is inflated and
     * reset to null when a result has no pinned items, so the next non-empty result builds a fresh
     * header.
     */
    public View headerView;
    public RecyclerView topNewsList;
    /**
     * Created together with the header and reused afterwards; later loads only replace its header
     * data and properties.
     */
    public ChannelNavAdapter topNewsAdapter;

    /**
     * Read from the "channel" argument in initData; while it is null loadTopNews does nothing.
     */
    public ChannelBean channel;

    @Override
    public BaseAdapter2 createAdapter() {
        // Also stores the adapter in the inherited listAdapter field, which loadTopNews uses to
        // add and remove the header.
        return listAdapter = new LeaderListAdapter(getContext());
    }

    /**
     * 加载频道置顶新闻并显示在列表头部
     */
    public final void loadTopNews() {
        // No channel means no alias to build the request path from, so no header is loaded.
        if (channel == null) {
            return;
        }
        // The raw body is fetched and parsed by ResponseParser on the io scheduler, delivered on
        // the main thread and tied to this fragment's lifecycle through LifecycleBinder.
        HttpClientManager.getInstance().createService(NewsApi.class)
                .fetchBaseUrlRawRx(String.format("https://app.news.example/json/channel/%s/list.json",
                        channel.getAlias()))
                .subscribeOn(Schedulers.io())
                .map(ResponseParser::parse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult newsBean) {
                        // Keeps only items with getIsTop() > 0, in their original order; a null
                        // list gives an empty result. Example: flags 1, 0, 2 keep the first and
                        // third items.
                        List<NewsItemBean> allData = newsBean.getList();
                        List<NewsItemBean> topData = new ArrayList<>();
                        if (allData != null) {
                            for (NewsItemBean bean : allData) {
                                if (bean.getIsTop() > 0) {
                                    topData.add(bean);
                                }
                            }
                        }
                        if (!topData.isEmpty()) {
                            // The header, its RecyclerView and adapter are created once, so
                            // repeated loads do not stack extra headers onto the list.
                            if (headerView == null) {
                                headerView = LayoutInflater.from(context).inflate(R.layout.header_nthh_top_news, null);
                                topNewsList = headerView.findViewById(R.id.rv_top_news);
                                // Adding a header shifts adapter positions; createItemDecoration
                                // subtracts the header count to compensate.
                                listAdapter.addHeaderView(headerView);
                                topNewsAdapter = new ChannelNavAdapter(context);
                                topNewsAdapter.bindChannel(channel);
                                topNewsList.setAdapter(topNewsAdapter);
                            }
                            // The pinned items are wrapped with the type value 20012 and replace
                            // whatever the header showed before.
                            ChannelHeaderData headerData = new ChannelHeaderData(20012, topData);
                            topNewsAdapter.setHeaderData(headerData);
                            // Properties are queried only when RequestConfig enables it; the
                            // result arrives later through the callback and is applied to the same
                            // header adapter.
                            if (RequestConfig.isRequestNewsProperties()) {
                                NewsPropertiesUtils.queryProperties(topData, new Function1<NewsPropertiesResult, Unit>() {
                                    @Override
                                    public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                                        topNewsAdapter.setProperties(newsPropertiesResult);
                                        return null;
                                    }
                                });
                            }
                        } else {
                            // This clears every header on the list adapter. Resetting headerView
                            // is needed so that a later non-empty result inflates and adds a new
                            // header.
                            listAdapter.removeAllHeaderView();
                            headerView = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getData() {
        // The presenter is created and started only on the first call; later refreshes reuse it.
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.start();
        }
        // firstLevel is inherited; only first-level pages load the pinned-news header.
        if (firstLevel) {
            loadTopNews();
            presenter.requestFirstLeaderChannel();
        } else {
            presenter.requestLeaderList(channelId, channelType);
        }
    }

    @Override
    public void handleChannelType(int channelType) {
        // Stores the chosen type so later getData calls use it, then refetches the list for it.
        this.channelType = channelType;
        presenter.requestLeaderList(channelId, channelType);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs after super.initViews so that the base setup, which the background call relies on,
        // is done first.
        setBgColor();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Assumes arguments are present; a missing "channel" entry leaves channel null and
        // disables the header.
        channel = bundle.getParcelable("channel");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader_list_4;
    }


    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemOffsetDecoration() {

            // Resolved once per decoration instance from the fragment's context.
            public final int dividerSize =
                    LeaderListNthhFragment.this.context.getResources()
                            .getDimensionPixelSize(com.dravator.basic.core.R.dimen.list_item_card_divider);

            @Override
            public ItemOffsetDecoration.DecorationSpec getSpec(int itemPosition, RecyclerView parent) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                // Converts the adapter position into a data position by subtracting the header
                // count. With one header: position 0 gives -1 and no spacing, position 1 gives 0
                // with a divider above and below, and position 2 gives 1 with a divider below
                // only.
                itemPosition = adapter instanceof LeaderListAdapter
                        ? itemPosition - ((LeaderListAdapter) adapter).getHeaderCount() : itemPosition;
                ItemOffsetDecoration.DecorationSpec spec = new ItemOffsetDecoration.FillDecoration();
                if (itemPosition < 0) {
                    spec.top = spec.bottom = 0;
                } else if (itemPosition == 0) {
                    spec.top = spec.bottom = dividerSize;
                } else {
                    spec.top = 0;
                    spec.bottom = dividerSize;
                }
                return spec;
            }
        };
    }

    public void setBgColor() {
        // List style 2 uses the card background; any other value uses login_register_bg.
        if (AppThemeInstance.getInstance().getConfig().getListStyle() == 2) {
            contentView.setBackgroundResource(com.dravator.basic.core.R.color.color_card_bg);
        } else {
            contentView.setBackgroundResource(com.dravator.basic.core.R.color.login_register_bg);
        }
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        // Stored as a LeaderListPresenter, so any other presenter type would throw
        // ClassCastException here.
        this.presenter = (LeaderListPresenter) presenter;
    }

}
