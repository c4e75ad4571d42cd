/*
 * Searches a list handed in through the launching bundle entirely on the device. Item names that
 * contain the typed keyword, ignoring case, are shown in a three-column grid. initBundle stores
 * the source list, and initWidget themes the bars and wires the search box. Both the search button
 * and the keyboard's search action end in searchByKeyword, which hands the matches to the adapter
 * and switches the empty layout. Tapping a result opens either a service or a channel, depending
 * on the item's concrete type.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ClickUtils;
import util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityLocalSearchBinding;

import ralreno.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.support.NavigationHelper;
import app.support.StatusBarUtils;
import com.dravator.basic.common.widget.EmptyLayout;

import ig.ShortVideoStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.DensityUtils;

import uj.LocalSearchAdapter;

@Route(path = "/main/GovernmentServiceSearchActivity")
public class LocalSearchActivity extends BaseRecyclerViewActivity<ActivityLocalSearchBinding> {

    /**
     * Read once in initWidget and reused for both the status bar and the title bar background.
     */
    public int themeColor;
    /**
     * The pool that every search filters; it stays null when the activity starts without a bundle,
     * and then a search leaves the list untouched.
     */
    public ArrayList<? extends ShortVideoStats> searchSource;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Only items stored under KEY_DATA are searchable; if the key is missing, this is
            // null.
            searchSource = bundle.getParcelableArrayList("KEY_DATA");
        }
        return super.initBundle(bundle);
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // 8 dp is converted to pixels, so the gap keeps the same physical size at every screen
        // density.
        return new SpaceItemDecoration(DensityUtils.dp2px(this, 8f));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new LocalSearchAdapter(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Runs the base setup first, before the title bar and views are styled below.
        super.initWidget(savedInstanceState);
        // The matches are filtered whole on the device: nothing to pull in again or load at the end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        themeColor = AppThemeInstance.getInstance().getThemeColor();
        StatusBarUtils.setStatusBarColor(this, themeColor);
        StatusBarUtils.setStatusBarTextMode(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitleBarBackgroundColor(themeColor);
        titleBar.setTitleColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white));
        titleBar.setLeftBtn(0, R.drawable.ic_back_white, this::onBackClick);
        viewBinding.ivClearSearchText.setOnClickListener(
                this::onClearClick);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly while the box holds text, so an empty box
                // never offers a clear action.
                if (!TextUtils.isEmpty(s)) {
                    viewBinding.ivClearSearchText.setVisibility(
                            View.VISIBLE);
                } else {
                    viewBinding.ivClearSearchText.setVisibility(
                            View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.etSearch.setOnEditorActionListener(
                this::onSearchEditorAction);
        viewBinding.tvSearch.setTextColor(
                AppThemeInstance.getInstance().getThemeColor());
        viewBinding.tvSearch.setOnClickListener(
                this::onSearchClick);
        viewBinding.emptyLayout.setNoDataContent("暂无该搜索词相关结果");
        viewBinding.emptyLayout.setDrawableNoData(R.drawable.icon_no_search_result);

    }

    private void onBackClick(View b) {
        finish();
    }

    /**
     * Setting the text to empty makes the text watcher hide the clear icon, and the adapter is
     * handed a fresh empty list in place of the last results.
     */
    private void onClearClick(View b) {
        {
            viewBinding.etSearch.setText("");
            adapter.setList(new ArrayList<>());
        }
    }

    private void onSearchClick(View view) {
        {
            if (TextUtils.isEmpty(viewBinding.etSearch.getText().toString().trim())) {
                ToastHelper.showShort(getString(R.string.text_search_key_word));
                return;
            }
            // The keyboard is hidden before filtering. The text is trimmed here, so "  tax " is
            // searched as "tax".
            DensityUtils.hideSoftInput(this, viewBinding.etSearch);
            searchByKeyword(
                    viewBinding.etSearch.getText().toString().trim());
        }
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search key reuses the button's click path, so both inputs pass the same
        // checks.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewBinding.tvSearch.performClick();
        }
        // Returning false leaves the editor action unconsumed, so the system's default handling
        // still runs.
        return false;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The fast-click check runs after the base handling and stops a quick repeat tap from
        // opening the same screen twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        ShortVideoStats i = (ShortVideoStats) adapter.getItem(position);
        // The two type checks are independent, so an item that is neither type is ignored.
        if (i instanceof ServiceBean) {
            NavigationHelper.openService(this, (ServiceBean) i);
        }
        if (i instanceof ChannelBean) {
            ChannelBean channel = (ChannelBean) i;
            // Channel type 5 goes through NavigationHelper.openChannel. Every other type opens
            // /main/SubstationDetailActivity with the channel stored under the key "channel".
            if (channel.getChannelType() == 5) {
                NavigationHelper.openChannel(context, channel);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", channel);
                NavigationHelper.navigate("/main/SubstationDetailActivity", bundle);
            }
        }
    }

    /**
     * 根据关键字搜索
     */
    public final void searchByKeyword(String keyWords) {
        viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Blank input such as "   " only shows a toast and the list keeps its previous contents,
        // although the empty layout has already been set to type 4 just above.
        if (TextUtils.isEmpty(keyWords.trim())) {
            ToastHelper.showShort(getString(R.string.text_search_key_word));
        } else {
            ((LocalSearchAdapter) adapter).setKeyword(keyWords.toLowerCase(Locale.ROOT));
            if (searchSource != null) {
                List<ShortVideoStats> localResult = new ArrayList<>();
                for (ShortVideoStats bean : searchSource) {
                    // Both sides are lowercased with Locale.ROOT so the match does not depend on
                    // the device language. For example, the keyword "Tax" matches the name "City
                    // TAX Office", because "city tax office" contains "tax". The order of
                    // searchSource is kept.
                    if (bean.getName().toLowerCase(Locale.ROOT).contains(keyWords.toLowerCase(Locale.ROOT))) {
                        localResult.add(bean);
                    }
                }
                // The filtered list is handed to the adapter even when it is empty, and only then
                // is the empty layout set to type 3.
                adapter.setList(localResult);
                if (localResult.isEmpty()) {
                    viewBinding.emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
            }
        }
    }

}
