/*
 * Lets the user pick one street entry from a server list that is narrowed by a template, then
 * either binds it after a confirmation dialog or hands it to a cottage picker, and returns the
 * chosen id and name to the caller. The title and template come from the launch bundle in
 * readArguments. initData fetches the list, and handleModialrList turns the matching entries into
 * flat TreeNode rows and indexes them in nodeMap. The adapter built in initWidget shows these rows
 * and filters them from the search box. A click maps the row back to its RankModilarData, and
 * either a successful bind or a RESULT_OK from the cottage screen closes this screen with
 * RESULT_OK.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.user.BindRankModilarParam;
import com.dravator.basic.dao.model.params.user.TownParam;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.dao.model.response.user.TownListResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBindingStreetBinding;
import com.dravator.basic.me.widget.tree.TreeNode;

import app.api2.ApiService2;
import dialog.CommonDialog;
import app.support.NavigationHelper;
import app.support.StatusBarUtils;
import app.tree.TreeNodeAdapter;

import lifecycle.LifecycleBinder;

import io.reactivex.disposables.Disposable;

import network.HttpClientManager;

import io.reactivex.Observer;

import utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/me/activity/BindingStreetActivity")
public class BindingStreetActivity extends BaseTitleActivity<ActivityBindingStreetBinding> {

    /**
     * Rows shown by the adapter. This same list instance is handed to TreeNodeAdapter, so it is
     * changed in place and never replaced.
     */
    public final List<TreeNode> treeNodes = new ArrayList<>();
    /**
     * Id-to-node index shared with the adapter and filled by updateNodeMap; when two nodes share
     * an id, the later one is kept.
     */
    public final HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    public TreeNodeAdapter adapter;

    public String title;
    public String template;

    /**
     * Set on each row click and read by bindSuc and the dialog's confirm handler, so both rely on
     * a click having happened first.
     */
    public TreeNode selectedNode;
    /**
     * Raw entries that match the template, used to map a clicked node back to its full data. This
     * method only appends to it, while treeNodes is cleared on each delivery.
     */
    public List<RankModilarData> rankDataList = new ArrayList<>();

    @Override
    public boolean readArguments(Bundle bundle) {
        // Without a bundle both values stay null. A null template then matches only entries whose
        // template is also null, since TextUtils.equals treats two nulls as equal.
        if (bundle != null) {
            title = bundle.getString("KEY_TITLE");
            template = bundle.getString("KEY_TEMPLATE");
        }
        return super.readArguments(bundle);
    }

    /**
     * Puts the selected id, turned into a string, under KEY_ID and its name under "name", and
     * echoes the template so the caller can tell which picker answered.
     */
    public void bindSuc() {
        Intent intent = new Intent();
        intent.putExtra("KEY_ID", String.valueOf(selectedNode.getId()));
        intent.putExtra("name", selectedNode.getName());
        intent.putExtra("KEY_TEMPLATE", template);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Posts a bind request for the given id. Only a non-null, successful response calls bindSuc; a
     * failed response or an error is ignored and the screen stays open. The subscription is tied
     * to the activity lifecycle through LifecycleBinder.
     */
    public final void requestBind(int code) {
        HttpClientManager.getInstance().createService(ApiService2.class).post(new BindRankModilarParam(code).getMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bindToLifecycle(activity))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.isSuccess()) {
                            bindSuc();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Rebuilds the rows from the list, keeping only entries whose template equals the launch
     * template. Each node stores the entry's index in the full list, not its row position: if
     * entries 0 and 2 match, the two rows carry 0 and 2. Null or empty input shows the empty state
     * and leaves the existing rows untouched.
     */
    public void handleModialrList(List<RankModilarData> mList) {
        if (mList != null && mList.size() > 0) {
            treeNodes.clear();
            for (int i = 0; i < mList.size(); i++) {
                RankModilarData data = mList.get(i);
                // Only entries of the requested template are listed
                if (TextUtils.equals(template, data.getTemplate())) {
                    rankDataList.add(data);
                    treeNodes.add(new TreeNode(data.getId(), false, data.getDisplayName(),
                            0, false, true, i));
                }
            }
            // The empty state depends on the matches, not on the raw size, so a non-empty list
            // with no matching template still shows empty.
            if (treeNodes.size() > 0) {
                emptyLoad.showContent();
            } else {
                emptyLoad.showEmpty();
            }

            // Runs after treeNodes is rebuilt, so the index and the adapter refresh both reflect
            // the new rows.
            updateNodeMap();
        } else {
            emptyLoad.showEmpty();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The template selects data on the server side through TownParam and filters it again on
        // the client in handleModialrList.
        TownParam townParam = new TownParam(template);
        HttpClientManager.getInstance().createService(ApiService2.class)
                .get(townParam.getMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bindToLifecycle(activity))
                .subscribe(new Observer<TownListResponse>() {

                    @Override
                    public void onNext(TownListResponse response) {
                        // A null response leaves the view as it was.
                        if (response != null) {
                            handleModialrList(response.getList());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        emptyLoad.showEmpty();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Sets a white status bar with light-mode (dark) icons.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setLightStatusBar(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(title);
        // Cancel finishes without calling setResult, so the caller receives Android's default
        // canceled result.
        titleBar.setLeftText(getString(R.string.cancel), 0, this::onCancelClicked);
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
        // The adapter gets live references to treeNodes and nodeMap, so later changes appear once
        // notifyDataSetChanged runs.
        adapter = new TreeNodeAdapter(this, treeNodes, nodeMap);
        adapter.setSelectionMode(0);
        binding.listView.setAdapter(adapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters again with the whole current text; clearing the box passes an
                // empty string.
                adapter.filter(editable.toString());
            }
        });
        binding.listView.setOnItemClickListener((adapterView, view, i, l) -> onItemClicked(adapterView, view, i, l));
    }

    /**
     * Adds every current row to nodeMap by id and refreshes the adapter. Ids that are no longer in
     * treeNodes are not removed from the map.
     */
    public final void updateNodeMap() {
        for (TreeNode node : treeNodes) {
            nodeMap.put(node.getId(), node);
        }
        adapter.notifyDataSetChanged();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onItemClicked(AdapterView<?> adapterView, View view, int i, long l) {
        // The position comes from the adapter, so it counts rows in the possibly filtered view,
        // not positions in treeNodes.
        selectedNode = (TreeNode) adapter.getItem(i);
        RankModilarData data = null;
        // Linear scan with no break, so when several entries share an id the last one wins.
        for (RankModilarData d : rankDataList) {
            if (d.getId() == selectedNode.getId()) {
                data = d;
            }
        }
        if (data != null) {
            // Streets with cottages go on to cottage selection, others are bound after confirmation
            List<RankModilarData.CottagesBean> modilarrankCottageVos = data.getModilarrankCottageVos();
            if (modilarrankCottageVos != null && modilarrankCottageVos.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_DATA", data);
                // Starts the cottage picker with request code 0; its answer comes back through
                // onActivityResult.
                NavigationHelper.navigate(this, "/me/activity/BindingCottageActivity", bundle, 0);
            } else {
                new CommonDialog.DialogBuilder(BindingStreetActivity.this)
                        .setTextSize(14)
                        .setPadding(40, 100, 40, 80)
                        .setMessage(getString(R.string.bind_town_street_confirm, selectedNode.getName()))
                        .setColor(R.color.tab_text_normal)
                        .setListener(new CommonDialog.DialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                // Narrows the long node id to the int that BindRankModilarParam
                                // takes.
                                requestBind((int) selectedNode.getId());
                            }

                            @Override
                            public void onInput(String content) {

                            }
                        })
                        .build()
                        .show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard of the search box every time the screen pauses.
        DensityUtils.hideKeyboard(BindingStreetActivity.this, binding.etSearch);
        super.onPause();
    }
}
