/*
 * Shows the politics home (the fragment of route /politics/newPoliticFragment) as a screen of its
 * own (route /politics/NewPoliticActivity), for the places that open it rather than embed it.
 * The fragment is added once; a recreated screen keeps the one the fragment manager restored.
 */
package com.dravator.module_politics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/politics/NewPoliticActivity")
public class NewPoliticActivity extends AppCompatActivity {

    private static final String FRAGMENT_TAG = "new_politic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            Object fragment = ARouter.getInstance().build("/politics/newPoliticFragment").with(getIntent().getExtras()).navigation(this);
            if (fragment instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().add(container.getId(), (Fragment) fragment, FRAGMENT_TAG).commit();
            } else {
                finish();
            }
        }
    }
}
