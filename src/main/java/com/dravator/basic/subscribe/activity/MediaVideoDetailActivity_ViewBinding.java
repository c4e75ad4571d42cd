/*
 * Binds MediaVideoDetailActivity's view fields to the views of its window with ButterKnife. The
 * constructor looks up each view by id, checks its type and stores it on the activity. Five of
 * those views also get debounced click listeners, and all five forward to target.onViewClicked.
 * The binding object keeps its own reference to those five views, so unbind can still detach their
 * listeners after it has cleared the activity's fields. unbind may run only once per binding.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.subscribe.R;

public class MediaVideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound. unbind sets it to null, which is how a second unbind call is
     * recognised.
     */
    public MediaVideoDetailActivity target;

    /**
     * Holds the back button with its click listener; this field and the four below exist only so
     * unbind can reach those views again.
     */
    public View viewLeftBtn;

    public View viewSubscribeLogo;

    public View viewFollowBtn;

    public View viewShare;

    public View viewReward;

    @UiThread
    public MediaVideoDetailActivity_ViewBinding(MediaVideoDetailActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        // Otherwise the first required lookup fails with an IllegalStateException whose message
        // contains the description string.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaVideoDetailActivity_ViewBinding(MediaVideoDetailActivity target, View source) {
        this.target = target;

        // Reused for every view that has both a field and a click handler: findRequiredView
        // fetches the view, castView checks its type for the field, and the same reference is
        // saved for unbind.
        View view;
        // The description string only feeds the exception message when the id is missing; it has
        // no effect on binding.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        viewLeftBtn = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. All
        // five listeners hand the clicked view to the same onViewClicked, which has to tell the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler go through findRequiredViewAsType, which does the lookup and
        // the cast in one step. It fails on a missing id or a wrong type, just as the two-step
        // path does.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'recyclerviewAbout'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.rlRelatedContent = Utils.findRequiredViewAsType(source, R.id.rl_related_content, "field 'rlRelatedContent'", RelativeLayout.class);
        target.rlSpecialLayout = Utils.findRequiredViewAsType(source, R.id.rl_special_content, "field 'rlSpecialLayout'", RelativeLayout.class);
        target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerview_special, "field 'recyclerViewTopic'", LRecyclerView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FolderTextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tvEditor'", TextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        // The subscription logo is clickable, so it takes the same two-step path as left_btn, and
        // its reference is kept in viewSubscribeLogo.
        view = Utils.findRequiredView(source, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo' and method 'onViewClicked'");
        target.iv_subscribe_logo = Utils.castView(view, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo'", ImageView.class);
        viewSubscribeLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_subscribe_name = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_name, "field 'tv_subscribe_name'", TextView.class);
        target.tv_subscribe_sign = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_sign, "field 'tv_subscribe_sign'", TextView.class);
        // The follow button is bound as a FollowButton; a view of any other type under follow_btn
        // makes castView fail.
        view = Utils.findRequiredView(source, R.id.follow_btn, "field 'follow_btn' and method 'onViewClicked'");
        target.follow_btn = Utils.castView(view, R.id.follow_btn, "field 'follow_btn'", FollowButton.class);
        viewFollowBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_subscribe_info = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_info, "field 'll_subscribe_info'", LinearLayout.class);
        // The field name differs from the id here: mIvVipLogo is bound to iv_v, and the message
        // string names the field.
        target.mIvVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'mIvVipLogo'", ImageView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
        target.rl_reward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rl_reward'", RelativeLayout.class);
        // The reward text is clickable, while its container rl_reward above is bound only as a
        // field with no handler.
        view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onViewClicked'");
        target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
        viewReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.base_appreciates_layout = Utils.findRequiredViewAsType(source, R.id.base_appreciates_layout, "field 'base_appreciates_layout'", LinearLayout.class);
        target.appreciates_layout = Utils.findRequiredViewAsType(source, R.id.appreciates_layout, "field 'appreciates_layout'", AppreciatesLayout.class);
        target.appreciates_tv = Utils.findRequiredViewAsType(source, R.id.appreciates_tv, "field 'appreciates_tv'", TextView.class);
        // The share button is the last clickable view; its reference goes to viewShare rather than
        // a field named after its id.
        view = Utils.findRequiredView(source, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share' and method 'onViewClicked'");
        target.iv_audio_detail_share = Utils.castView(view, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before this.target is nulled, so the activity's fields can still be
        // cleared through it.
        MediaVideoDetailActivity target = this.target;
        // A second unbind call ends here, because the first call already left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field on the activity reads null, so activity code that
        // runs after unbind must not touch these views.
        target.left_btn = null;
        target.scrollView = null;
        target.recyclerviewAbout = null;
        target.emptyView = null;
        target.rlRelatedContent = null;
        target.rlSpecialLayout = null;
        target.recyclerViewTopic = null;
        target.videoPlayer = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvAuthor = null;
        target.tvEditor = null;
        target.lottieAnimationView = null;
        target.iv_subscribe_logo = null;
        target.tv_subscribe_name = null;
        target.tv_subscribe_sign = null;
        target.follow_btn = null;
        target.ll_subscribe_info = null;
        target.mIvVipLogo = null;
        target.mBottomBar = null;
        target.tvNoComment = null;
        target.recyclerViewComment = null;
        target.mRefreshLayout = null;
        target.llCommentContainer = null;
        target.rl_reward = null;
        target.tv_reward = null;
        target.base_appreciates_layout = null;
        target.appreciates_layout = null;
        target.appreciates_tv = null;
        target.iv_audio_detail_share = null;

        // The listeners are removed as well. Each one captured the activity as target, so without
        // this the views would go on calling onViewClicked on it and holding a reference to it.
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
        viewSubscribeLogo.setOnClickListener(null);
        viewSubscribeLogo = null;
        viewFollowBtn.setOnClickListener(null);
        viewFollowBtn = null;
        viewReward.setOnClickListener(null);
        viewReward = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
