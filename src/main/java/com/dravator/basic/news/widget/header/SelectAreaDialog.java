/*
 * Shows a full-screen, undimmed dialog that lists channels vertically above a top area whose
 * height is set at runtime. The constructor stores the height and the channels, then initViews
 * inflates the layout, calls setupWindow and attaches the AreaAdapter. Tapping the top or bottom
 * area closes the dialog. Picking a row sends its ChannelBean to the AreaSelectListener and then
 * closes the dialog, and every close calls the listener's onDismiss first. The listener is
 * attached after construction through setSelectListener, so nothing is reported until then.
 */
package com.dravator.basic.news.widget.header;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ListDecorations;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import area.AreaAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaDialog extends AppCompatDialog {
    public final Context context;
    /**
     * Requested height for the top area; setupWindow's posted task may lower it once, by BarUtils.getStatusBarHeight(),
     * before applying it to topLayout.
     */
    public int contentHeight;
    public List<ChannelBean> channels = new ArrayList<>();
    public AreaAdapter adapter;
    public AreaSelectListener listener;
    public RecyclerView recyclerView;
    public LinearLayout rootLayout;
    public LinearLayout bottomLayout;
    public View topLayout;

    public SelectAreaDialog(Context context, int contentHeight, List<ChannelBean> channels) {
        super(context, R.style.dialogPrivateProtocol);
        this.context = context;
        this.contentHeight = contentHeight;
        // A null list becomes an empty list, so the adapter always receives a non-null collection.
        this.channels = channels == null ? new ArrayList<>() : channels;
        initViews();
    }

    public final void initViews() {
        Window window = getWindow();
        window.setContentView(R.layout.layout_location_dialog);
        setCanceledOnTouchOutside(true);
        recyclerView = window.findViewById(R.id.rv_area);
        rootLayout = window.findViewById(R.id.layout_root);
        bottomLayout = window.findViewById(R.id.layout_bottom);
        topLayout = window.findViewById(R.id.layout_top);
        // This must run after rootLayout and topLayout are looked up, because the task setupWindow
        // posts reads both of them.
        setupWindow();
        adapter = new AreaAdapter();
        adapter.setList(channels);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(ListDecorations.createCardDivider(context));
        recyclerView.setAdapter(adapter);
        bottomLayout.setOnClickListener(v -> dismiss());
        topLayout.setOnClickListener(v -> dismiss());
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    /**
     * Acts only when a listener is set; without one, a tap neither reports nor closes the dialog.
     * With a listener, onSelect runs first and the dismiss that follows then triggers onDismiss.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
            listener.onSelect(channelBean);
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Every close path reaches this method (outside touch, the top and bottom areas, item
        // selection), so the listener always hears onDismiss, and it hears it after any onSelect.
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismiss();
    }

    public final void setupWindow() {
        Window window = getWindow();
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wl.dimAmount = 0.0f;
        window.setAttributes(wl);
        // Posted so the root's height is read after layout; a synchronous read here would give
        // zero before the first layout pass.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int rootHeight = rootLayout.getHeight();
                int appScreenHeight = ScreenUtils.getAppScreenHeight();
                Log.e("SelectAreaDialog", "rootHeight:" + rootHeight + "appScreenHeight:" + appScreenHeight);
                // A root height that differs from ScreenUtils.getAppScreenHeight() always shortens the top area by
                // BarUtils.getStatusBarHeight(). Equal heights shorten it only when BarUtils.isNavBarVisible on the activity is true and
                // RomUtils.isXiaomi() is false. The cast requires the dialog to be built with an Activity
                // context whenever this branch is reached.
                if (rootHeight != appScreenHeight) {
                    contentHeight = contentHeight - BarUtils.getStatusBarHeight();
                } else if (BarUtils.isNavBarVisible((Activity) context) && !RomUtils.isXiaomi()) {
                    contentHeight = contentHeight - BarUtils.getStatusBarHeight();
                }
                // The cast relies on topLayout sitting inside a LinearLayout in
                // layout_location_dialog.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
                layoutParams.height = contentHeight;
                topLayout.setLayoutParams(layoutParams);
            }
        });

    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public SelectAreaDialog setSelectListener(AreaSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface AreaSelectListener {
        void onSelect(ChannelBean areaBean);

        void onDismiss();
    }


}
