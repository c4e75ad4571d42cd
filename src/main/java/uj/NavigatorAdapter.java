/*
 * The main screen's foot tabs for the tab indicator: one tab per foot entry of the app theme, an
 * icon over the entry's name. The name is drawn in the theme colour while the tab is selected and
 * in grey otherwise (white and light grey over the dark bar of a full-screen short-video channel).
 * Icons come from the downloaded theme (<theme dir>/foot/<toolType>_normal.png and
 * _selected.png) and are left out when the theme has none. The media-account tab carries a red
 * badge with the number of followed accounts. A tap on a tab, or on the raised arc behind the
 * middle tab, is reported to the TabListener; the host switches the page. No indicator line.
 */
package uj;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NavigatorAdapter extends CommonNavigatorAdapter {

    /** A foot tab was tapped. */
    public interface TabListener {
        void onTabSelected(int position);
    }

    /** The views of one foot tab. */
    public static class TabHolder {
        public final View itemView;
        public final ImageView icon;
        public final TextView title;
        public final TextView badge;
        final FootListBean foot;
        boolean selected;

        TabHolder(View itemView, ImageView icon, TextView title, TextView badge, FootListBean foot) {
            this.itemView = itemView;
            this.icon = icon;
            this.title = title;
            this.badge = badge;
            this.foot = foot;
        }
    }

    private static final int NORMAL = Color.parseColor("#666666");
    private static final int NORMAL_DARK = Color.parseColor("#99FFFFFF");

    private final List<FootListBean> footList;
    private final TabListener listener;
    private final List<TabHolder> holders = new ArrayList<>();
    private boolean shortVideoFullscreen;
    private int subscribeCount;

    public NavigatorAdapter(AppTheme appTheme, ImageView arcView, TabListener listener) {
        this.footList = appTheme == null ? new ArrayList<>() : appTheme.getFootList();
        this.listener = listener;
        if (arcView != null) {
            arcView.setOnClickListener(v -> {
                if (this.listener != null && !footList.isEmpty()) {
                    this.listener.onTabSelected(footList.size() / 2);
                }
            });
        }
    }

    @Override
    public int getCount() {
        return footList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        FootListBean foot = footList.get(index);
        float density = context.getResources().getDisplayMetrics().density;
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);

        FrameLayout frame = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        int iconSize = Math.round(24 * density);
        column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setText(foot.getName());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        column.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.parseColor("#F54D42"));
        dot.setCornerRadius(8 * density);
        badge.setBackground(dot);
        int badgePad = Math.round(4 * density);
        badge.setPadding(badgePad, 0, badgePad, 0);
        badge.setMinWidth(Math.round(16 * density));
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                Math.round(16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = Math.round(18 * density);
        badgeParams.topMargin = Math.round(2 * density);
        frame.addView(badge, badgeParams);
        badge.setVisibility(View.GONE);

        titleView.setContentView(frame);
        final TabHolder holder = new TabHolder(titleView, icon, title, badge, foot);
        while (holders.size() <= index) {
            holders.add(null);
        }
        holders.set(index, holder);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int i, int totalCount) {
                holder.selected = true;
                paint(holder);
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                holder.selected = false;
                paint(holder);
            }

            @Override
            public void onLeave(int i, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int i, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabSelected(index);
            }
        });
        paint(holder);
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /** The views of the tab at position (null before the tab is built). */
    public TabHolder getTabHolder(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Switches the tabs to their look over the dark bar of a full-screen short-video channel, or back. */
    public void setShortVideoFullscreen(boolean fullscreen) {
        this.shortVideoFullscreen = fullscreen;
        for (TabHolder holder : holders) {
            if (holder != null) {
                paint(holder);
            }
        }
    }

    /** Shows the number of followed media accounts on the media-account tab (nothing for 0). */
    public void updateSubscribeCount(int count) {
        this.subscribeCount = count;
        for (TabHolder holder : holders) {
            if (holder != null) {
                paint(holder);
            }
        }
    }

    private void paint(TabHolder holder) {
        int selectedColor = shortVideoFullscreen ? Color.WHITE : AppThemeInstance.getInstance().getThemeColor();
        holder.title.setTextColor(holder.selected ? selectedColor : (shortVideoFullscreen ? NORMAL_DARK : NORMAL));
        File icon = iconFile(holder.foot, holder.selected);
        if (icon != null) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageURI(Uri.fromFile(icon));
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        boolean mediaTab = AppTheme.ToolType.wemedia.name().equals(holder.foot.getToolType());
        if (mediaTab && subscribeCount > 0) {
            holder.badge.setText(subscribeCount > 99 ? "99+" : String.valueOf(subscribeCount));
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }
    }

    private static File iconFile(FootListBean foot, boolean selected) {
        if (foot == null || foot.getToolType() == null) {
            return null;
        }
        File file = new File(AppThemeInstance.getInstance().getThemeDirPath(),
                "foot" + File.separator + foot.getToolType() + (selected ? "_selected.png" : "_normal.png"));
        return file.isFile() ? file : null;
    }
}
