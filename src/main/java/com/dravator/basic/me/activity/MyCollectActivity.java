/*
 * Shows a tabbed pager of the user's collections or, when started with isComment set to true, of
 * the user's comments. A MagicIndicator title bar and a ViewPager are kept in step: title clicks
 * call setCurrentPage, and pager callbacks are forwarded to the indicator. The same flavor flags
 * pick both the title list and the fragment array, so the tab count follows the flavor. On
 * collection tabs, an edit bar switches the visible fragment's edit mode. Fragments report whether
 * they have data through changeState(boolean, Fragment), which shows the edit bar only for the
 * current page.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.me.adapter.FragmentListPagerAdapter;
import app.me.adapter.TitleNavigatorAdapter;
import app.support.NavigationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.me.fragment.CollectionMediaFragment;

import java.util.Arrays;

import lj.AppFlavorConfig;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我的收藏
 */
@Route(path = "/me/MyCollectActivity")
public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R2.id.edit_ll)
    public LinearLayout edit_ll;
    @BindView(R2.id.edit_tv)
    public TextView edit_tv;
    @BindView(R2.id.edit_iv)
    public ImageView edit_iv;
    @BindView(R2.id.left_back_iv)
    public ImageView left_back_iv;
    @BindView(R2.id.right_comment)
    public ImageView right_comment;
    @BindView(R2.id.ll_child_edit)
    public LinearLayout llChildEdit;

    @BindView(12012)
    public MagicIndicator mIndicatorTitle;
    @BindView(R2.id.vp_news_result)
    public ViewPager mViewPager;

    /**
     * Indexed by pager position. onPageSelected and onViewClick read slots by the current item,
     * and onPageSelected fills an empty slot through the router.
     */
    public Fragment[] fragments;
    public FragmentListPagerAdapter pagerAdapter;

    public static final String EXTRA_IS_COMMENT = "isComment";
    /**
     * Updated only in onPageSelected and starts at 0. getCurrentFragment uses it, and it is passed
     * as selectType when opening received comments.
     */
    public int currentPosition = 0;

    /**
     * True while the current collection tab is in edit mode. Every page change sets it back to
     * false.
     */
    public boolean isEditing;
    public boolean isCommentMode;

    /**
     * Callback handed to TitleNavigatorAdapter, so tapping a title scrolls the pager to that
     * index.
     */
    private void setCurrentPage(int curr) {
        mViewPager.setCurrentItem(curr);
    }

    @Override
    public void initView2() {

        ARouter.getInstance().inject(this);
        // Read before initIndicator and initFragments, because both branch on it. A missing extra
        // keeps the field's default of false.
        isCommentMode = getIntent().getBooleanExtra(EXTRA_IS_COMMENT, isCommentMode);
        if (isCommentMode) {
            // Comment mode hides the edit bar and shows the comment shortcut. Collection mode
            // shows the edit bar and leaves right_comment with its layout visibility.
            llChildEdit.setVisibility(View.GONE);
            right_comment.setVisibility(View.VISIBLE);
        } else {
            llChildEdit.setVisibility(View.VISIBLE);
        }
        llChildEdit.setBackgroundResource(AppThemeInstance.getInstance().isBlueTheme()?R.drawable.shape_edit_bg_blue:R.drawable.shape_edit_bg_red);
        initIndicator();
        initFragments();
    }

    public final void initFragments() {
        if (isCommentMode) {
            // Comment mode gives three tabs with strait circle, one in news-only builds and two
            // otherwise. Collection mode gives one tab in news-only builds and two otherwise.
            if (AppFlavorConfig.hasStraitCircle()) {
                fragments = new Fragment[]{
                        NavigationHelper.getFragment("/me/activity/NewsCommentFragment"),
                        NavigationHelper.getFragment("/me/activity/MediaCommentFragment"),
                        NavigationHelper.getFragment("/me/activity/StraitCircleCommentFragment")
                };
            } else if (AppFlavorConfig.isNewsOnly()) {
                fragments = new Fragment[]{
                        NavigationHelper.getFragment("/me/activity/NewsCommentFragment"),
                };
            } else {
                fragments = new Fragment[]{
                        NavigationHelper.getFragment("/me/activity/NewsCommentFragment"),
                        NavigationHelper.getFragment("/me/activity/MediaCommentFragment")
                };
            }

        } else {
            if (AppFlavorConfig.isNewsOnly()) {
                fragments = new Fragment[]{NavigationHelper.getFragment("/me/activity/CollectionFragment")};
            } else {
                fragments = new Fragment[]{NavigationHelper.getFragment("/me/activity/CollectionFragment"), NavigationHelper.getFragment("/me/activity/CollectionMediaFragment")};
            }
        }

        // The adapter gets a list view of the fragments array. The listener added next drives the
        // indicator and the edit-state reset.
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    public final void initIndicator() {
        // The header starts in the "edit" state, matching isEditing being false.
        edit_tv.setText(getString(R.string.m_string_editing));
        edit_iv.setBackgroundResource(R.drawable.ic_edit);
        String[] titles;

        if (isCommentMode) {

            if (AppFlavorConfig.hasStraitCircle()) {
                // The titles follow the same flavor branches as initFragments, so each title index
                // lines up with a fragment index.
                titles = getResources().getStringArray(R.array.comment_item_title);
            } else if (AppFlavorConfig.isNewsOnly()) {
                titles = new String[]{
                        getString(R.string.collect_news)
                };
            } else {
                titles = getResources().getStringArray(R.array.collection_item_title);
            }


        } else {
            if (AppFlavorConfig.isNewsOnly()) {
                titles = new String[]{
                        getString(R.string.collect_news)
                };
            } else {
                titles = getResources().getStringArray(R.array.collection_item_title);
            }
        }


        final CommonNavigator commonNavigator = new CommonNavigator(this);
        TitleNavigatorAdapter navigatorAdapter = new TitleNavigatorAdapter(Arrays.asList(titles), this::setCurrentPage, this);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicatorTitle.setNavigator(commonNavigator);
    }

    /**
     * Shows or hides the edit bar without checking which tab is visible. The two-argument overload
     * adds that check.
     */
    public void changeState(boolean isShow) {
        edit_ll.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_collection;
    }

    /**
     * Returns null when no adapter is set yet, the adapter is empty, or currentPosition is past
     * the end. For example, with one page and currentPosition 1, the result is null.
     */
    public Fragment getCurrentFragment() {
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && pagerAdapter.getCount() > currentPosition) {
            return pagerAdapter.getItem(currentPosition);
        }
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mIndicatorTitle.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicatorTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Any page change leaves edit mode. It records the position, restores the back button and
        // resets the edit label and icon. For collection tabs, it also turns off the fragment's
        // edit state and shows the edit bar only if that fragment has data. Comment tabs match
        // neither type, so they leave the edit bar as it was.
        currentPosition = position;
        mIndicatorTitle.onPageSelected(position);
        left_back_iv.setVisibility(View.VISIBLE);
        isEditing = false;
        edit_tv.setText(getString(R.string.m_string_editing));
        edit_iv.setBackgroundResource(R.drawable.ic_edit);

        if (pagerAdapter.getItem(position) instanceof CollectionFragment) {
            // A null slot is refilled through the router and the adapter is notified before the
            // fragment is used.
            if (fragments[position] == null) {
                fragments[position] = NavigationHelper.getFragment("/me/activity/CollectionFragment");
                pagerAdapter.notifyDataSetChanged();
            }
            ((CollectionFragment) fragments[position]).handleEditState(false);
            changeState(((CollectionFragment) fragments[position]).hasData());
        } else if (pagerAdapter.getItem(position) instanceof CollectionMediaFragment) {
            if (fragments[position] == null) {
                fragments[position] = NavigationHelper.getFragment("/me/activity/CollectionMediaFragment");
                pagerAdapter.notifyDataSetChanged();
            }
            ((CollectionMediaFragment) fragments[position]).handleEditState(false);
            ((CollectionMediaFragment) fragments[position]).handleEditState(false);
            changeState(((CollectionMediaFragment) fragments[position]).hasData());
        }
    }

    @OnClick({R2.id.edit_ll, R2.id.left_back_iv, R2.id.right_comment})
    public void onViewClick(View view) {
        // The fragment receives the new state before isEditing flips. While editing, the back
        // button is hidden, so the user has to press "complete" to get it back.
        if (view.getId() == R.id.edit_ll) {
            if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionFragment) {
                ((CollectionFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!isEditing);
            } else if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionMediaFragment) {
                ((CollectionMediaFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!isEditing);
            }
            isEditing = !isEditing;
            if (isEditing) {
                edit_tv.setText(getString(R.string.m_string_edit_complete));
                edit_iv.setBackgroundResource(R.drawable.ic_complete);
                left_back_iv.setVisibility(View.GONE);
            } else {
                edit_tv.setText(getString(R.string.m_string_editing));
                edit_iv.setBackgroundResource(R.drawable.ic_edit);
                left_back_iv.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.left_back_iv) {
            onBackPressed();
        } else if (view.getId() == R.id.right_comment) {
            Bundle bundle = new Bundle();
            // Passes the current tab index so the received-comments screen can open on the
            // matching tab.
            bundle.putInt("selectType", currentPosition);
            NavigationHelper.navigate("/me/ReceivedCommentActivity", bundle);
        }
    }

    /**
     * Called by fragments when their data changes. The reference comparison applies the change
     * only if the caller is the page now shown, so a background tab finishing its load cannot hide
     * or show the bar for the visible tab.
     */
    public void changeState(boolean isShow, Fragment fragment) {

        if (getCurrentFragment() == fragment) {
            edit_ll.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
