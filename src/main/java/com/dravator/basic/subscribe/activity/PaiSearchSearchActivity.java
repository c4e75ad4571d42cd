/*
 * Search in my Paipai posts, opened from my Paipai list with the account chosen there
 * (SearchExtras.EXTRA_MEDIA_ID): a search box over the results of PaiSearchFragment, which searches
 * that account's posts for the keyword when the keyboard's search key is pressed; cancel closes.
 */
package com.dravator.basic.subscribe.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.PaiSearchFragment;

import constants.SearchExtras;

@Route(path = "/subscribe/PaiSearchSearchActivity")
public class PaiSearchSearchActivity extends BaseActivity {

    public EditText searchKey;
    public PaiSearchFragment results;

    @Override
    public int getContentView() {
        return R.layout.activity_pai_search_search;
    }

    @Override
    public void initView2() {
        searchKey = findViewById(R.id.et_search_key);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        results = (PaiSearchFragment) ARouter.getInstance().build("/subscribe/fragment/PaiSearchFragment").navigation();
        showFragment(R.id.fl_content, results);
        searchKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                results.doSearch(searchKey.getText().toString().trim(),
                        getIntent().getStringExtra(SearchExtras.EXTRA_MEDIA_ID));
            }
            return false;
        });
    }
}
