/*
 * Full-screen player of a reporter's live broadcast (XYVideoPlayer) with the live room's controls
 * over the picture: back, the reporter's avatar, share, switch stream, comment box, praise,
 * collect, reward and the bullet-comment (danmaku) switch, all reported by id to the click
 * listener set with setViewClickListener. Bullet comments sent with sendDanmaku scroll up in
 * danmakuView and fade after a few seconds. setLiveState shows a state picture (ended, forbidden)
 * over the picture and showLiveError the error state.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.core.R;

/**
 * The live-room layers are added after the base player's own views, in the order state picture,
 * bullet comments, top bar, bottom bar, so each later one draws over the earlier ones and over the
 * picture.
 */
public class XYReporterLiveVideoPlayer extends XYVideoPlayer {

    /**
     * Bullet comments: the newest lines at the bottom, each fading away after a few seconds.
     */
    public static class DanmakuView extends LinearLayout {
        /**
         * Adding a seventh line drops the oldest one at once (index 0, the top line), without
         * waiting for its fade.
         */
        private static final int MAX_LINES = 6;
        /**
         * Each line stays fully visible for 5000 ms, then fades over 500 ms, so it lasts about 5.5
         * s unless it is pushed out sooner.
         */
        private static final long LINE_MS = 5000;

        public DanmakuView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            // Bottom gravity keeps the newest line at the bottom and makes the stack grow upward.
            setGravity(Gravity.BOTTOM);
        }

        /**
         * The viewer's own comments (self true) are yellow and all others are white.
         */
        public void add(String content, boolean self) {
            TextView line = new TextView(getContext());
            line.setText(content);
            line.setTextColor(self ? Color.YELLOW : Color.WHITE);
            line.setShadowLayer(2, 1, 1, Color.BLACK);
            addView(line);
            while (getChildCount() > MAX_LINES) {
                removeViewAt(0);
            }
            // If the line has already been pushed out, or cleared by onPauseLive, the end action's
            // removeView finds no such child and changes nothing.
            line.animate().alpha(0f).setStartDelay(LINE_MS).setDuration(500).withEndAction(() -> removeView(line)).start();
        }

        public void show() {
            setVisibility(VISIBLE);
        }

        public void hide() {
            setVisibility(GONE);
        }
    }

    public final DanmakuView danmakuView;
    public ImageView danmakuButton;
    public ImageView avatarView;
    public ImageView likeButton;
    public ImageView collectButton;
    public ImageView switchButton;
    public ImageView liveStateView;
    public TextView likeCount;
    public View controls;
    public boolean isPrised;
    public boolean isCollect;
    public boolean currentLive;
    /**
     * Stays null until setViewClickListener is called, and taps are dropped while it is null.
     */
    private OnClickListener viewClickListener;
    /**
     * Holds the view given to attachTo so that onDestroyLive can clear its keep-screen-on flag.
     */
    private View screenOnView;

    public XYReporterLiveVideoPlayer(Context context) {
        this(context, null);
    }

    public XYReporterLiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every size is a multiple of 8 dp in pixels (16 px at density 2.0), so the bullet area is
        // 240 dp high and sits 64 dp above the bottom edge.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        liveStateView = new ImageView(context);
        liveStateView.setVisibility(GONE);
        addView(liveStateView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        danmakuView = new DanmakuView(context);
        FrameLayout.LayoutParams danmakuParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, pad * 30, Gravity.BOTTOM);
        danmakuParams.bottomMargin = pad * 8;
        // The 80 dp right padding keeps the comment lines away from the right edge.
        danmakuView.setPadding(pad * 2, 0, pad * 10, 0);
        addView(danmakuView, danmakuParams);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        // The top bar is padded 32 dp from the top edge.
        top.setPadding(pad, pad * 4, pad, pad);
        top.addView(icon(context, R.id.back, R.drawable.ic_back_white));
        avatarView = icon(context, R.id.iv_avatar, R.drawable.ic_user_default);
        top.addView(avatarView, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        View spring = new View(context);
        // This zero-width view has weight 1, so it takes the free width and pushes the switch and
        // share icons to the right end.
        top.addView(spring, new LinearLayout.LayoutParams(0, 1, 1f));
        switchButton = icon(context, R.id.iv_switch, R.drawable.ic_live_switch);
        top.addView(switchButton);
        top.addView(icon(context, R.id.iv_share, R.drawable.ic_share_white));
        addView(top, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, pad, pad, pad * 2);
        TextView comment = new TextView(context);
        comment.setId(R.id.tv_comment);
        comment.setText(R.string.bottom_comment_hint);
        comment.setTextColor(Color.WHITE);
        comment.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        comment.setPadding(pad, pad, pad, pad);
        // The comment box forwards its taps just as the icons do, so the listener receives it
        // under the tv_comment id.
        comment.setOnClickListener(this::forwardClick);
        // With weight 1 the comment box fills the width left over by the icons.
        bottom.addView(comment, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        danmakuButton = icon(context, R.id.iv_danmaku, R.drawable.ic_live_danmaku);
        bottom.addView(danmakuButton);
        bottom.addView(icon(context, R.id.iv_reward, R.drawable.ic_live_reward));
        collectButton = icon(context, R.id.iv_collect, R.drawable.ic_live_collect);
        bottom.addView(collectButton);
        likeButton = icon(context, R.id.iv_like, R.drawable.ic_live_like);
        bottom.addView(likeButton);
        likeCount = new TextView(context);
        likeCount.setTextColor(Color.WHITE);
        bottom.addView(likeCount);
        addView(bottom, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Only the bottom bar counts as controls, so setLiveState hides it while the top bar with
        // back and share stays reachable.
        controls = bottom;
    }

    /**
     * Each button gets a resource id so that one listener can tell them apart with getId(). A
     * drawableRes of 0 leaves the icon empty.
     */
    private ImageView icon(Context context, int id, int drawableRes) {
        ImageView view = new ImageView(context);
        view.setId(id);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        if (drawableRes != 0) {
            view.setImageResource(drawableRes);
        }
        view.setOnClickListener(this::forwardClick);
        return view;
    }

    private void forwardClick(View v) {
        if (viewClickListener != null) {
            viewClickListener.onClick(v);
        }
    }

    public void setViewClickListener(OnClickListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * Keeps the screen on while this player is shown.
     */
    public void attachTo(View view) {
        // The flag is set on the passed view, not on this player. Only the last view passed is
        // remembered for onDestroyLive to clear.
        screenOnView = view;
        view.setKeepScreenOn(true);
    }

    public void setAvatar(String url) {
        // The avatar is cropped to a circle, and the default user picture shows until it loads.
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user_default)).into(avatarView);
    }

    /**
     * The count is shown as a plain number, so 1203 becomes "1203".
     */
    public void updatePraiseState(boolean praised, int count) {
        isPrised = praised;
        likeButton.setSelected(praised);
        likeCount.setText(String.valueOf(count));
    }

    public void setCollectState(boolean collected) {
        isCollect = collected;
        collectButton.setSelected(collected);
    }

    public void setSwitchShow(boolean show) {
        switchButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setCurrentLive(boolean currentLive) {
        this.currentLive = currentLive;
    }

    /**
     * A picture for the broadcast's state (ended, forbidden) over the player.
     */
    public void setLiveState(int drawableRes) {
        // The state picture also hides the bottom controls. resetLiveState hides only the picture,
        // so showLiveControls must be called to bring the bar back.
        liveStateView.setImageResource(drawableRes);
        liveStateView.setVisibility(VISIBLE);
        controls.setVisibility(GONE);
    }

    public void resetLiveState() {
        liveStateView.setVisibility(GONE);
    }

    public void showLiveControls() {
        controls.setVisibility(VISIBLE);
    }

    public void showLiveError() {
        // The error picture goes through setLiveState, so it also hides the bottom controls.
        setLiveState(R.drawable.vc_live_state_error);
    }

    public void sendDanmaku(boolean self, String content, int index) {
        // Lines are dropped while the bullet area is hidden (hide was called) or when content is
        // null.
        if (danmakuView.getVisibility() == VISIBLE && content != null) {
            danmakuView.add(content, self);
        }
    }

    public void onPauseLive() {
        // Pausing clears the lines on screen; any fade still pending then finds nothing to remove.
        danmakuView.removeAllViews();
    }

    public void onResumeLive() {
        // Resuming hides only the state picture and leaves the controls as they were.
        resetLiveState();
    }

    public void onDestroyLive() {
        danmakuView.removeAllViews();
        // Clears keep-screen-on both on this player and on the view from attachTo. That view is
        // forgotten afterwards, so a second call clears only this player's flag.
        setKeepScreenOn(false);
        if (screenOnView != null) {
            screenOnView.setKeepScreenOn(false);
            screenOnView = null;
        }
    }
}
