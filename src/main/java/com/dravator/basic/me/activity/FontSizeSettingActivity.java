/*
 * Reading font size (/me/FontSizeSettingActivity, the personal centre's 字体大小): a range bar of
 * five sizes, 0 the smallest and 2 the standard, stored as an integer grade under the
 * "FONT_SIZE_GRADE" key in SearchHistoryStore on each change; the article pages read it when they
 * size their text (BaseWebViewFragment.initFontSize).
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

import bh.SearchHistoryStore;

@Route(path = "/me/FontSizeSettingActivity")
public class FontSizeSettingActivity extends BaseActivity {
    public RangeBar rangeBar;

    @Override
    public int getContentView() {
        return R.layout.activity_font_size_setting;
    }

    @Override
    public void initView2() {
        View leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.ck_text_size);
        rangeBar = findViewById(R.id.range_bar);
        rangeBar.setThumbIndices(SearchHistoryStore.getInt(activity, "FONT_SIZE_GRADE", 2));
        rangeBar.setOnRangeBarChangeListener(
                (bar, grade) -> SearchHistoryStore.putInt(activity, "FONT_SIZE_GRADE", grade));
    }
}
