/*
 * Extends the white-theme home page by putting a two-icon pill into the title bar's second right
 * slot: one icon opens a routed robot page, the other launches an app or a web page. It then
 * recolours that pill and the stock search box, left icon and channel icon as the bar changes
 * between its transparent and opaque looks. initTitleBar must run before any other override,
 * because they all dereference the view fields it assigns. onTitleAlphaChanged blends between the
 * two looks, and showTransparentTitle and showOpaqueTitle set their end states directly.
 */
package com.dravator.basic.main.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bh.DarkModeHelper;

import colors.ColorBlender;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.main.R;

import common.ChannelTypeMapper;
import util.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/MainEerDuoSiFragment")
public class MainEerDuoSiFragment extends MainWhiteFragment {
    /**
     * View references assigned in initTitleBar, either taken from customTitleBar or from the
     * inflated pill layout; they are null until then.
     */
    public ImageView leftIcon;
    public LinearLayout searchContainer;
    public ImageView searchIcon;
    public TextView searchText;
    public ImageView addChannelIcon;
    public LinearLayout rightContainer;
    public ImageView robotIcon;
    public ImageView mengyuIcon;
    public View dividerView;

    /**
     * Static, so initTitleBar can pass it as an unbound method reference; the clicked View is
     * ignored.
     */
    public static void openRobot(View view) {
        ARouter.getInstance().build("/main/SmartRobotActivity").navigation();
    }

    // Launches the installed app, otherwise opens its web page.
    private void openMengyu(View view) {
        if (AppUtils.isAppInstalled("com.menk.network")) {
            AppUtils.launchApp("com.menk.network");
            return;
        }
        // If no activity can handle the ACTION_VIEW intent, the exception is printed and
        // swallowed, so the tap just does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://app.portal.example/mengyu//index.shtml?session=&site=53"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initTitleBar() {
        customTitleBar.bindTheme(appTheme, footIndex, this::onTitleBarClick);
        // The theme's first right slot is hidden; the custom pill is placed in the second slot
        // instead.
        customTitleBar.rlyNavTopRight1.setVisibility(View.GONE);
        // Inflating with a null parent drops the layout params of the XML root, which is why
        // explicit RelativeLayout params are built below before addView.
        rightContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_home_titlebar_custom_eerduosi, null);
        robotIcon = rightContainer.findViewById(R.id.iv_eerduosi_right_1);
        mengyuIcon = rightContainer.findViewById(R.id.iv_eerduosi_right_2);
        robotIcon.setOnClickListener(MainEerDuoSiFragment::openRobot);
        mengyuIcon.setOnClickListener(this::openMengyu);
        dividerView = rightContainer.findViewById(R.id.v_eerduosi_right_divider);

        ImageLoader.load(robotIcon, "icon_eerduosi_home_robot.png");
        ImageLoader.load(mengyuIcon, "icon_eerduosi_home_mengyu.png");
        RelativeLayout.LayoutParams rightContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(36));
        // CENTER_VERTICAL keeps the pill centred in the slot; the slot's own padding is zeroed
        // next, so only these side margins space it.
        rightContainerParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightContainerParams.setMargins(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);
        customTitleBar.rlyNavTopRight2.addView(rightContainer, rightContainerParams);
        customTitleBar.rlyNavTopRight2.setPadding(0, 0, 0, 0);
        customTitleBar.rlyNavTopRight2.setVisibility(View.VISIBLE);
        // The slot's stock icon is hidden so that only the pill is visible there.
        customTitleBar.ivNavTopRight2.setVisibility(View.GONE);

        leftIcon = customTitleBar.ivNavTopLeft1;
        searchContainer = customTitleBar.llyNavTopMiddle;
        searchIcon = customTitleBar.ivSearchBox;
        searchText = customTitleBar.searchNavTopMiddle;
        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);
        // Applies the light-bar backgrounds, divider colour and dark search icon as the starting
        // state; it must come last because it uses rightContainer, dividerView and searchIcon
        // assigned above.
        onStatusLightChanged(false);
    }

    @Override
    public boolean isWhiteThemeEnabled() {
        return ChannelTypeMapper.isWhiteTheme();
    }

    @Override
    public void onTitleAlphaChanged(float alpha) {
        // The start colours match what showTransparentTitle sets and the end colours match
        // showOpaqueTitle, so the alpha moves the text and icons between those two looks.
        super.onTitleAlphaChanged(alpha);
        // Uses the same dark-mode rule as showOpaqueTitle: color_99 in dark mode, otherwise
        // black_20.
        int endColor = DarkModeHelper.getInstance().isDarkMode() ? getResources().getColor(R.color.color_99) : getResources().getColor(R.color.black_20);
        int startColor = ContextCompat.getColor(context, R.color.white_p60);
        int resultColor = ColorBlender.blend(alpha, startColor, endColor);
        searchText.setTextColor(resultColor);

        // setColorFilter(int) uses SRC_ATOP, so a transparent tint leaves each icon in its own
        // colours, while white paints the whole icon white.
        int endColor2 = Color.TRANSPARENT;
        int startColor2 = Color.WHITE;
        int resultColor2 = ColorBlender.blend(alpha, startColor2, endColor2);
        leftIcon.setColorFilter(resultColor2);
        addChannelIcon.setColorFilter(resultColor2);
        robotIcon.setColorFilter(resultColor2);
        mengyuIcon.setColorFilter(resultColor2);
    }

    @Override
    public void showOpaqueTitle() {
        super.showOpaqueTitle();
        leftIcon.setColorFilter(Color.TRANSPARENT);
        addChannelIcon.setColorFilter(Color.TRANSPARENT);
        robotIcon.setColorFilter(Color.TRANSPARENT);
        mengyuIcon.setColorFilter(Color.TRANSPARENT);

        // Backgrounds and divider colour are the same as the light branch of onStatusLightChanged.
        dividerView.setBackgroundResource(R.color.black_20);
        rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
        searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
        int textColor = DarkModeHelper.getInstance().isDarkMode() ? getResources().getColor(R.color.color_99) : getResources().getColor(R.color.black_20);
        searchText.setTextColor(textColor);
        searchIcon.setImageResource(R.mipmap.main_icon_search);
    }

    @Override
    public void onStatusLightChanged(boolean isDark) {
        super.onStatusLightChanged(isDark);
        // True selects the translucent-white backgrounds, white search icon and white_p20 divider
        // of the transparent look; false selects the stroked look. Icon tints and search text
        // colour are left unchanged here.
        if (isDark) {
            rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchIcon.setImageResource(R.mipmap.main_icon_search_white);
            dividerView.setBackgroundResource(R.color.white_p20);
        } else {
            rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            searchIcon.setImageResource(R.mipmap.main_icon_search);
            dividerView.setBackgroundResource(R.color.black_20);
        }
    }

    @Override
    public void showTransparentTitle() {
        super.showTransparentTitle();
        leftIcon.setColorFilter(Color.WHITE);
        addChannelIcon.setColorFilter(Color.WHITE);
        robotIcon.setColorFilter(Color.WHITE);
        mengyuIcon.setColorFilter(Color.WHITE);
        dividerView.setBackgroundResource(R.color.white_p20);
        rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        searchIcon.setImageResource(R.mipmap.main_icon_search_white);
    }
}
