/*
 * Customises a white-theme home page whose stock title bar switches between a transparent look
 * (white icons, translucent search box) and an opaque look whose search box colours come from the
 * app theme's top-nav config. The right icon is tinted only while UserManager reports no user id,
 * and the login event re-tints it when the bar is fully transparent. It also supplies the channel
 * tab line indicator, or none for a single channel.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import bh.DarkModeHelper;
import utils.BackgroundDrawables;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.config.TopNavFont;
import com.dravator.basic.main.R;

import app.user.UserManager;

import colors.ColorBlender;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

@Route(path = "/main/MainJiaXiuFragment")
public class MainJiaXiuFragment extends MainWhiteFragment {
    /**
     * Title-bar view references assigned in initTitleBar; every override below dereferences them.
     */
    public ImageView leftIcon;
    public ImageView rightIcon;
    public LinearLayout searchContainer;
    public ImageView searchIcon;
    public TextView searchText;
    public ImageView addChannelIcon;

    @Override
    public void initTitleBar() {
        customTitleBar.bindTheme(appTheme, footIndex, this::onTitleBarClick);
        leftIcon = customTitleBar.ivNavTopLeft1;
        searchContainer = customTitleBar.llyNavTopMiddle;
        searchIcon = customTitleBar.ivSearchBox;
        searchText = customTitleBar.searchNavTopMiddle;
        rightIcon = customTitleBar.ivNavTopRight1;
        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);

        // Runs after the fields are assigned, so the bar starts in the transparent look.
        showTransparentTitle();
    }

    @Override
    public void onTitleAlphaChanged(float alpha) {
        super.onTitleAlphaChanged(alpha);
        // At the transparent end the icons are tinted solid white; a transparent SRC_ATOP tint
        // leaves them in their own colours.
        int endColor = Color.TRANSPARENT;
        int startColor = Color.WHITE;
        int resultColor = ColorBlender.blend(alpha, startColor, endColor);
        leftIcon.setColorFilter(resultColor);
        addChannelIcon.setColorFilter(resultColor);
        UserManager userManager = UserManager.getInstance();
        // While a user id exists, rightIcon keeps whatever filter it already has and is not
        // blended.
        if (!userManager.hasUserId()) {
            rightIcon.setColorFilter(resultColor);
        }
    }

    @Override
    public void showOpaqueTitle() {
        super.showOpaqueTitle();
        leftIcon.setColorFilter(Color.TRANSPARENT);
        addChannelIcon.setColorFilter(Color.TRANSPARENT);
        rightIcon.setColorFilter(Color.TRANSPARENT);

        // Search box background and text colours come from the theme's top-nav config, parsed by
        // BackgroundDrawables; dark mode overrides them with color_2a2a2c and color_99.
        TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
        Drawable searchShape = BackgroundDrawables.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
        int bgColor = DarkModeHelper.getInstance().isDarkMode() ? getResources().getColor(R.color.color_2a2a2c) : BackgroundDrawables.parseColor(topNav.getSearchBgColor());
        DrawableCompat.setTint(searchShape, bgColor);
        searchContainer.setBackground(searchShape);
        int textColor = DarkModeHelper.getInstance().isDarkMode() ? getResources().getColor(R.color.color_99) : BackgroundDrawables.parseColor(topNav.getSearchFontColor());
        searchText.setTextColor(textColor);
        searchIcon.setImageResource(R.mipmap.main_icon_search);
    }

    @Override
    public void onStatusLightChanged(boolean isDark) {
        super.onStatusLightChanged(isDark);
        // The true branch repeats the search-box part of showTransparentTitle, and the false
        // branch repeats that of showOpaqueTitle; icon tints are not touched.
        if (isDark) {
            searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchText.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
            searchIcon.setImageResource(R.mipmap.main_icon_search_white);
        } else {
            TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
            Drawable searchShape = BackgroundDrawables.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
            int bgColor = DarkModeHelper.getInstance().isDarkMode() ? getResources().getColor(R.color.color_2a2a2c) : BackgroundDrawables.parseColor(topNav.getSearchBgColor());
            DrawableCompat.setTint(searchShape, bgColor);
            searchContainer.setBackground(searchShape);
            int textColor = DarkModeHelper.getInstance().isDarkMode() ? getResources().getColor(R.color.color_99) : BackgroundDrawables.parseColor(topNav.getSearchFontColor());
            searchText.setTextColor(textColor);
            searchIcon.setImageResource(R.mipmap.main_icon_search);
        }
    }

    @Override
    public void showTransparentTitle() {
        super.showTransparentTitle();
        leftIcon.setColorFilter(Color.WHITE);
        addChannelIcon.setColorFilter(Color.WHITE);
        UserManager userManager = UserManager.getInstance();
        if (!userManager.hasUserId()) {
            rightIcon.setColorFilter(Color.WHITE);
        }

        searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        searchIcon.setImageResource(R.mipmap.main_icon_search_white);
    }

    @Override
    public void onLoginChangedEvent(LoginSuccessEvent loginSuccessEvent) {
        super.onLoginChangedEvent(loginSuccessEvent);
        UserManager userManager = UserManager.getInstance();
        // titleAlpha of 0 means the bar is in its transparent look; at other alphas
        // onTitleAlphaChanged sets the tint instead. The white tint is restored only when the
        // event leaves no user id.
        if (!userManager.hasUserId() && titleAlpha == 0) {
            rightIcon.setColorFilter(Color.WHITE);
        } else if (userManager.hasUserId()) {
            rightIcon.setColorFilter(Color.TRANSPARENT);
        }
    }

    @Override
    public IPagerIndicator createIndicator() {
        // Only one channel title means no indicator is drawn.
        if (channelTitles.size() == 1) return null;
        LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);

        // No indicator is returned when the pager's current item equals selectedPosition and the
        // white indicator is off.
        if (viewPager.getCurrentItem() == selectedPosition && !AppThemeInstance.getInstance().isWhiteIndicator()) {
            return null;
        }
        // Colours are set only when magicIndicator carries a tag, otherwise the indicator keeps
        // its defaults. The order is white if isWhiteIndicator, else the theme colour if
        // isUseThemeColor, else -1.
        if (magicIndicator != null && magicIndicator.getTag() != null) {
            linePagerIndicator.setColors(AppThemeInstance.getInstance().isWhiteIndicator() ? getResources().getColor(R.color.white) : AppThemeInstance.getInstance().isUseThemeColor() ? AppThemeInstance.getInstance().getThemeColor() : -1);
        }
        return linePagerIndicator;
    }
}
