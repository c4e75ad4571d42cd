/*
 * Title bar of a home foot tab, built from the tab's top-nav items (AppTheme foot list). The top
 * row (constrainLayout, inside flCustomContainer; setTopHeight sets its height in dp) has a left
 * slot, a middle and two right slots. The first search or channel item takes the middle: a search
 * box, or the channel strip (level, title) or the pull-down channel text (pull); items before it
 * take the left slot, items after it the right slots. Each slot shows its item's theme icon through
 * NavImageLoader and reports the item's tool type to the listener when tapped. The row below
 * (llTabContent) holds the content strip with the add-channel button, which reports
 * ToolType.channel. The personal item shows the user's picture once logged in.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.NavImageLoader;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;

public class CustomTitleBar extends LinearLayout {

    public interface OnTitleBarClickListener {
        void onClick(String type);
    }

    public ViewGroup flCustomContainer;
    public ConstraintLayout constrainLayout;
    public ImageView backIcon;
    public RelativeLayout rlyNavTopLeft1;
    public ImageView ivNavTopLeft1;
    public LinearLayout llyNavTopMiddle;
    public ImageView ivSearchBox;
    public TextView searchNavTopMiddle;
    public RelativeLayout rlyNavTopRight1;
    public ImageView ivNavTopRight1;
    public RelativeLayout rlyNavTopRight2;
    public ImageView ivNavTopRight2;
    public View llTabContent;
    public ImageView ivAddChannel;
    private final MagicIndicator magicIndicatorNavTopMiddle;
    private final MagicIndicator magicIndicatorContent;
    private final TextView pullChannelTV;
    private ImageView personalView;
    private String personalIcon;
    private boolean personalShowsHead;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_title_bar, this, true);
        flCustomContainer = findViewById(R.id.fl_custom_container);
        constrainLayout = findViewById(R.id.cl_title_bar_top);
        rlyNavTopLeft1 = findViewById(R.id.rly_nav_top_left_1);
        ivNavTopLeft1 = findViewById(R.id.iv_nav_top_1);
        llyNavTopMiddle = findViewById(R.id.lly_nav_top_middle);
        ivSearchBox = findViewById(R.id.iv_search_box);
        searchNavTopMiddle = findViewById(R.id.tv_search_nav_top_middle);
        rlyNavTopRight1 = findViewById(R.id.rly_nav_top_right_1);
        ivNavTopRight1 = findViewById(R.id.iv_nav_top_right_1);
        rlyNavTopRight2 = findViewById(R.id.rly_nav_top_right_2);
        ivNavTopRight2 = findViewById(R.id.iv_nav_top_right_2);
        magicIndicatorNavTopMiddle = findViewById(R.id.magic_indicator_nav_top_middle);
        pullChannelTV = findViewById(R.id.tv_pull_channel);
        llTabContent = findViewById(R.id.ll_tab_content);
        magicIndicatorContent = findViewById(R.id.magic_indicator_content);
        ivAddChannel = findViewById(R.id.iv_add_channel);
    }

    /**
     * Lays the top-nav items of foot tab footIndex out on the slots.
     */
    public void bindTheme(AppTheme appTheme, int footIndex, OnTitleBarClickListener listener) {
        personalView = null;
        personalShowsHead = false;
        ivAddChannel.setOnClickListener(v -> listener.onClick(AppTheme.ToolType.channel.name()));
        pullChannelTV.setOnClickListener(v -> listener.onClick(AppTheme.ToolType.channel.name()));
        List<NavListBean> left = new ArrayList<>();
        List<NavListBean> right = new ArrayList<>();
        NavListBean middle = null;
        for (NavListBean nav : navListOf(appTheme, footIndex)) {
            if (nav == null || TextUtils.isEmpty(nav.getToolType())) {
                continue;
            }
            boolean isMiddle = AppTheme.ToolType.search.name().equals(nav.getToolType())
                    || AppTheme.ToolType.channel.name().equals(nav.getToolType());
            if (middle == null && isMiddle) {
                middle = nav;
            } else if (middle == null && left.isEmpty()) {
                left.add(nav);
            } else {
                right.add(nav);
            }
        }
        NavImageLoader.reset();
        NavImageLoader.setExpectedCount(left.size() + Math.min(right.size(), 2));
        bindSlot(rlyNavTopLeft1, ivNavTopLeft1, left.isEmpty() ? null : left.get(0), listener);
        bindSlot(rlyNavTopRight1, ivNavTopRight1, right.isEmpty() ? null : right.get(0), listener);
        bindSlot(rlyNavTopRight2, ivNavTopRight2, right.size() < 2 ? null : right.get(1), listener);
        if (middle != null && AppTheme.ToolType.search.name().equals(middle.getToolType())) {
            llyNavTopMiddle.setVisibility(VISIBLE);
            pullChannelTV.setVisibility(GONE);
            magicIndicatorNavTopMiddle.setVisibility(GONE);
            searchNavTopMiddle.setText(middle.getName());
            llyNavTopMiddle.setOnClickListener(v -> listener.onClick(AppTheme.ToolType.search.name()));
        } else if (middle != null) {
            llyNavTopMiddle.setVisibility(GONE);
            boolean pull = NavListBean.ChannelType.pull.name().equals(middle.getChannelType());
            pullChannelTV.setVisibility(pull ? VISIBLE : GONE);
            magicIndicatorNavTopMiddle.setVisibility(pull ? GONE : VISIBLE);
        } else {
            llyNavTopMiddle.setVisibility(GONE);
            pullChannelTV.setVisibility(GONE);
            magicIndicatorNavTopMiddle.setVisibility(GONE);
        }
        updateLoginState(footIndex);
    }

    private void bindSlot(RelativeLayout slot, ImageView icon, NavListBean nav, OnTitleBarClickListener listener) {
        if (nav == null) {
            slot.setVisibility(GONE);
            return;
        }
        slot.setVisibility(VISIBLE);
        icon.setContentDescription(nav.getName());
        if (TextUtils.isEmpty(nav.getIcon())) {
            icon.setImageResource(R.drawable.ic_nav_default);
            NavImageLoader.incrementLoadedCount();
        } else {
            NavImageLoader.loadThemeImage(icon, nav.getIcon(), true);
        }
        String type = nav.getToolType();
        slot.setOnClickListener(v -> listener.onClick(type));
        if (AppTheme.ToolType.personal.name().equals(type)) {
            personalView = icon;
            personalIcon = nav.getIcon();
        }
    }

    private static List<NavListBean> navListOf(AppTheme appTheme, int footIndex) {
        if (appTheme == null || appTheme.getFootList() == null || footIndex < 0 || footIndex >= appTheme.getFootList().size()) {
            return new ArrayList<>();
        }
        FootListBean footBean = appTheme.getFootList().get(footIndex);
        List<NavListBean> navList = footBean == null ? null : footBean.getTopNav().getNavList();
        return navList == null ? new ArrayList<>() : navList;
    }

    /**
     * The personal item shows the user's picture when a user with one is logged in.
     */
    public void updateLoginState(int footIndex) {
        UserManager userManager = UserManager.getInstance();
        if (personalView != null && userManager.hasUserId()
                && !TextUtils.isEmpty(userManager.getOrCreateUserInfo().getHeadimg())) {
            Glide.with(personalView).load(userManager.getOrCreateUserInfo().getHeadimg()).into(personalView);
            personalShowsHead = true;
        } else if (personalView != null && personalShowsHead) {
            personalShowsHead = false;
            Glide.with(personalView).clear(personalView);
            if (TextUtils.isEmpty(personalIcon)) {
                personalView.setImageResource(R.drawable.ic_nav_default);
            } else {
                NavImageLoader.loadThemeImage(personalView, personalIcon);
            }
        }
    }

    /**
     * Shows the content strip (channel tabs) under the top row.
     */
    public void showMagicIndicatorContent(int footIndex) {
        llTabContent.setVisibility(VISIBLE);
    }

    public MagicIndicator getMagicIndicatorContent() {
        return magicIndicatorContent;
    }

    /**
     * The middle indicator, shown: MainFragment asks for it to put a tab's page titles in it.
     */
    public MagicIndicator getMagicIndicatorNavTopMiddle() {
        magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
        return magicIndicatorNavTopMiddle;
    }

    public TextView getPullChannelTV() {
        return pullChannelTV;
    }

    public void setTopHeight(int dp) {
        ViewGroup.LayoutParams params = constrainLayout.getLayoutParams();
        params.height = SizeUtils.dp2px(dp);
        constrainLayout.setLayoutParams(params);
    }
}
