/*
 * A dialog for shielding a news item and for choosing interest labels to report. onCreateView
 * binds the views, asks ShieldPresenter for a page of labels and sets up a two-column grid. The
 * presenter replies through handleLabelListResult, which rebuilds labelList and shows it through
 * CommentAdapter. The selected state of tvShield and the checked flags in labelList together
 * decide, through updateConfirmState, whether the confirm button is enabled. On confirm, the item
 * is shielded and passed to OnShieldListener when tvShield is selected, any checked labels are
 * reported as one comma-joined string, and the dialog closes.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import bh.CommentDialogHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.presenter.uar.ShieldPresenter;
import com.dravator.basic.dao.wrapper.uar.ShieldWrapper;
import com.dravator.basic.news.R;

import app.support.SearchKeywordRecorder;

import java.util.ArrayList;
import java.util.List;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import news.reporter.BaseAdapter2;

import news.reporter.CommentAdapter;

/**
 * 屏蔽弹窗
 */
@Route(path = "/news/ShieldFragment")
public class ShieldFragment extends DialogFragment implements ShieldWrapper.View, BaseAdapter2.ItemClickListener {

    /**
     * Argument key under which the caller stores the NewsItemBean as a Parcelable; onCreate reads
     * it back from there.
     */
    public static final String NEWS_ITEM_ARG = "newsitembean";
    public Unbinder unbinder;

    @BindView(12689)
    public TextView tvShield;
    @BindView(12029)
    public LRecyclerView recyclerView;
    @BindView(12505)
    public TextView tvConfirm;

    public CommentAdapter adapter;

    /**
     * Optional callback; it is only called on confirm, and only when tvShield is selected.
     */
    public OnShieldListener listener;

    public NewsItemBean newsItemBean;

    public ShieldPresenter presenter;

    /**
     * Page to request next. It starts at 1 and is advanced after every reply, so each refresh asks
     * for the following page of labels.
     */
    public int pageNumber = 1;

    /**
     * Labels currently shown. The same list instance is handed to the adapter, and its checked
     * flags drive both the confirm button and the labels that get reported.
     */
    public List<LabelBean> labelList = new ArrayList<>();

    public final void loadData() {
        requestLabelList();
    }

    /**
     * tvShield is reset to unselected so the confirm state starts with nothing chosen. The adapter
     * is created only once, so a rebuilt view reuses it, and it is wrapped in
     * LRecyclerViewAdapter before being set on the list.
     */
    public final void initRecyclerView() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        tvShield.setSelected(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (adapter == null) {
            adapter = new CommentAdapter(getContext());
        }
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
    }

    /**
     * Creates the presenter on the first call, then asks for labels from page pageNumber along
     * with the device id; the result arrives later in handleLabelListResult.
     */
    public final void requestLabelList() {
        if (presenter == null) {
            presenter = new ShieldPresenter(getContext(), this);
        }
        GetLabelListParams params = new GetLabelListParams();
        params.setPlatformId("");
        params.setDevId(CommentDialogHelper.getDeviceId(getContext()));
        // Four labels per request, which fills two rows of the two-column grid.
        params.setItemNumber(4);
        params.setPageNumber(pageNumber);
        presenter.requestLableList(params);
    }

    @Override
    public void setPresenter(ShieldWrapper.Presenter p) {
        presenter = (ShieldPresenter) p;
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int errorCode, String msg) {

    }

    /**
     * Replaces the shown labels rather than appending to them. Each label becomes a fresh
     * LabelBean that carries the label text, checked when the reply marks it subscribed, and then
     * the adapter and the confirm button are refreshed. pageNumber advances even when the response is null; for example, after two
     * replies the next request asks for page 3.
     */
    @Override
    public void handleLabelListResult(GetLabelListResponse response) {
        if (response != null) {
            // Clearing first means a refresh never mixes old labels with new ones.
            labelList.clear();
            if (null != response.getList() && !response.getList().isEmpty()) {
                LabelBean item;
                for (LabelBean bean : response.getList()) {
                    item = new LabelBean();
                    item.setLabel(bean.getLabel());
                    item.setChecked(bean.getIsSub() == 1);
                    labelList.add(item);
                }
            }
            adapter.setData(true, labelList);
            updateConfirmState();
        }
        pageNumber++;
    }

    public void setListener(OnShieldListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the checked flag in place. Because the adapter holds labelList itself, redrawing just
     * that position is enough; the confirm button is then re-evaluated.
     */
    @Override
    public void itemClick(int position, Object o, View view) {
        LabelBean item = (LabelBean) o;
        item.setChecked(!item.isChecked());
        adapter.notifyItemChanged(position);
        updateConfirmState();
    }

    /**
     * The button is enabled when tvShield is selected or at least one label is checked. For
     * example, shield off with labels [false, true, false] gives true, while shield off with no
     * labels gives false.
     */
    public final void updateConfirmState() {
        boolean applied = tvShield.isSelected();
        if (!labelList.isEmpty()) {
            for (LabelBean labelBean : labelList) {
                if (labelBean.isChecked()) {
                    applied = true;
                }
            }
        }
        tvConfirm.setEnabled(applied);
        tvConfirm.setTextColor(getResources().getColor(applied ? R.color.white : R.color.color_33));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional; without them newsItemBean stays null.
        if (getArguments() != null) {
            newsItemBean = getArguments().getParcelable(NEWS_ITEM_ARG);
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shield, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        loadData();
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A single handler serves the close, shield-toggle, refresh and confirm buttons, telling them
     * apart by view id.
     */
    @OnClick({11447, 12689, 12664, 12505})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_shield) {
            tvShield.setSelected(!tvShield.isSelected());
            // Selected text is white, otherwise color_33, the same pair the confirm button uses.
            tvShield.setTextColor(getResources().getColor(tvShield.isSelected() ? R.color.white : R.color.color_33));
            updateConfirmState();
        } else if (id == R.id.tv_refresh) {
            // Because the last reply advanced pageNumber, refresh fetches the next page of labels.
            requestLabelList();
        } else if (id == R.id.tv_confirm) {
            // Shielding is reported only when tvShield is selected; the label reporting below runs
            // in either case.
            if (tvShield.isSelected()) {
                if (null != listener) {
                    listener.onShield(newsItemBean);
                }
                if (null != newsItemBean) {
                    SearchKeywordRecorder.shieldNews(newsItemBean.getId());
                }
            }
            // Joins the checked labels, adding a comma only once the builder already holds text;
            // checked "a" and "c" give "a,c". Nothing is reported when no label is checked.
            StringBuilder b = new StringBuilder();
            for (LabelBean bean : labelList) {
                if (null != bean && bean.isChecked()) {
                    if (!TextUtils.isEmpty(b)) {
                        b.append(",");
                    }
                    b.append(bean.getLabel());
                }
            }
            if (!TextUtils.isEmpty(b)) {
                SearchKeywordRecorder.reportLabels(true, 3, b.toString());
            }
            dismiss();
        }
    }

    /**
     * Set by the host through setListener to learn which item the user chose to shield.
     */
    public interface OnShieldListener {
        void onShield(NewsItemBean item);
    }


}
