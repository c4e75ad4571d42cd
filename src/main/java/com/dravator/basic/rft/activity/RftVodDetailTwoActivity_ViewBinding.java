/*
 * Binds the views of RftVodDetailTwoActivity's layout into its fields and wires click handlers,
 * and unbind undoes both. The one-argument constructor uses the window's decor view as the root,
 * so it must run after the activity's content view is set. Each lookup goes through Utils with a
 * description string naming the field or method it serves. The four clickable views are kept here
 * only so unbind can remove their listeners. tv_activity is routed to onViewClick, while the
 * comment, picture and voice views share onClick, which must tell them apart by the view it
 * receives.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RftVodDetailTwoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind call is detected.
     */
    public RftVodDetailTwoActivity target;

    public View activityClickView;

    public View commentView;

    public View sendPicView;

    public View sendVoiceView;

    @UiThread
    public RftVodDetailTwoActivity_ViewBinding(RftVodDetailTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftVodDetailTwoActivity_ViewBinding(final RftVodDetailTwoActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'", ImageView.class);
        target.vodtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vodtitle'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summary'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        // This view is both a field and a click source, so it is fetched once with Utils.findRequiredView and then
        // passed to Utils.castView with TextView.class to fill the field; the field and the listener's view
        // are the same instance.
        View view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
        target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        activityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // line1 is bound as a plain View with no handler, so unbind only nulls it.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        // The comment, picture and voice views have no field on the target; only this binding
        // holds them, for clearing later.
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_send_pic, "method 'onClick'");
        sendPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_send_voice, "method 'onClick'");
        sendVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RftVodDetailTwoActivity target = this.target;
        // A repeated unbind throws instead of passing silently, because the first call nulls
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
        target.back = null;
        target.ivShare = null;
        target.vodtitle = null;
        target.summary = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyLayout = null;
        target.tv_activity = null;
        target.line1 = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // the anonymous handlers that capture the activity.
        activityClickView.setOnClickListener(null);
        activityClickView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        sendPicView.setOnClickListener(null);
        sendPicView = null;
        sendVoiceView.setOnClickListener(null);
        sendVoiceView = null;
    }
}
