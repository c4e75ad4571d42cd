/*
 * Hosts the news-list fragment and passes activity results on to it. initView2 gets an
 * AuthInfoFragment from NavigationHelper by route and adds it to the container under FRAGMENT_TAG.
 * onActivityResult later finds it by that same tag.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

import app.support.NavigationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.certification.fragment.AuthInfoFragment;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

@Route(path = "/mc/activity/AuthInfoActivity")
public class AuthInfoActivity extends BaseActivity{
    /**
     * The same tag is used for adding the fragment in initView2 and for finding it in
     * onActivityResult.
     */
    public static final String FRAGMENT_TAG = "fragment_tag";
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.title_tv)
    public TextView title_tv;

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_news_list));

        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            // The cast requires that the route resolves to an AuthInfoFragment; any other type throws
            // ClassCastException.
            final Fragment fragment = (AuthInfoFragment) NavigationHelper.getFragment("/mc/activity/AuthInfoFragment");
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_container, fragment, FRAGMENT_TAG);
            // commitAllowingStateLoss lets the add go through even after the activity state has been
            // saved, at the cost of that change not being kept in the saved state.
            fragmentTransaction.commitAllowingStateLoss();
            fragmentTransaction.show(fragment);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // findFragmentByTag returns null when no fragment with FRAGMENT_TAG is attached, so
        // initView2 must have run before any result comes in.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R2.id.left_btn})
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.left_btn == id) {
            finish();
        }
    }
}
