/*
 * A text tab shared by the tab adapters: the title in the theme colour at the selected size while
 * selected, grey at the normal size otherwise, with an optional count after the title. A tap
 * shows the tab's page.
 */
package navigator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TextTabs {

    private TextTabs() {
    }

    /** The title view of a tab; the text view it shows is tagged on the tab view (getTag). */
    public static CommonPagerTitleView create(Context context, String title, int selectedSize, int normalSize,
                                              ViewPager pager, int index, String suffix) {
        float density = context.getResources().getDisplayMetrics().density;
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        TextView text = new TextView(context);
        text.setText(suffix == null ? title : title + suffix);
        text.setGravity(Gravity.CENTER);
        int pad = Math.round(10 * density);
        text.setPadding(pad, 0, pad, 0);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        view.setContentView(frame);
        view.setTag(text);
        paint(text, false, selectedSize, normalSize);
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int i, int totalCount) {
                paint(text, true, selectedSize, normalSize);
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                paint(text, false, selectedSize, normalSize);
            }

            @Override
            public void onLeave(int i, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int i, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        view.setOnClickListener(v -> {
            if (pager != null) {
                pager.setCurrentItem(index);
            }
        });
        return view;
    }

    private static void paint(TextView text, boolean selected, int selectedSize, int normalSize) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSize : normalSize);
        text.setTextColor(selected ? AppThemeInstance.getInstance().getThemeColor() : Color.parseColor("#666666"));
    }
}
