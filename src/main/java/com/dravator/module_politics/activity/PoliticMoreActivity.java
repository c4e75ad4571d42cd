/*
 * Reads politicType and contentType from the intent, using -1 when an extra is missing. It passes
 * both unchanged in a Bundle under the same keys to the fragment obtained from the
 * "/politics/PoliticMoreFragment" route, then shows that fragment in the fragment_more container.
 */
package com.dravator.module_politics.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.module_politics.R;
import com.dravator.module_politics.fragment.PoliticMoreFragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * <pre>
 *     desc   : 更多
 * </pre>
 */
@Route(path = "/politics/PoliticMoreActivity")
public class PoliticMoreActivity extends BaseActivity {
    /**
     * These keys are used both to read the intent and to build the fragment's bundle, so callers
     * and the fragment share the same names.
     */
    public static String POLITIC_TYPE = "POLITIC_TYPE";
    public static String CONTENT_TYPE = "CONTENT_TYPE";

    public int politicType;
    public int contentType;

    @Override
    public int getContentView() {
        return R.layout.activity_politic_more;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            politicType = intent.getIntExtra(POLITIC_TYPE, -1);
            contentType = intent.getIntExtra(CONTENT_TYPE, -1);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(POLITIC_TYPE, politicType);
        bundle.putInt(CONTENT_TYPE, contentType);
        // The cast requires that the route resolves to a PoliticMoreFragment.
        PoliticMoreFragment fragment = (PoliticMoreFragment) ARouter.getInstance()
                .build("/politics/PoliticMoreFragment")
                .with(bundle)
                .navigation();
        showFragment(R.id.fragment_more, fragment);
    }
}
