/*
 * Shows a channel's sub-channels as tabs in a view pager, with a header image, an optional back
 * button and a search button. The tab list either arrives in the arguments under "KEY_DATA" or is
 * fetched by channelCode in initData. After a fetch, each channel's own sub-channel list is
 * requested by alias and stored on that channel. collectSubChannels flattens those stored lists
 * into allSubChannels, which the search button passes on, so search contents depend on which
 * sub-channel requests have finished by the first tap.
 */
package app.torvilix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSubstationBinding;

import app.support.NavigationHelper;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import app.api2.MainApi;

import helper.ChannelUtil;
import util.LifecycleTransformer;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import app.permission.BaseTitleFragment;

import adapters.TabPagerAdapter;

import util.ImageLoader;

import app.support.StatusBarUtils;
import com.dravator.basic.common.widget.EmptyLayout;

@Route(path = "/main/SubstationFragment")
public class SubstationFragment extends BaseTitleFragment<FragmentSubstationBinding> {

    public String channelCode;

    public String imageSrc;
    public List<ChannelBean> channelList;
    public boolean showBackBtn;

    public int themeColor;
    public TabPagerAdapter pagerAdapter;
    /**
     * Flattened sub-channels of every tab, filled only by collectSubChannels and sent to the
     * search screen.
     */
    public ArrayList<ChannelBean> allSubChannels = new ArrayList<>();

    /**
     * The intent's extras become the arguments, so the keys read in initBundle must be set on the
     * intent.
     */
    public static SubstationFragment newInstance(Intent intent) {
        SubstationFragment fragment = new SubstationFragment();
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelCode = bundle.getString("channelCode");
            showBackBtn = bundle.getBoolean("needBackBtn", false);
            imageSrc = bundle.getString("photo_detail_imgsrc");
            // A supplied list makes initData skip the network fetch, and the sub-channels already
            // on it are gathered at once.
            channelList = bundle.getParcelableArrayList("KEY_DATA");
            if (channelList != null) {
                collectSubChannels();
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (channelList != null) {
            // setupTabs uses pagerAdapter, which initWidget creates, so this path needs initWidget
            // to have run before initData.
            setupTabs(channelList);
        } else {
            HttpClientManager.getInstance()
                    .createService(MainApi.class)
                    .fetchChannelListRx(String.format("https://channel.example/json/channel/%s.channeljson", channelCode))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(LifecycleTransformer.create(context))
                    .subscribe(new Observer<ChannelListResult>() {
                        @Override
                        public void onNext(ChannelListResult value) {
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            if (value != null) {
                                // The fetched list replaces channelList; sub-channel requests
                                // start only after the tabs are set, and a null value or list
                                // leaves the view unchanged.
                                channelList = value.getList();
                                if (channelList != null) {
                                    setupTabs(channelList);
                                    for (ChannelBean channel : channelList) {
                                        // One request per channel; results arrive separately and
                                        // are stored on the channel with the matching alias.
                                        loadSubChannels(channel.getAlias());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        themeColor = AppThemeInstance.getInstance().getThemeColor();
        viewBinding.ivSearch.setOnClickListener(v -> {
            // Collection happens on a tap only while the list is empty, so a tap before any
            // sub-channel result arrives sends an empty list and tries again next time, and
            // results arriving after a non-empty collection are never added.
            if (allSubChannels.isEmpty()) {
                collectSubChannels();
            }
            Bundle bd = new Bundle();
            bd.putParcelableArrayList("KEY_DATA", allSubChannels);
            NavigationHelper.navigate("/main/GovernmentServiceSearchActivity", bd);
        });//打开搜索页
        ImageLoader.with(context)
                .placeholder(R.drawable.vc_default_image_4_3)
                .load(imageSrc)
                .into(viewBinding.ivMainColumnBg);
        titleBar.setVisibility(View.GONE);
        // A tap on the network error asks for the channel list again.
        viewBinding.emptyLayout.setOnLayoutClickListener(v -> initData(null));
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorStartColor(themeColor);
        // The tab indicator runs from the theme color to a fixed light color.
        viewBinding.slidingTab.setIndicatorEndColor(Color.parseColor("#FFF2F4F8"));
        if (showBackBtn) {
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setOnClickListener(v1 -> onBackClick(v1));
            // The back button's top margin is set to the status bar height.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewBinding.ivBack.getLayoutParams();
            lp.topMargin = StatusBarUtils.getStatusBarHeight(context);
        } else {
            viewBinding.ivBack.setVisibility(View.INVISIBLE);
        }
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    public final void setupTabs(List<ChannelBean> tabList) {
        if (tabList != null) {
            // More than three tabs turn off equal tab spacing; three or fewer keep the existing
            // setting.
            if (tabList.size() > 3) {
                viewBinding.slidingTab.setTabSpaceEqual(false);
            }
            pagerAdapter.setTabs(tabList);
            viewBinding.slidingTab.notifyDataSetChanged();
        }
    }

    public void loadSubChannels(String alias) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(alias);
        // The alias is captured by the callback and used to find which channel the result belongs
        // to.
        ChannelUtil.requestChannelList(context, params, new ChannelUtil.ChannelCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                if (result != null && channelList != null) {
                    for (ChannelBean channel : channelList) {
                        // TextUtils.equals treats two nulls as equal; only the first matching
                        // channel is updated, and its list is replaced even when the result's list
                        // is null.
                        if (TextUtils.equals(channel.getAlias(), alias)) {
                            channel.setSubChannelList(result.getList());
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends without clearing, so each call adds every stored sub-channel again; the click
     * handler calls it only while allSubChannels is empty.
     */
    public final void collectSubChannels() {
        if (channelList == null) {
            return;
        }
        for (ChannelBean subParent : channelList) {
            List<ChannelBean> list =
                    subParent.getSubChannelList();
            if (list != null) {
                allSubChannels.addAll(list);
            }
        }
    }
}
