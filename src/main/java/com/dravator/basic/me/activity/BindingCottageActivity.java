/*
 * Lets the user choose a township from the cottages in the RankModilarData passed as KEY_DATA,
 * then binds it. The cottages become flat TreeNodes in nodes, indexed by id in nodeMap, and both
 * collections are given to TreeNodeAdapter. Typing in the search box calls adapter.filter. Tapping
 * a row asks for confirmation; requestBind then calls bindRankModilar, and on success bindSuc
 * returns the chosen id and title to the caller with RESULT_OK.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import app.api2.ApiService2;
import app.tree.TreeNodeAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.user.BindRankModilarParam;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBindingStreetBinding;
import com.dravator.basic.me.widget.tree.TreeNode;

import app.support.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.LifecycleTransformer;

import network.HttpClientManager;

import utils.DensityUtils;

import dialog.CommonDialog;

/**
 * 绑定乡街道
 */
@Route(path = "/me/activity/BindingCottageActivity")
public class BindingCottageActivity extends BaseTitleActivity<ActivityBindingStreetBinding> {


    /**
     * Null when there is no bundle or no KEY_DATA entry; initData then leaves the list and the
     * state view untouched.
     */
    public RankModilarData rankData;
    public TreeNodeAdapter adapter;
    /**
     * Final, so the instances handed to the adapter stay the same; they are cleared and refilled,
     * never replaced.
     */
    public final List<TreeNode> nodes = new ArrayList<>();
    public final HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    /**
     * The row last tapped; bindSuc reads it when the bind response arrives.
     */
    public TreeNode selectedNode;

    @Override
    public boolean readArguments(Bundle bundle) {
        if (bundle != null) {
            rankData = bundle.getParcelable("KEY_DATA");
        }
        return super.readArguments(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (rankData != null) {
            List<RankModilarData.CottagesBean> modilarrankCottageVos = rankData.getModilarrankCottageVos();
            if (modilarrankCottageVos != null && modilarrankCottageVos.size() > 0) {
                nodes.clear();
                for (int i = 0; i < modilarrankCottageVos.size(); i++) {
                    RankModilarData.CottagesBean cottagesBean = modilarrankCottageVos.get(i);
                    // Each cottage becomes a node built from its id, its title, 0L and its
                    // position i in the list; the third cottage gets index 2.
                    TreeNode treeNode = new TreeNode(cottagesBean.getId(), false, cottagesBean.getTitle(), 0L, false, true, i);
                    nodes.add(treeNode);
                }
                if (nodes.size() > 0) {
                    stateView.showContent();
                } else {
                    stateView.showEmpty();
                }
                // Must run after nodes is filled, because it builds nodeMap from that list.
                refreshNodes();
            } else {
                stateView.showEmpty();
            }
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setLightMode(this);

        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getString(R.string.select_cottage));
        // Cancel closes the screen without calling setResult, so the caller receives
        // RESULT_CANCELED.
        titleBar.setLeftButton(getString(R.string.cancel), 0, this::onCancelClick);
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));

        adapter = new TreeNodeAdapter(this, nodes, nodeMap);
        adapter.setSelectionMode(0);
        binding.listView.setAdapter(adapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the full current text, so clearing the box passes "".
                adapter.filter(s.toString());
            }
        });

        binding.listView.setOnItemClickListener(this::onItemClick);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The node comes from adapter.getItem(position), not from nodes directly.
        selectedNode = (TreeNode) adapter.getItem(position);

        new CommonDialog.DialogBuilder(this)
                .setTextSize(14)
                .setPadding(40, 100, 40, 80)
                .setMessage(getString(R.string.bind_cottage_confirm, rankData.getDisplayName(), selectedNode.getTitle()))
                .setMessageColor(R.color.tab_text_normal)
                .setListener(new CommonDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming binds rankData's id to the chosen node's id, which is
                        // narrowed from long to int for the request.
                        requestBind(rankData.getId(), (int) selectedNode.getId());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onInput(String content) {

                    }
                })
                .build()
                .show();
    }

    public void bindSuc() {
        final Intent intent = new Intent();
        // The id goes back as a string and the title under "name"; KEY_TEMPLATE is always
        // "TCOM018".
        intent.putExtra("KEY_ID", String.valueOf(selectedNode.getId()));
        intent.putExtra("name", selectedNode.getTitle());
        intent.putExtra("KEY_TEMPLATE", "TCOM018");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void requestBind(int rankId, int rankModilarid) {
        // 指定线程调度并绑定页面生命周期
        HttpClientManager.getInstance().createService(ApiService2.class)
                .bindRankModilar(new BindRankModilarParam(rankId, rankModilarid).getMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.create(activity))
                .subscribe(new io.reactivex.Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only a non-null successful response calls bindSuc. Failures and errors
                        // are silent, and the screen stays open for another choice.
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            bindSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void refreshNodes() {
        for (TreeNode node : nodes) {
            // Keyed by node id, so duplicate ids leave only the last such node in the map while
            // every copy stays in nodes.
            nodeMap.put(node.getId(), node);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // The soft keyboard opened for the search box is hidden before the activity pauses.
        DensityUtils.hideKeyboard(this, binding.etSearch);
        super.onPause();
    }
}
