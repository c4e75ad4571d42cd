/*
 * Shows a header with the current area name, a toggle that opens an area picker dialog, and an
 * optional row of two service entries. Area data must be supplied through setAreaData before a tap
 * can open the dialog. Picking an area goes through setCurrentAreaData, which updates the
 * selection flag, the label and the derived area code, then forwards the choice to the outer
 * listener. The service entries pass that stored area code on when they are opened. The divider's
 * screen position, captured after first layout, sets where the dialog appears.
 */
package com.dravator.basic.news.widget.header;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import auth.redirect.RedirectNavigator;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import adapter.DateAdapter;
import service.ServiceItem;

import fi.MiniProgramLauncher;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import lj.AppFlavorConfig;

public class EerduosiHeader extends FrameLayout {
    public Context context;
    /**
     * Area choices shown in the dialog. The list starts empty, so showAreaDialog returns early
     * until data is set through setAreaData.
     */
    public List<ChannelBean> areaData = new ArrayList<>();

    public TextView currentSubChannelView;
    public TextView selectView;
    public RecyclerView dateRecycler;
    public DateAdapter dateAdapter;
    public View dividerView;
    /**
     * Holds the divider's x and y on screen; only the y value is used, as the dialog's top offset.
     * Both stay zero until the posted layout callback in initViews has run.
     */
    public int[] screenLocation = new int[2];

    public ChannelBean currentAreaData;
    /**
     * Code derived from the chosen area's alias by extractAreaCode. It is null until an area is
     * picked, or when the alias has no usable suffix.
     */
    public String currentAreaCode = null;
    public AreaSelectDialog.AreaSelectListener listener;

    public EerduosiHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_header_eerduosi, this);
        this.context = context;

        initViews();
    }

    public final void initViews() {
        currentSubChannelView = findViewById(R.id.tv_current_sub_channel);
        selectView = findViewById(R.id.tv_select);
        dateRecycler = findViewById(R.id.rv_date);
        dividerView = findViewById(R.id.view_divider);

        currentSubChannelView.setOnClickListener(this::onAreaClick);
        selectView.setOnClickListener(this::onSelectClick);

        dateAdapter = new DateAdapter();
        dateRecycler.setAdapter(dateAdapter);
        List<ServiceItem> services = new ArrayList<>();
        // Both service entries appear only when the flavor flag is on. Otherwise the list stays
        // empty and the row is hidden, so no item click can arrive.
        if (AppFlavorConfig.isCloudServiceEnabled()) {
            services.add(new ServiceItem(R.drawable.ic_cloud_recruitment, "云招聘"));
            services.add(new ServiceItem(R.drawable.ic_cloud_venue, "云场馆"));
            dateRecycler.setVisibility(VISIBLE);
        } else {
            dateRecycler.setVisibility(GONE);
        }
        dateAdapter.setList(services);
        dateAdapter.setOnItemClickListener(this::onServiceItemClick);

        // Remember the divider's screen position once laid out; it positions the area dialog.
        dividerView.post(new Runnable() {
            @Override
            public void run() {
                dividerView.getLocationOnScreen(screenLocation);
            }
        });
    }

    private void onAreaClick(View v) {
        showAreaDialog();
    }

    private void onSelectClick(View v) {
        showAreaDialog();
    }

    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the order the items were added in initViews: 0 opens the mini program
        // and 1 opens the venue page, both carrying currentAreaCode. For position 1, a null code
        // is concatenated into the URL as the text null.
        if (position == 0) {
            MiniProgramLauncher.getInstance().openMiniProgram(context, "__UNI_APP_ID__", currentAreaCode);
        } else if (position == 1) {
            String param = "&adCode=" + currentAreaCode;

            String url = "https://activity.example/statics/cloud-venues-h5/index.html#/?lesseeCode=eeds" + param;
            RedirectNavigator.handleClientUrl(context, url);
        }
    }

    private void setSelectMark(ChannelBean data) {
        if (areaData != null && areaData.size() > 0) {
            for (ChannelBean d : areaData) {
                d.setSelected(false);
            }
        }

        data.setSelected(true);
    }

    /**
     * Switches the toggle's trailing icon between the close and change-area images; isPushUp is
     * true while the dialog is open.
     */
    public final void updateSelectIcon(boolean isPushUp) {
        if (selectView == null) {
            return;
        }

        Drawable drawable;
        if (isPushUp) {
            drawable = getResources().getDrawable(R.drawable.ic_qiqu_close);
            selectView.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_qiqu_change_area);
            selectView.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        }

        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the bounds set just above, unlike the intrinsic-bounds
        // variant, which measures them itself.
        selectView.setCompoundDrawables(null, null, drawable, null);
    }

    public final void showAreaDialog() {
        if (areaData == null || areaData.size() == 0) {
            return;
        }

        // The icon flips here before the dialog shows and flips back in the select listener's
        // onDismiss. The button text flips separately in the show and dismiss listeners below.
        updateSelectIcon(true);
        // This is the divider's y captured in initViews; if the dialog opens before that post has
        // run, the value is 0.
        int scrollTop = screenLocation[1];
        Dialog dialog = new AreaSelectDialog(context, scrollTop, areaData)
                .setSelectListener(new AreaSelectDialog.AreaSelectListener() {
                    @Override
                    public void onSelect(ChannelBean data) {
                        // The header updates its own state first, so the outer listener receives
                        // the bean that is already marked selected.
                        setCurrentAreaData(data);

                        if (listener != null) {
                            listener.onSelect(currentAreaData);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        updateSelectIcon(false);
                    }
                });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                selectView.setText("收起");
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectView.setText("切换");
            }
        });

        dialog.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public List<ChannelBean> getAreaData() {
        return areaData;
    }

    public void setAreaData(List<ChannelBean> areaData) {
        this.areaData = areaData;
    }

    public ChannelBean getCurrentAreaData() {
        return currentAreaData;
    }

    public void setCurrentAreaData(ChannelBean data) {
        // Only the previous choice has its flag cleared; other entries in areaData keep whatever
        // flag they had.
        if (currentAreaData != null) {
            currentAreaData.setSelected(false);
        }

        this.currentAreaData = data;
        currentAreaData.setSelected(true);
        currentAreaCode = extractAreaCode(currentAreaData);

        if (currentSubChannelView != null && currentAreaData != null) {
            currentSubChannelView.setText(currentAreaData.getName());
        }
    }

    public void setListener(AreaSelectDialog.AreaSelectListener listener) {
        this.listener = listener;
    }

    public AreaSelectDialog.AreaSelectListener getListener() {
        return listener;
    }

    /**
     * Returns the text after the last underscore of the alias; for example, alias "a_b_150600"
     * gives "150600". A null or empty alias, no underscore, or a trailing underscore such as "a_"
     * all yield null.
     */
    public String extractAreaCode(ChannelBean data) {
        String alias = data.getAlias();
        if (alias == null || alias.length() == 0) {
            return null;
        }

        int index = alias.lastIndexOf("_");
        if (index == -1 || index == alias.length() - 1) {
            return null;
        }

        try {
            return alias.substring(index + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
