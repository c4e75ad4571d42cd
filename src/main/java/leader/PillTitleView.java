/*
 * A tab drawn as a pill, shared by the leaders' tab adapters: selected it is filled with the theme
 * colour and shows white text; unselected it is outlined in grey (or, solid style, a white pill).
 * A tap shows the tab's page.
 */
package leader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * It is a static factory only, and the private constructor keeps it from being instantiated.
 */
final class PillTitleView {

    private PillTitleView() {
    }

    /**
     * With solid true an unselected tab is a white pill, otherwise a grey outline; pager and index
     * drive the tap.
     */
    static CommonPagerTitleView create(Context context, String title, boolean solid, ViewPager pager, int index) {
        float density = context.getResources().getDisplayMetrics().density;
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        // The padding is 14 dp across and 5 dp down; at density 3 that is 42 px and 15 px.
        int h = Math.round(14 * density);
        int v = Math.round(5 * density);
        text.setPadding(h, v, h, v);
        FrameLayout frame = new FrameLayout(context);
        // The pill is the TextView's background, so this 5 dp margin inside the frame is the gap
        // that keeps neighbouring pills apart.
        int margin = Math.round(5 * density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.setMargins(margin, margin, margin, margin);
        frame.addView(text, params);
        view.setContentView(frame);
        // Every tab starts painted as unselected; the indicator's onSelected call repaints the
        // current one.
        paint(text, false, solid, density);
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int i, int totalCount) {
                paint(text, true, solid, density);
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                paint(text, false, solid, density);
            }

            // onLeave and onEnter are left empty, so colours switch at once on selection instead
            // of blending during a swipe.
            @Override
            public void onLeave(int i, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int i, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        view.setOnClickListener(v1 -> {
            // With no pager a tap does nothing.
            if (pager != null) {
                pager.setCurrentItem(index);
            }
        });
        return view;
    }

    /**
     * Each call builds a new drawable and reads the theme colour again, so a changed theme shows
     * on the next selection change.
     */
    private static void paint(TextView text, boolean selected, boolean solid, float density) {
        int theme = AppThemeInstance.getInstance().getThemeColor();
        GradientDrawable pill = new GradientDrawable();
        pill.setCornerRadius(16 * density);
        if (selected) {
            pill.setColor(theme);
            text.setTextColor(Color.WHITE);
        } else if (solid) {
            pill.setColor(Color.WHITE);
            text.setTextColor(Color.parseColor("#666666"));
        } else {
            pill.setColor(Color.TRANSPARENT);
            // Stroke width is one density unit, kept at least 1 px: at density 0.4 Math.round
            // gives 0 and max lifts it to 1.
            pill.setStroke(Math.max(1, Math.round(density)), Color.parseColor("#CCCCCC"));
            text.setTextColor(Color.parseColor("#666666"));
        }
        text.setBackground(pill);
    }
}
