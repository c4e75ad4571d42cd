/*
 * Shows a government-affairs home screen made of a carousel banner, a top-three ranking panel,
 * three tabbed list pages and a pop-out menu for starting a consultation, complaint or message.
 * initWidget builds the tabs first and then calls loadData, which asks the presenter for the
 * carousel and the first three ranking entries. The presenter answers through
 * handlePoliticCarouses, handleQaIndexList or handleError, and these show or hide the banner and
 * the ranking panel. Pull-to-refresh repeats loadData and also refreshes the list page on screen,
 * so setupTabs must have filled the fragments list before any refresh.
 */
package com.dravator.module_politics.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.politics.GetPoliticCarousesLogic;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.presenter.politics.NewPoliticPresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.module_politics.R;
import com.dravator.module_politics.activity.PoliticAddQaActivity;
import com.dravator.module_politics.R2;

import app.support.CarouselExtractor;
import app.support.NavigationHelper;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import news.reporter.VodPagerAdapter;

/**
 * 政务新首页
 */
@Route(path = "/politics/newPoliticFragment")
public class NewPoliticFragment extends BaseFragment implements NewPoliticWrapper.View, OnItemClickListener<NewsItemBean> {
    @BindView(R2.id.appbar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R2.id.banner)
    public CommonCarouselView<NewsItemBean> banner;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    @BindView(R2.id.iv_politic_add)
    public ImageView ivPoliticAdd;
    @BindView(R2.id.iv_politic_complain)
    public ImageView ivPoliticComplain;
    @BindView(R2.id.iv_politic_consult)
    public ImageView ivPoliticConsult;
    @BindView(R2.id.iv_politic_letter)
    public ImageView ivPoliticLetter;

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    @BindView(R2.id.iv_question)
    public ImageView ivQuestion;
    @BindView(R2.id.ll_politic_idx)
    public LinearLayout llPoliticIdx;
    @BindView(R2.id.tv_index_1st)
    public TextView tvIndex1st;
    @BindView(R2.id.tv_index_2nd)
    public TextView tvIndex2nd;
    @BindView(R2.id.tv_index_3rd)
    public TextView tvIndex3rd;
    @BindView(R2.id.tv_name_1st)
    public TextView tvName1st;
    @BindView(R2.id.tv_name_2nd)
    public TextView tvName2nd;
    @BindView(R2.id.tv_name_3nd)
    public TextView tvName3nd;
    @BindView(R2.id.iv_politic_rank_1st)
    public ImageView ivRankFirst;
    @BindView(R2.id.iv_politic_rank_2nd)
    public ImageView ivRankSecond;
    @BindView(R2.id.iv_politic_rank_3rd)
    public ImageView ivRankThird;


    @BindView(R2.id.tv_check_all)
    public TextView tvCheckAll;
    @BindView(R2.id.iv_letter)
    public ImageView ivLetter;
    @BindView(R2.id.tv_my_politic)
    public TextView tvMyPolitic;

    public NewPoliticPresenter presenter;

    /**
     * True while the three action icons are shown; it starts false, so the first tap on the add
     * icon opens the menu.
     */
    public boolean menuExpanded;

    /**
     * Latest carousel response, possibly null; updateBanner takes the carousel items from its
     * list, while bannerTitles only decides whether the banner is shown.
     */
    public NewsContentResult carouselResult;

    /**
     * Both lists are cleared and then replaced, not filled, by handlePoliticCarouses; they stay
     * empty for a null or empty response, which hides the banner.
     */
    public List<String> bannerTitles = new ArrayList<>();
    public List<String> bannerLinks = new ArrayList<>();


    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads it.
     */
    public static NewPoliticFragment newInstance() {
        Bundle args = new Bundle();
        NewPoliticFragment fragment = new NewPoliticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleError(boolean isStatusError, String requestTag, int errorCode, String errorMsg) {
        // Failures are told apart by request tag, the class name of the logic that failed: a
        // failed carousel hides the banner, a failed ranking request hides the panel, and other
        // tags are ignored; the null checks cover callbacks arriving while views are unbound.
        if (GetPoliticCarousesLogic.class.getName().equals(requestTag)) {
            if (null != banner) {
                banner.setVisibility(View.GONE);
            }
        } else if (GetQaIndexListLogic.class.getName().equals(requestTag)) {
            if (null != llPoliticIdx) {
                llPoliticIdx.setVisibility(View.GONE);
            }
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        }

    }

    @Override
    public void handlePoliticCarouses(NewsContentResult result) {
        // Example: a response with four items yields non-empty titles and the banner is shown; a
        // null response leaves both lists empty and the banner is hidden, so carouselResult is
        // only read when it is non-null.
        carouselResult = result;
        bannerTitles.clear();
        bannerLinks.clear();
        if (null != result && null != result.getList() && !result.getList().isEmpty())
        {
            bannerTitles = CarouselExtractor.extractTitles(result);
            bannerLinks = CarouselExtractor.extractLinks(result);
        }
        updateBanner();
    }

    @Override
    public void handleQaIndexList(GetQaIndexListResponse result) {
        refreshLayout.finishRefresh();

        // The panel is shown only with at least three entries, so the inner size checks always
        // pass here; two entries or a null list hide it, and a null result itself is not allowed.
        if (null != result.getList() && result.getList().size() > 2) {
            llPoliticIdx.setVisibility(View.VISIBLE);
            GetQaIndexListResponse.PoliticIndexBean bean = null;
            if (result.getList().size() > 0) {
                bean = result.getList().get(0);
                if (null != bean) {
                    // A null entry leaves that row's text unchanged, and the index number is shown
                    // as its decimal text.
                    tvIndex1st.setText(String.valueOf(bean.getQaIndex()));
                    tvName1st.setText(bean.getUnitName());

                }
            }
            if (result.getList().size() > 1) {
                bean = result.getList().get(1);
                if (null != bean) {
                    tvIndex2nd.setText(String.valueOf(bean.getQaIndex()));
                    tvName2nd.setText(bean.getUnitName());

                }
            }
            if (result.getList().size() > 2) {
                bean = result.getList().get(2);
                if (null != bean) {
                    tvIndex3rd.setText(String.valueOf(bean.getQaIndex()));
                    tvName3nd.setText(bean.getUnitName());
                }
            }
        } else {
            llPoliticIdx.setVisibility(View.GONE);

        }
    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {
        // Whatever presenter is passed in must be a NewPoliticPresenter, because it is cast to
        // that type here.
        this.presenter = (NewPoliticPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_politic;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Hidden until a ranking response with at least three entries arrives, so an empty panel
        // never flashes on first show.
        llPoliticIdx.setVisibility(View.GONE);

        // Theme colour type 0 picks blue and any other value picks red; the same rule sets the tab
        // indicator, the tab titles and the banner indicator.
        if (AppThemeInstance.getInstance().getThemeColorType() == 0) {
            ivPoliticAdd.setImageResource(R.mipmap.ic_politic_add_blue);
        } else {
            ivPoliticAdd.setImageResource(R.mipmap.ic_politic_add_red);
        }

        setupTabs();
        loadData();

        // Deferred with post so it runs after the current setup pass, when the app bar's
        // CoordinatorLayout params carry their behavior; the callback always returns true, so the
        // app bar itself can be dragged to collapse or expand, and nothing happens if no behavior
        // is attached.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                if (behavior != null)
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return true;
                        }
                    });
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                // Only the page currently shown is refreshed along with this screen; the cast
                // assumes every page built from the list-fragment route is a
                // NewPoliticListFragment.
                if (fragments.get(viewPager.getCurrentItem()) != null) {
                    ((NewPoliticListFragment) (fragments.get(viewPager.getCurrentItem()))).onRefresh();
                }

            }
        });

    }

    /**
     * The presenter is created on first use unless setPresenter already supplied one; the two
     * requests are independent and each answers through its own handler.
     */
    public final void loadData() {
        if (null == presenter) {
            presenter = new NewPoliticPresenter(getContext(), this);
        }

        presenter.getPoliticCarouses();

        // Page 1 with size 3 asks for exactly the top three ranking entries that handleQaIndexList
        // fills in.
        GetQaIndexListParams params = new GetQaIndexListParams();
        params.setPageNum(1);
        params.setPageSize(3);
        presenter.getQaIndexList(params);
    }

    /**
     * One page per politic type, in tab order, so a position in this list equals the ViewPager
     * position and the tab index.
     */
    public ArrayList<Fragment> fragments;
    public VodPagerAdapter pagerAdapter;

    public final void setupTabs() {

        fragments = new ArrayList<>();

        // Builds three list pages through the router, giving them politicType 1, 2 and 3; for a
        // fragment route the navigation call returns the fragment instance.
        for (int i = 1; i <= 3; i++) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/politics/NewPoliticListFragment").withInt("politicType", i).navigation(activity);
            fragments.add(fragment);
        }

        if (null == pagerAdapter) {
            pagerAdapter = new VodPagerAdapter(getChildFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);

        // The length of this string array sets the tab count, so it must hold no more titles than
        // there are pages, or a tab would point past the last page.
        final String[] titles = getResources().getStringArray(R.array.politic_string_array_add);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftPadding(0);
        commonNavigator.setRightPadding(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                // Line thickness 3dp and width 32dp are converted to pixels for the screen
                // density.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 32));

                // A black theme overrides the theme colour type and always uses black for the
                // indicator line.
                if (AppThemeInstance.getInstance().isBlackTheme()) {
                    indicator.setColors(getResources().getColor(R.color.black));
                } else {
                    if (AppThemeInstance.getInstance().getThemeColorType() == 0) {

                        indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_blue));
                    } else {
                        indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_red));
                    }
                }

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                    }
                };


                simplePagerTitleView.setTextSize(16);
                // The normal colour is fixed; only the selected colour follows the theme type. The
                // three static activity getters all return the same activity field.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getHostActivity(NewPoliticFragment.this), R.color.news_related_title));
                if (AppThemeInstance.getInstance().getThemeColorType() == 0) {

                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getTabActivity(NewPoliticFragment.this), R.color.color_theme_blue));
                } else {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getIndicatorActivity(NewPoliticFragment.this), R.color.color_theme_red));
                }
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap jumps straight to its page without a scroll animation.
                        selectPage(index, v);
                    }
                });
                return simplePagerTitleView;
            }

            private void selectPage(int index, View v) {

                viewPager.setCurrentItem(index, false);

            }

        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the ViewPager's scroll and page changes to the indicator, so swiping keeps the
        // tabs in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * The three action icons need a logged-in user: they open the add screen with type 1
     * consultation, 2 complaint or 3 message and reply false, then collapse the menu; without a
     * user they open login and leave the menu open.
     */
    @OnClick({R2.id.iv_question,R2.id.iv_letter,R2.id.tv_my_politic, R2.id.tv_check_all, R2.id.iv_politic_add, R2.id.iv_politic_complain, R2.id.iv_politic_consult, R2.id.iv_politic_letter})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_question) {
            // The question icon and the letter icon open the same common-questions screen, told
            // apart by type 1 and type 2.
            openCommonQuestions(1);
        } else if (view.getId() == R.id.iv_letter) {
            openCommonQuestions(2);
        } else if (view.getId() == R.id.tv_my_politic) {
            openMyPolitics();
        } else if (view.getId() == R.id.tv_check_all) {
            openRankList();
        } else if (view.getId() == R.id.iv_politic_add) {
            toggleMenu();
        } else if (view.getId() == R.id.iv_politic_complain) {
            if (UserManager.getInstance().hasUserId()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", PoliticAddQaActivity.TYPE_COMPLAINT);//1.咨询2.投诉3.留言
                bundle.putBoolean("reply", false);
                NavigationHelper.navigateTo("/politics/PoliticAddQaActivity", bundle);

                toggleMenu();
            } else {
                NavigationHelper.openLogin(activity);
            }
        } else if (view.getId() == R.id.iv_politic_consult) {
            if (UserManager.getInstance().hasUserId()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", PoliticAddQaActivity.TYPE_CONSULT);//1.咨询2.投诉3.留言
                bundle.putBoolean("reply", false);
                NavigationHelper.navigateTo("/politics/PoliticAddQaActivity", bundle);

                toggleMenu();
            } else {
                NavigationHelper.openLogin(activity);
            }
        } else if (view.getId() == R.id.iv_politic_letter) {
            if (UserManager.getInstance().hasUserId()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", PoliticAddQaActivity.TYPE_MAIL);//1.咨询2.投诉3.留言
                bundle.putBoolean("reply", false);
                NavigationHelper.navigateTo("/politics/PoliticAddQaActivity", bundle);

                toggleMenu();
            } else {
                NavigationHelper.openLogin(activity);
            }
        }
    }

    /**
     * The carousel is built from carouselResult's list, not from the titles; that is safe only
     * because titles are non-empty just when the response and its list were non-empty.
     */
    public final void updateBanner() {

        if (bannerTitles.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);

            // Example: theme type 0 gives the blue colour value to the banner's selected
            // indicator, and any other type gives red.
            int indicatorSelectedColorValue = 0;
            if (AppThemeInstance.getInstance().getThemeColorType() == 0) {
                indicatorSelectedColorValue = getResources().getColor(R.color.color_theme_blue);
            } else {
                indicatorSelectedColorValue = getResources().getColor(R.color.color_theme_red);
            }

            banner.setupCarousel(getContext(), carouselResult.getList(), AppThemeInstance.getInstance().getBannerStyle(), indicatorSelectedColorValue);
        }
    }

    /**
     * Each call flips the flag and shows or hides the three icons together, so they always share
     * one visibility.
     */
    public final void toggleMenu() {
        menuExpanded = !menuExpanded;
        ivPoliticComplain.setVisibility(menuExpanded ? View.VISIBLE : View.GONE);
        ivPoliticConsult.setVisibility(menuExpanded ? View.VISIBLE : View.GONE);
        ivPoliticLetter.setVisibility(menuExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Opening "my politics" requires a user id; without one the login screen opens instead.
     */
    public final void openMyPolitics() {
        if (UserManager.getInstance().hasUserId()) {
            ARouter.getInstance().build("/politics/MyPoliticsActivity").navigation();

        } else {
            NavigationHelper.openLogin(activity);
        }
    }

    /**
     * The rank list and common questions open without any login check.
     */
    public final void openRankList() {
        ARouter.getInstance().build("/politics/PoliticsRankListActivity").navigation();
    }

    public final void openCommonQuestions(int type) {
        ARouter.getInstance().build("/politics/PoliticsCommonQuestionsActivity")
                .withInt("type",type).navigation();

    }

    @Override
    public void onItemClick(NewsItemBean data, int position) {
        // Opens the detail screen for the tapped carousel item; the position is not used.
        NavigationHelper.openNewsDetail(getContext(), data);
    }


    public static Activity getHostActivity(NewPoliticFragment fragment) {
        return fragment.activity;
    }

    public static ArrayList getFragments(NewPoliticFragment fragment) {
        return fragment.fragments;
    }

    public static Activity getTabActivity(NewPoliticFragment fragment) {
        return fragment.activity;
    }


    /**
     * Same effect as calling loadData on the given fragment.
     */
    public static void reloadData(NewPoliticFragment fragment) {
        fragment.loadData();
    }


    public static Activity getIndicatorActivity(NewPoliticFragment fragment) {
        return fragment.activity;
    }
}
