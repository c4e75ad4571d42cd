/*
 * Adapts the white home header into a fixed themed title bar, with a search box, a scan icon and a
 * flash-news icon. It also manages a per-user "bound street" channel. The title bar only switches
 * between fully transparent and fully opaque theme colour, and the status bar is kept light. When
 * a user is logged in, bound-rank data is fetched, cached through CacheStore, and turned into a
 * fixed channel appended to the channel list; logging out removes it again. Every change to that
 * channel goes through setChannels, which reapplies the list and rebuilds the indicator. The flash
 * icon loads a news list and shows up to five items in a reusable dialog.
 */
package com.dravator.basic.main.fragment;

import app.user.UserManager;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bh.CommentDialogHelper;
import bh.ConfigManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.BindStreetEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.main.R;

import app.api.CacheStore;

import app.support.LoginHelper;
import app.support.StatusBarUtils;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import ji.ContentDialog;

import app.api2.ApiService2;
import app.api2.NewsApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import lj.AppFlavorConfig;
import util.ImageLoader;
import util.LifecycleTransformer;
import lj.RankConfigHelper;
import util.ResponseParser;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import app.permission.ScrollableFragment;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/MainYiWuFragment")
public class MainYiWuFragment extends MainWhiteFragment {

    public ImageView searchIcon;
    public TextView searchHint;
    public ImageView channelAddIcon;
    public LinearLayout searchContainer;
    public ImageView scanIcon;
    public ImageView flashIcon;

    public ContentDialog contentDialog;
    public int themeColor;
    public ArrayList<NewsItemBean> flashNewsList = new ArrayList<>();

    @Override
    public void initTitleBar() {
        // Set before anything else, so inherited logic such as shouldUseLightTheme treats this
        // header as fixed from the start.
        useFixedHeaderStyle = true;
        themeColor = AppThemeInstance.getInstance().getThemeColor();
        List<FootListBean> list = appTheme.getFootList();
        FootListBean footListBean = list.get(footIndex);
        final List<NavListBean> navList = footListBean.getTopNav().getNavList();
        if (navList != null) {
            Iterator<NavListBean> iterator = navList.iterator();
            while (iterator.hasNext()) {
                final NavListBean navListBean = iterator.next();
                // Removes entries from the theme's own nav list in place. Search entries and null
                // entries are kept, logo entries are kept only in simple style, and everything
                // else is dropped before customTitleBar.bindTheme reads the list.
                if (navListBean != null && !Objects.equals(navListBean.getToolType(), AppTheme.ToolType.search.name()) && (!AppFlavorConfig.isSimpleStyle() || !Objects.equals(navListBean.getToolType(), AppTheme.ToolType.logo.name()))) {
                    iterator.remove();
                }
            }
        }
        if (AppFlavorConfig.hasWeather() && !AppFlavorConfig.isSimpleStyle()) {
            final NavListBean weatherNav = new NavListBean(AppTheme.ToolType.weather.name());
            weatherNav.setIcon("ignore");
            final List<NavListBean> navListBeans = navList == null ? new ArrayList<>() : navList;
            // The weather entry goes first, so it becomes the leftmost nav item.
            navListBeans.add(0, weatherNav);
        }
        customTitleBar.bindTheme(appTheme, footIndex, this::onTitleBarClick);
        customTitleBar.constrainLayout.setPadding((int) CommentDialogHelper.dpToPx(context, 11), customTitleBar.constrainLayout.getPaddingTop(), 0, customTitleBar.constrainLayout.getPaddingBottom());
        flashIcon = new ImageView(context);
        flashIcon.setOnClickListener(this::onFlashClick);
        ImageLoader.loadIcon(flashIcon, "icon_home_flash.png");
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(36));
        iconParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        iconParam.setMargins(SizeUtils.dp2px(6), 0, 0, 0);
        this.customTitleBar.rlyNavTopRight2.addView(flashIcon, iconParam);

        this.customTitleBar.rlyNavTopRight2.setPadding(0, 0, 0, 0);
        this.customTitleBar.rlyNavTopRight2.setVisibility(View.VISIBLE);
        this.customTitleBar.ivNavTopRight2.setVisibility(View.GONE);

        searchContainer = this.customTitleBar.llyNavTopMiddle;
        scanIcon = new ImageView(context);
        scanIcon.setOnClickListener(this::onScanClick);
        ImageLoader.loadIconImage(scanIcon, "icon_home_scan.png");
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMarginEnd(SizeUtils.dp2px(12));
        param.setMarginStart(SizeUtils.dp2px(8));
        searchContainer.addView(scanIcon, param);

        searchIcon = customTitleBar.ivSearchBox;
        searchHint = customTitleBar.searchNavTopMiddle;
        channelAddIcon = customTitleBar.ivAddChannel;
        channelAddIcon.setImageResource(R.drawable.ic_title_channel_jx_black);

        // Must come last, because it tints flashIcon, scanIcon and channelAddIcon and restyles the
        // search views assigned above.
        showTransparentTitle();
    }

    @Override
    public void applyChannelList(List<ChannelBean> channelListResult) {
        // For a logged-in user with cached bound-rank data that has a name, a fixed channel is
        // built from that data. It replaces any earlier bound-street channel before the parent
        // applies the list.
        if (UserManager.getInstance().hasUserId()) {
            BindRankModularData bindRankModulars = new CacheStore(context).getBindRankData();
            if (bindRankModulars != null && !TextUtils.isEmpty(bindRankModulars.getRankModilarName())) {
                ChannelBean channelBean = new ChannelBean();
                channelBean.setId(bindRankModulars.getRankModilarId());
                channelBean.setName(bindRankModulars.getRankModilarName());
                channelBean.setLongCode("CHANNEL_CODE_USER_BOUND_STREET");
                channelBean.setAlias(bindRankModulars.getAlias());
                channelBean.setSourceType("");
                channelBean.setIsFixed(1);
                replaceBoundStreetChannel(channelBean, channelListResult);
                // Saves the config id from the same cached data alongside the channel it
                // describes.
                RankConfigHelper.saveConfigId(bindRankModulars.getRankModilarConfigId());
            }
        }
        super.applyChannelList(channelListResult);
    }

    @Override
    public void applyTitleState(boolean isSelectedItem) {
        // Unlike the parent, this ignores useFixedHeaderStyle, which is always true here and would
        // otherwise keep the bar transparent. It also leaves the status bar alone.
        if ((isSelectedItem && !statusNotLight && !noWhiteState)) {
            if (titleAlpha == 0f) {
                return;
            }
            showTransparentTitle();
        } else {
            if (titleAlpha == 1f) {
                return;
            }
            showOpaqueTitle();
        }

    }

    @Override
    public void updateChannelTitleAlpha(float alpha) {
    }

    @Override
    public void setTitleBarAlpha(float alpha) {
        // the title bar is only ever fully transparent or fully opaque
        titleAlpha = (float) Math.floor(alpha);
        // Uses themeColor instead of the parent's background colour. Flooring turns any alpha
        // below 1 into 0, so a scroll alpha of 0.99 still gives a transparent bar.
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, titleAlpha));
    }


    @Override
    public void showOpaqueTitle() {
        super.showOpaqueTitle();
        // Only the channel add icon is tinted. The search box keeps whatever styling it last had.
        channelAddIcon.setColorFilter(Color.WHITE);
    }

    @Override
    public void showTransparentTitle() {
        super.showTransparentTitle();
        channelAddIcon.setColorFilter(Color.WHITE);

        flashIcon.setColorFilter(Color.WHITE);
        scanIcon.setColorFilter(Color.WHITE);

        final ImageView backIcon = customTitleBar.backIcon;
        if (backIcon != null) {
            backIcon.setColorFilter(Color.WHITE);
        }

        // Switches the search box background, hint colour and icon to their white variants for the
        // transparent bar.
        searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white10);
        searchHint.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        searchIcon.setImageResource(R.mipmap.ic_yiwu_search_white);
    }

    private void onFlashClick(View view) {
        // Builds the flash-news URL from a template and a channel name. The dialog opens once the
        // request finishes.
        String url = String.format("https://app.example/json/channel/%s/list.json", "kuaixun");
        requestFlashNewsListResultJson(url);
    }

    private void onScanClick(View view) {
        // The scan icon's click handler only calls LoginHelper.INSTANCE.login with this fragment.
        LoginHelper.INSTANCE.login(this);
    }

    @Override
    public void handleChannelResult(ChannelListResult result) {
        super.handleChannelResult(result);
        if (UserManager.getInstance().hasUserId()) {
            BindRankModularData bindRankModulars = new CacheStore(context).getBindRankData();
            // Fetches again when nothing is cached or the cached state is 3. Otherwise the cached
            // data from applyChannelList is used.
            if (bindRankModulars == null || bindRankModulars.getState() == 3) {
                loadBoundRankData();
            }
        }
    }

    @Override
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        super.onLoginChangedEvent(event);
        // Covers both directions: a logged-in user triggers a fetch, and a logged-out user has the
        // bound-street channel removed.
        loadBoundRankData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBindStreetEvent(BindStreetEvent event) {
        if (event != null && channelListResult != null) {
            // Reapplies the current list so that applyChannelList rebuilds the bound-street
            // channel from the updated cache.
            setChannels(channelListResult.getList());
        }
    }

    public final void loadBoundRankData() {
        if (channelListResult != null && channelListResult.getList() != null
                && viewPager.getCurrentItem() < channelListResult.getList().size()) {
            // Records the alias of the page being shown before the channel list can change.
            selectedAlias = channelListResult.getList().get(viewPager.getCurrentItem()).getAlias();
        }
        if (!UserManager.getInstance().hasUserId()) {
            if (channelListResult != null) {
                final List<ChannelBean> list = channelListResult.getList();
                if (list != null) {
                    ListIterator<ChannelBean> listIterator = list.listIterator();
                    boolean isChange = false;
                    while (listIterator.hasNext()) {
                        final String longCode = listIterator.next().getLongCode();
                        // Only the first bound-street channel is removed. The channels are rebuilt
                        // only if something was actually removed.
                        if (longCode.contains("CHANNEL_CODE_USER_BOUND_STREET")) {
                            listIterator.remove();
                            isChange = true;
                            break;
                        }
                    }
                    if (isChange) {
                        setChannels(list);
                    }
                }
            }
        } else {
            // Requests the bound rank on an IO thread, delivers it on the main thread, and ties it
            // to the activity's lifecycle. Errors are ignored, and the channel list is left as it
            // is.
            HttpClientManager.getInstance().createService(ApiService2.class)
                    .getUserBindRank(new BaseParam().getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(LifecycleTransformer.bindActivity(activity))
                    .subscribe(new Observer<BindRankModularData>() {
                        @Override
                        public void onNext(BindRankModularData result) {
                            if (result != null) {
                                //更新机构排名数据
                                new CacheStore(context).save(result);
                                // Rebuilding from the current list lets applyChannelList turn the
                                // newly cached data into the bound-street channel.
                                if (channelListResult != null) {
                                    setChannels(channelListResult.getList());
                                }
                            }

                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
        }
    }

    public final void replaceBoundStreetChannel(ChannelBean bindRankChannel, List<ChannelBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (bindRankChannel != null) {
            ListIterator<ChannelBean> listIterator = list.listIterator();
            // Removes every entry whose long code contains the marker, then appends the new
            // channel at the end. For example, [A, oldStreet, B] becomes [A, B, newStreet].
            while (listIterator.hasNext()) {
                final String longCode = listIterator.next().getLongCode();
                if (longCode.contains("CHANNEL_CODE_USER_BOUND_STREET")) {
                    listIterator.remove();
                }
            }
            list.add(bindRankChannel);
        }
    }

    public final void setChannels(List<ChannelBean> list) {
        // The list is applied first, so the indicator is rebuilt from the updated channels.
        applyChannelList(list);
        bindMagicIndicator();
    }

    public void resetChannelPosition() {
        setPageIndex(selectedPosition);
        // Bounds-checks selectedPosition against the loaded fragments before scrolling that page
        // back to the top.
        if (fragments != null && !fragments.isEmpty() && selectedPosition >= 0 && selectedPosition < fragments.size()) {
            Fragment fragment = fragments.get(selectedPosition);
            if (fragment instanceof ScrollableFragment) {
                ((ScrollableFragment) fragment).scrollToTop();
            }
        }
    }

    private void showContentDialog() throws Exception {
        // One dialog instance is created lazily and reused. Its arguments are replaced with the
        // current flashNewsList on every call.
        if (contentDialog == null) {
            contentDialog = new ContentDialog();
        }


        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("contentList", flashNewsList);
        contentDialog.setArguments(bundle);

        // Shows the dialog only when it is not already visible and the hosting activity is not
        // finishing. The context must be an AppCompatActivity for the casts to work.
        if (!contentDialog.isShowing() && !((AppCompatActivity) context).isFinishing()) {
            contentDialog.show(((AppCompatActivity) context).getSupportFragmentManager());
        }
        contentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (contentDialog.getDialog() != null) {

                    // Applies ConfigManager's window flags and colour to the dialog window once
                    // the dialog is shown.
                    ConfigManager.getInstance().applyWindowFlag(contentDialog.getDialog().getWindow());
                    ConfigManager.getInstance().applyWindowColor(contentDialog.getDialog().getWindow());
                }

            }
        });
    }

    public void requestFlashNewsListResultJson(String url) {

        HttpClientManager.getInstance().createService(NewsApi.class)
                .fetchBaseUrlRawRx(url)
                .subscribeOn(Schedulers.io())
                .map(ResponseParser::parse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindFragment(this))
                .doFinally(() -> {
                    // Runs after either completion or error, so the dialog opens in both cases. On
                    // error, it shows whatever list the previous request left.
                    showContentDialog();
                }).subscribe(new Observer<NewsContentResult>() {

            @Override
            public void onNext(NewsContentResult value) {
                List<NewsItemBean> newsItemBeans = value.getList();
                // Cleared before the empty check, so an empty response opens the dialog with no
                // items.
                flashNewsList.clear();
                if (newsItemBeans == null || newsItemBeans.isEmpty()) {
                    return;
                }
                // Keeps at most five items: a response of 8 items keeps items 0 to 4.
                if (newsItemBeans.size() > 5) {
                    flashNewsList.addAll(newsItemBeans.subList(0, 5));
                } else {
                    flashNewsList.addAll(newsItemBeans);
                }

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

        });

    }

    @Override
    public void setStatusMode(boolean isLight) {
        // Ignores the argument and always sets light status bar mode, whatever state the title bar
        // is in.
        StatusBarUtils.setLightMode(activity);
    }


}
