/*
 * Sets up the title bar of a home page on top of MainFragment. Before binding the theme, it
 * rewrites "personal" nav tools to "outlink". It then widens the left slot into a search button
 * that shows a GIF, styles the middle search box with a card background and fixed hint, and turns
 * the right slot into a button that opens a popup anchored to its icon.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import utils.BackgroundDrawables;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.NavImageLoader;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.NTHHomeToolbarPop;

import app.support.NavigationHelper;

import java.io.File;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

@Route(path = "/main/MainNTHFragment")
public class MainNTHFragment extends MainFragment {
    /**
     * Created on the first tap and reused afterwards, so its dismiss listener is registered only
     * once.
     */
    public NTHHomeToolbarPop toolbarPop;

    /**
     * Click handler passed as a method reference; the View argument is unused.
     */
    private void openSearch(View view) {
        NavigationHelper.openSearch(context);
    }

    private void showToolbarPop(View view) {
        // The icon turns 45 degrees while the popup is open, and the dismiss listener turns it
        // back to 0.
        customTitleBar.ivNavTopRight1.animate().rotation(45f);
        if (toolbarPop == null) {
            toolbarPop = new NTHHomeToolbarPop(context);
            toolbarPop.setBackPressEnable(true);
            toolbarPop.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            toolbarPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    customTitleBar.ivNavTopRight1.animate().rotation(0f);
                }
            });
        }

        toolbarPop.showPopupWindow(customTitleBar.ivNavTopRight1);
    }

    @Override
    public void initTitleBar() {
        // Every non-null item whose tool type is personal is switched to outlink before bindTheme
        // reads the list; a null list or null items are skipped.
        List<NavListBean> navList = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
        if (navList != null) {
            for (NavListBean navListBean : navList) {
                if (navListBean != null && TextUtils.equals(navListBean.getToolType(), AppTheme.ToolType.personal.name())) {
                    navListBean.setToolType(AppTheme.ToolType.outlink.name());
                }
            }
        }
        NavImageLoader.applyThemeBackground(customTitleBar.flCustomContainer, appTheme, footIndex);
        customTitleBar.bindTheme(appTheme, footIndex, this::onTitleBarClick);
        ViewGroup.LayoutParams lp1 = customTitleBar.rlyNavTopLeft1.getLayoutParams();
        lp1.width = SizeUtils.dp2px(45f);
        customTitleBar.rlyNavTopLeft1.setLayoutParams(lp1);
        customTitleBar.rlyNavTopLeft1.setOnClickListener(this::openSearch);

        // Glide first downloads the resource to a file with no view target (preload). On success
        // it loads that file as a GIF into the left icon. Returning false from both callbacks
        // leaves Glide's own handling in place, and a failed load simply leaves the icon as it
        // was.
        Glide.with(context).downloadOnly()
                .load(BackgroundDrawables.getResId(context, "icon_hz_lfl"))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Glide.with(context).asGif().load(resource).into(customTitleBar.ivNavTopLeft1);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }
                }).preload();
        ViewGroup.LayoutParams lp = customTitleBar.rlyNavTopRight1.getLayoutParams();
        lp.width = SizeUtils.dp2px(38f);
        customTitleBar.rlyNavTopRight1.setLayoutParams(lp);
        customTitleBar.rlyNavTopRight1.setOnClickListener(this::showToolbarPop);
        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_card);
        // The hint is fixed here, overwriting any text set earlier by bindTheme.
        customTitleBar.searchNavTopMiddle.setText("输入你想找的资讯试试");
    }
}
