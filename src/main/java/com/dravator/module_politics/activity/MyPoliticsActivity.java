/*
 * The user's own questions (route /politics/MyPoliticsActivity): hosts MyPoliticsFragment and
 * passes it the extra "politicType" (0 when absent). The fragment is added once; a recreated
 * screen keeps the one the fragment manager restored.
 */
package com.dravator.module_politics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.module_politics.fragment.MyPoliticsFragment;

@Route(path = "/politics/MyPoliticsActivity")
public class MyPoliticsActivity extends AppCompatActivity {

    private static final String FRAGMENT_TAG = "my_politics";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的问政");
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            MyPoliticsFragment fragment = new MyPoliticsFragment();
            Bundle args = new Bundle();
            args.putInt(MyPoliticsFragment.ARG_POLITIC_TYPE, getIntent().getIntExtra(MyPoliticsFragment.ARG_POLITIC_TYPE, 0));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, FRAGMENT_TAG).commit();
        }
    }
}
