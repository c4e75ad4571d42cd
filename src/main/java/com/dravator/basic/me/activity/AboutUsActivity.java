/*
 * Shows the app's about screen. initView2 injects ARouter arguments, fills the toolbar and text
 * views through initToolbar, then loads the logo. The only interaction is the back button, which
 * closes the screen.
 */
package com.dravator.basic.me.activity;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import utils.AppContext;
import utils.BackgroundDrawables;
import util.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import lj.AppFlavorConfig;

/**
 * 关于我们页面
 */
@Route(path = "/me/AboutUsActivity")
public class AboutUsActivity extends BaseActivity {

    @BindView(11841)
    public ImageButton leftBtn;
    @BindView(12671)
    public TextView titleTv;

    @BindView(11687)
    public ImageView ivLogo;
    @BindView(13142)
    public TextView tv_version;
    @BindView(11186)
    public TextView tv_description;

    @BindView(13089)
    public TextView tv_techProvider;

    @BindView(12735)
    public TextView tv_audioProvider;

    @Override
    public int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);

        initToolbar();

        // The logo drawable comes from BackgroundDrawables.getLogo for this activity and is handed
        // to ImageLoader together with the target ImageView.
        ImageLoader.load(ImageLoader.TYPE_ROUND, activity, ivLogo, BackgroundDrawables.getLogo(activity), 30f);
    }

    public final void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_about_us);

        leftBtn.setVisibility(View.VISIBLE);

        // The me_version_name resource is a format pattern; the runtime version name from
        // AppContext fills its placeholder.
        tv_version.setText(String.format(getResources().getString(R.string.me_version_name), AppContext.getVersionName(this)));

        tv_description.setVisibility(View.VISIBLE);
        // LinkMovementMethod makes any link spans in the description text respond to taps instead
        // of rendering as plain text.
        tv_description.setMovementMethod(LinkMovementMethod.getInstance());
        tv_description.setText(AppThemeInstance.getInstance().getAboutText());

        // Standalone flavor builds hide both provider lines; other builds keep whatever visibility
        // the layout declares.
        if (AppFlavorConfig.isStandalone()) {
            tv_techProvider.setVisibility(View.GONE);
            tv_audioProvider.setVisibility(View.GONE);
        }
    }

    @OnClick({11841})
    public void onViewClicked() {
        finish();
    }
}
