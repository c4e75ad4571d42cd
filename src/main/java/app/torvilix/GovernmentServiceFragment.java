/*
 * Shows a service page: it fetches grouped services from ApiService2, puts the first group's
 * services into a paged banner and the remaining non-empty groups into the list adapter, and keeps
 * every shown service in a flat list for the search screen. loadServices runs from initData and
 * again on pull-to-refresh, and its result flows through showServiceGroups, which rebuilds both
 * the banner and the flat list each time. Outside detailed mode the toolbar fades from clear to
 * white as the scroll view moves, switching title, icon tint and status bar style at the halfway
 * point. The resume and pause hooks switch StatisticsManager on and off.
 */
package app.torvilix;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentGovernmentServiceBinding;
import com.dravator.carousel.CarouselView2;

import util.ClickUtils;

import colors.ColorBlender;

import banners.BannerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.support.NavigationHelper;
import app.support.StatusBarUtils;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import app.api2.ApiService2;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import network.HttpClientManager;

import utils.DensityUtils;

import app.permission.BaseListFragment;

import adapters.ServiceAdapter;

import statistics.StatisticsManager;

import io.reactivex.disposables.Disposable;

import util.LifecycleTransformer;

import util.ImageLoader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;
import com.dravator.basic.common.widget.EmptyLayout;

/**
 * 政务服务
 */
@Route(path = "/main/GovernmentServiceFragment")
public class GovernmentServiceFragment extends BaseListFragment<FragmentGovernmentServiceBinding> {

    /**
     * Filled by ARouter injection, then overwritten in initBundle whenever arguments exist, so a
     * missing "tabName" key there leaves it null.
     */
    @Autowired
    public String tabName;

    /**
     * Flat copy of every service shown in the banner and the list, cleared at the start of each
     * showServiceGroups and handed to the search screen, so search only sees the latest successful
     * load.
     */
    public ArrayList<ServiceBean> services = new ArrayList<>();
    public int themeColor;
    /**
     * Read from the key "isDetaild"; when true the toolbar gets no status-bar padding and no
     * scroll-driven fade.
     */
    public boolean isDetailed;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ServiceAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Builds a divider in the trans color whose width is 12dp converted to pixels.
        return new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.trans)
                .size(DensityUtils.dp2px(context, 12f))
                .showFirstDivider()
                .showLastDivider()
                .build();
    }

    /**
     * Rapid repeat taps are dropped through ClickUtils.isFastClick; the clicked model is cast to
     * ServiceBean, so any other model type would throw ClassCastException.
     */
    private void onServiceClick(Object model, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        NavigationHelper.openService(getContext(), (ServiceBean) model);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            isDetailed = bundle.getBoolean("isDetaild", false);
            tabName = bundle.getString("tabName");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Error type 2 is shown before the first request; onNext and onError replace it.
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // 加载数据
        loadServices();
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the API level requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // The services come whole, with no next page to load.
        refreshLayout.setEnableLoadMore(false);
        themeColor = AppThemeInstance.getInstance().getThemeColor();
        if (!isDetailed) {
            // Status-bar padding is added only outside detailed mode, the same mode that gets the
            // scroll fade.
            viewBinding.llToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }
        viewBinding.tvTitle.setText(tabName);
        // Passes the current services list to the search screen under "KEY_DATA"; before the first
        // load succeeds it is empty.
        viewBinding.ivSearch.setOnClickListener(v -> {
            Bundle bd = new Bundle();
            bd.putParcelableArrayList("KEY_DATA", services);
            NavigationHelper.navigate("/main/GovernmentServiceSearchActivity", bd);
        });
        // The jubilation theme uses a drawable; otherwise theme style 0 picks the blue color and
        // any other style the red one.
        if (AppThemeInstance.getInstance().isJubilationTheme()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.service_jubilation_bg);
            viewBinding.ivHeadBg.setBackground(drawable);
        } else {
            int bgRes = AppThemeInstance.getInstance().getThemeStyle() == 0 ? ContextCompat.getColor(context, R.color.color_theme_blue)
                    : ContextCompat.getColor(context, R.color.color_theme_red);
            viewBinding.ivHeadBg.setBackgroundColor(bgRes);
        }
        if (!isDetailed) {
            // 100dp is the scroll distance over which the toolbar becomes fully opaque; it is set
            // only in this branch, together with the listener, so onScrollChanged never divides by
            // the zero default.
            toolbarHeight = DensityUtils.dp2px(context, 100f);
            viewBinding.nestScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    public float toolbarHeight;

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With toolbarHeight 300px, scrollY 150 gives alpha 0.5 and a background alpha of 127,
        // still below the switch point; scrollY 600 gives 2, clamped to 1 for opaque white.
        float alpha = scrollY / toolbarHeight;
        alpha = alpha > 1 ? 1f : alpha;

        int color = Color.argb((int) (255 * alpha), 255, 255, 255);
        viewBinding.llToolBar.setBackgroundColor(color);

        // Above half opacity the title shows, the search icon is tinted black and the status bar
        // is set dark; otherwise the title becomes INVISIBLE, keeping its layout space, and the
        // icon turns white.
        if (alpha > 0.5) {
            viewBinding.tvTitle.setVisibility(View.VISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.black));
            StatusBarUtils.setDarkStatusBar(getActivity());
        } else {
            viewBinding.tvTitle.setVisibility(View.INVISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
            StatusBarUtils.setLightStatusBar(getActivity());
        }
    }

    public final void loadServices() {
        HttpClientManager.getInstance().createService(ApiService2.class)
                .getAppServiceList(new ServiceParams().getMapNotNull())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.create(context))
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onNext(AppServiceResult result) {
                        finishRefreshLayout();
                        // Any response first resets the empty view to type 4, and type 9 follows
                        // only for a null or unsuccessful result; a successful result with a null
                        // list leaves the shown content and services untouched.
                        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (result != null && result.isSuccess()) {
                            List<ServiceGroupBean> list = result.getList();
                            if (list != null) {
                                showServiceGroups(list);
                            }
                        } else {
                            viewBinding.emptyView.setErrorType(EmptyLayout.NO_CONTENT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefreshLayout();
                        // The error state appears only when nothing was loaded before, so a failed
                        // refresh keeps the previous services on screen.
                        if (services.isEmpty()) {
                            viewBinding.emptyView.setErrorType(EmptyLayout.NO_CONTENT);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public void showServiceGroups(List<ServiceGroupBean> groups) {
        // Cleared before the null and empty check, so an empty group list empties the search data
        // while the banner and list views keep their old content.
        services.clear();

        if (groups == null || groups.isEmpty()) {
            return;
        }

        // banner
        ServiceGroupBean bannerGroup = groups.get(0);
        List<ServiceBean> bannerServices = bannerGroup.getServiceList();
        if (bannerServices != null && !bannerServices.isEmpty()) {
            services.addAll(bannerServices);
            viewBinding.rlBannerContainer.setVisibility(View.VISIBLE);
            viewBinding.tvServiceCategoryName.setText(bannerGroup.getGroupname());
            ImageLoader.with(context)
                    .placeholder(R.drawable.ic_organ_service_type)
                    .load(bannerGroup.getCoverImg())
                    .into(viewBinding.ivServiceCategoryIcon);
            // 每页 3 个服务
            List<ServiceGroupBean> toBannerServices = new ArrayList<>();
            int size = bannerServices.size();
            int col = 3;
            // Ceiling division into pages of three: 7 services give 3 pages covering [0,3), [3,6)
            // and [6,7); 6 services give 2 full pages.
            int row = size % col == 0 ? size / col : (size / col + 1);
            for (int i = 0; i < row; i++) {
                ServiceGroupBean bean = new ServiceGroupBean();
                if (i == row - 1) {
                    // The last page runs to the end of the list so a partial page is kept; subList
                    // gives views backed by bannerServices, not copies.
                    bean.setServiceList(bannerServices.subList(i * col, bannerServices.size()));
                } else {
                    bean.setServiceList(bannerServices.subList(i * col, i * col + col));
                }
                toBannerServices.add(bean);
            }
            CarouselView2 banner = viewBinding.cvBanner;
            BannerAdapter adapter = new BannerAdapter(context);
            banner.bindAdapter(adapter, toBannerServices);
            banner.setIndicatorRes(R.drawable.indicator_h_4_w_4, R.drawable.indicator_h_4_w_12);
            banner.setIndicatorColors(ColorBlender.blend(0.4F, themeColor), themeColor);
            banner.setItemInterval(12f);
            banner.setPlayDuration(5000);
            banner.setOnItemClickListener((model, position) -> onServiceClick(model, position));

            // Only with more than one page does the carousel loop, show indicators and add a 10dp
            // item margin.
            if (row > 1) {
                banner.setInfinite(true);
                banner.setIndicatorsVisibility(View.VISIBLE);
                adapter.setItemMargin(DensityUtils.dp2px(context, 10f));
            } else {
                banner.setInfinite(false);
                banner.setIndicatorsVisibility(View.GONE);
            }
        } else {
            viewBinding.rlBannerContainer.setVisibility(View.GONE);
        }

        // main list
        if (groups.size() > 1) {
            // Groups after the first; any with a null or empty service list is left out of both
            // the adapter data and services.
            List<ServiceGroupBean> contentGroups = groups.subList(1, groups.size());
            List<ServiceGroupBean> toContentGroups = new ArrayList<>();
            for (ServiceGroupBean group : contentGroups) {
                if (group.getServiceList() != null && !group.getServiceList().isEmpty()) {
                    services.addAll(group.getServiceList());
                    toContentGroups.add(group);
                }
            }
            ((ServiceAdapter) adapter).setList(toContentGroups);
        } else {
            ((ServiceAdapter) adapter).setList(new ArrayList<ServiceGroupBean>());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh repeats the same request; a successful result replaces services through
        // showServiceGroups.
        loadServices();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Lazy-load resume and ordinary resume enable StatisticsManager, and pause disables it.
        showFloatingPlayer();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        hideFloatingPlayer();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        showFloatingPlayer();
    }

    public final void hideFloatingPlayer() {
        StatisticsManager.getInstance().setEnabled(false);
    }

    public final void showFloatingPlayer() {
        StatisticsManager.getInstance().setEnabled(true);
    }
}
