/*
 * Binds RftWithOutLiveActivity's views into its fields and routes six clickable views to its
 * onViewClick, and unbind reverses all of it. The one-argument form uses the window's decor view
 * as the root, so the content view must already be set. Each lookup goes through Utils with a
 * description naming the field or method it serves. Every clickable view is also kept in a field
 * here, because unbind needs it to detach the listener after the target's own fields are nulled.
 * Since one handler receives all six clicks, onViewClick has to tell them apart by the clicked
 * view.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RftWithOutLiveActivity_ViewBinding implements Unbinder {
    /**
     * Also serves as a released flag: it is null once unbind has run.
     */
    public RftWithOutLiveActivity target;

    /**
     * The six view fields hold the click sources; the ll_close_program view is held only here,
     * because the target has no field for it.
     */
    public View moreProgramView;

    public View grayDownView;

    public View closeView;

    public View activityView;

    public View showAllView;

    public View closeProgramView;

    @UiThread
    public RftWithOutLiveActivity_ViewBinding(RftWithOutLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftWithOutLiveActivity_ViewBinding(final RftWithOutLiveActivity target, View source) {
        this.target = target;

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'", ImageView.class);
        // The field allProgramCardRecycleView is filled from the all_program_indicator id, so the
        // field name and the id differ.
        target.allProgramCardRecycleView = Utils.findRequiredViewAsType(source, R.id.all_program_indicator, "field 'allProgramCardRecycleView'", DiscreteScrollView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        // Views that are both fields and click sources are fetched once with Utils.findRequiredView and then passed
        // to Utils.castView with their widget class, so the field and the listener's view are the same
        // instance.
        View view = Utils.findRequiredView(source, R.id.tv_more_program, "field 'mTvMoreProgram' and method 'onViewClick'");
        target.mTvMoreProgram = Utils.castView(view, R.id.tv_more_program, "field 'mTvMoreProgram'", TextView.class);
        moreProgramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_gray_down, "field 'mIvGrayDown' and method 'onViewClick'");
        target.mIvGrayDown = Utils.castView(view, R.id.iv_gray_down, "field 'mIvGrayDown'", ImageView.class);
        grayDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // These three RelativeLayouts get no handlers, so unbind only nulls the target fields.
        target.mRlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'mRlDescription'", RelativeLayout.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_program_content, "field 'mRlContent'", RelativeLayout.class);
        target.mRlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'mRlNoContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mRlAllProgram = Utils.findRequiredViewAsType(source, R.id.rl_open_program, "field 'mRlAllProgram'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
        target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        activityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_all_program, "field 'tvShowAllProgram' and method 'onViewClick'");
        target.tvShowAllProgram = Utils.castView(view, R.id.tv_show_all_program, "field 'tvShowAllProgram'", TextView.class);
        showAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Bound only for its click, so unbind clears just this listener and no target field.
        view = Utils.findRequiredView(source, R.id.ll_close_program, "method 'onViewClick'");
        closeProgramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RftWithOutLiveActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.toolbar = null;
        target.videoPlayer = null;
        target.back = null;
        target.ivShare = null;
        target.allProgramCardRecycleView = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyLayout = null;
        target.mTvMoreProgram = null;
        target.mTvDescription = null;
        target.mIvGrayDown = null;
        target.mRlDescription = null;
        target.mRlContent = null;
        target.mRlNoContent = null;
        target.ivClose = null;
        target.mRlAllProgram = null;
        target.tv_activity = null;
        target.tvShowAllProgram = null;

        // Listeners are detached before the references are dropped, so the six views stop holding
        // the anonymous handlers that capture the activity. Each view here must be non-null, which
        // holds as long as unbind runs after a completed constructor.
        moreProgramView.setOnClickListener(null);
        moreProgramView = null;
        grayDownView.setOnClickListener(null);
        grayDownView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        activityView.setOnClickListener(null);
        activityView = null;
        showAllView.setOnClickListener(null);
        showAllView = null;
        closeProgramView.setOnClickListener(null);
        closeProgramView = null;
    }
}
