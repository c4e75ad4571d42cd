/*
 * Shows the points detail screen, where a month picker and a type picker drive the list inside
 * BeansDetailFragment. Picking a value runs updateMonth or updateType; each refreshes the header
 * texts and, when its value changed, calls fragment.updateData with the current month and type
 * together. The balance at the top is the KEY_BEAN intent extra. initView2 must create the
 * fragment before the initial updates, since those updates call into it.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.BeansDetailFragment;

import app.support.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * 积分明细
 */
@Route(path = "/me/activity/BeansDetailActivity")
public class BeansDetailActivity extends BaseActivity {

    @BindView(11841)
    public ImageButton left_btn;

    @BindView(11973)
    public LinearLayout ll_type;
    @BindView(11966)
    public LinearLayout ll_time;

    @BindView(13132)
    public TextView tv_type;
    @BindView(12926)
    public TextView tv_month;

    @BindView(13156)
    public TextView tv_your;

    @BindView(12743)
    public TextView tv_balance;

    @BindView(12671)
    public TextView title_tv;
    @BindView(12674)
    public Toolbar toolbar;

    public TimePickerView timePicker;
    public OptionsPickerView<String> optionsPicker;
    public BeansDetailFragment fragment;

    /**
     * Labels from the beans_detail_type array. A picker index is also the position in this list,
     * and updateType maps index 0 to an empty type string.
     */
    public List<String> typeList;

    /**
     * Produces six digits, four for the year then two for the month, which updateMonth splits by
     * position.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");

    /**
     * Stays empty until the first updateMonth; while it is empty, updateType changes never reach
     * the fragment.
     */
    public String currentMonth = "";
    /**
     * Starts at "-1", a value updateType never produces, so the first updateType call always
     * counts as a change.
     */
    public String currentType = "-1";

    @Override
    public int getContentView() {
        return R.layout.activity_beans_detail;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initView2() {
        typeList = Arrays.asList(getResources().getStringArray(R.array.beans_detail_type));

        initToolbar();
        String count = getIntent().getStringExtra("KEY_BEAN");
        tv_balance.setText(count);
        initFragment();
        initTimePicker();
        initOptionsPicker();

        // 初始化标题值
        updateType(0, typeList.get(0));
        // The type is set first while currentMonth is still empty, so it only records "" without a
        // fetch. This month call then fetches once with both values.
        updateMonth(new Date(System.currentTimeMillis()));
    }

    public final void initFragment() {
        fragment = BeansDetailFragment.getInstance();
        showFragment(R.id.fragment_container, fragment);
    }

    public final void initOptionsPicker() {
        optionsPicker = new OptionsPickerBuilder(this, this::onOptionSelected)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setOutSideCancelable(true)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setCancelColor(ContextCompat.getColor(this, R.color.black_p90))
                .setSubmitColor(AppThemeInstance.getInstance().getThemeColor())
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();
        optionsPicker.setPicker(typeList);
    }

    public final void initTimePicker() {
        timePicker = new TimePickerBuilder(this, this::onTimeSelected)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setOutSideCancelable(true)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setCancelColor(ContextCompat.getColor(this, R.color.black_p90))
                .setSubmitColor(AppThemeInstance.getInstance().getThemeColor())
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();
    }

    private void onOptionSelected(int options1, int option2, int options3, View v) {
        // options1 serves both as the type index and as the position of its label in typeList.
        updateType(options1, typeList.get(options1));
    }

    private void onTimeSelected(Date date, View v) {
        updateMonth(date);
    }

    public final void updateMonth(Date date) {
        String m = dateFormat.format(date);
        // 设置标题值
        tv_month.setText(m.substring(4));
        tv_your.setText("月/" + m.substring(0, 4));
        // 新值不等于旧值时更新
        if (!m.equals(currentMonth)) {
            currentMonth = m;
            if (!TextUtils.isEmpty(currentMonth)) {
                fragment.updateData(currentMonth, currentType);
            }
        }
    }

    public final void updateType(int options1, String option1) {
        // 设置标题值
        tv_type.setText(option1);
        // 新值不等于旧值时更新
        String t = options1 == 0 ? "" : String.valueOf(options1);
        if (!t.equals(currentType)) {
            currentType = t;
            if (!TextUtils.isEmpty(currentMonth)) {
                fragment.updateData(currentMonth, currentType);
            }
        }
    }

    public final void initToolbar() {
        StatusBarUtils.fitToolbar(this, toolbar);

        // The toolbar gets a fixed color, so the back icon and title are switched to white to
        // stand out on it.
        toolbar.setBackgroundColor(Color.parseColor("#FF2F69AA"));

        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_white);
        left_btn.setOnClickListener(this::onBackClick);

        title_tv.setText(getText(R.string.mine_account));
        title_tv.setTextSize(17f);
        title_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @OnClick({11966, 11973})
    public void onViewClick(View view) {
        // The ll_time row is routed to timePicker and the ll_type row to optionsPicker.
        if (view.getId() == R.id.ll_time) {
            timePicker.show();
        } else if (view.getId() == R.id.ll_type) {
            optionsPicker.show();
        }
    }
}
