/*
 * Shows the shared audio player as a floating view over the current activity's content area, and
 * removes it again. attachToActivity must run first, because show reads the stored activity to
 * find the content frame. show then wraps the player from VideoPlayerManager in a FloatView and
 * starts its progress timer. The player's close action leads back to removeFloatView, and all
 * three state-changing methods synchronize on this manager.
 *
 * It also keeps the app's one small floating player window (a radio/TV or video picture-in-app
 * window): with(context).setView(v).setWidth/Height/X/Y(px)...build() (or .show()) makes it,
 * get().show() shows it over whichever activity is in front (it moves along as activities change,
 * and can be dragged unless told otherwise; move type 3 and above also snap it to the nearer side
 * edge), hide() hides it, and dismiss/close/destroy remove it for good. isShowing tells whether it
 * is on screen.
 */
package floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import bh.Logger;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.floatView.FloatView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;

import app.support.NavigationHelper;

import player.PlaybackProgressStore;
import ui.VideoPlayerManager;

public class FloatWindowManager {

    public final String tag = "FloatWindowManager";

    /**
     * True from the start of show until removeFloatView runs or a failed show resets it.
     */
    public boolean floatShowing = false;

    public FloatView floatView;

    public FrameLayout container;

    public BaseActivity activity;

    /**
     * The view is detached only when both references are set; the fields are cleared regardless,
     * so a second call just resets state.
     */
    public synchronized void removeFloatView() {
        floatShowing = false;
        if (container != null && floatView != null) {
            container.removeView(floatView);
        }
        floatView = null;
        container = null;
    }

    public final ListAudioPlayer buildPlayer() {
        ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
        // Without a shared player, show draws nothing and leaves every field untouched.
        if (player == null) {
            return null;
        }
        player.setExpandable(false);
        player.setDetailMode(false); // the audio page hid the close button, which the float needs
        player.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        player.setPlayerClickListener(new PlaybackProgressStore() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onPlayClick() {
                // Opens the play list at the track the same player is on now.
                NavigationHelper.openPlayList(player.getPlayList(), player.getPlayPosition(), true);
            }

            @Override
            public void onClose() {
                removeFloatView();
                VideoPlayerManager.getInstance().setAudioPlayer(null); // closed until an audio plays again
            }
        });
        return player;
    }

    public FloatView getFloatView() {
        return floatView;
    }

    public synchronized void show(Context context) {
        if (context == null) {
            return;
        }
        ListAudioPlayer player = buildPlayer();
        if (player == null) {
            return;
        }
        try {
            removeFloatView();
            if (player.getParent() instanceof ViewGroup) {
                ((ViewGroup) player.getParent()).removeView(player);
            }
            floatShowing = true;
            floatView = new FloatView(context);
            floatView.addContentView(player);
            player.startProgressTimer();
            // Any exception here, such as a null activity when attachToActivity was not called, is
            // caught and logged, and floatShowing goes back to false.
            container = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
            container.addView(floatView);
        } catch (Exception e) {
            e.printStackTrace();
            floatShowing = false;
            Logger.error(tag, e.toString());
        }
    }

    public synchronized void attachToActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        // The float view is built with the application context, while its parent frame comes from
        // the activity.
        show(activity.getApplicationContext());
    }

    // ---------------------------------------------------------------- the floating player window

    private static FloatWindow floatWindow;

    /** Starts building the floating window with the given view and place. */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The floating window built last (an empty one when none was built). */
    public static synchronized FloatWindow get() {
        if (floatWindow == null) {
            floatWindow = new FloatWindow(null);
        }
        return floatWindow;
    }

    public static FloatWindow getInstance() {
        return get();
    }

    public static synchronized boolean isShowing() {
        return floatWindow != null && floatWindow.isShowing();
    }

    public static boolean isFloatWindowShowing() {
        return isShowing();
    }

    public static boolean isVisible() {
        return isShowing();
    }

    /** Hides the window; get().show() shows it again. */
    public static synchronized void hide() {
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }

    /** Removes the window for good. */
    public static synchronized void dismiss() {
        if (floatWindow != null) {
            floatWindow.dismiss();
            floatWindow = null;
        }
    }

    public static void close() {
        dismiss();
    }

    public static void destroy() {
        dismiss();
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private int moveType = 2;
        private boolean desktopShow;
        private boolean draggable = true;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** Left edge in pixels. */
        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        /** Top edge in pixels, from the top of the screen. */
        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        /** 1 fixed, 2 free to drag, 3 and above dragged and snapped to the nearer side edge. */
        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /** Outside the app too; the window is always kept inside the app here. */
        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        /** Makes the window (replacing any earlier one) without showing it. */
        public FloatWindow build() {
            synchronized (FloatWindowManager.class) {
                if (floatWindow != null) {
                    floatWindow.dismiss();
                }
                floatWindow = new FloatWindow(this);
                return floatWindow;
            }
        }

        public FloatWindow show() {
            FloatWindow window = build();
            window.show();
            return window;
        }
    }

    /** The floating window: one view kept in the front activity's content frame. */
    public static final class FloatWindow implements Application.ActivityLifecycleCallbacks {
        private final Builder spec;
        private Activity host;
        private boolean wanted;
        private boolean registered;
        private int left;
        private int top;

        FloatWindow(Builder spec) {
            this.spec = spec;
            if (spec != null) {
                left = spec.x;
                top = spec.y;
            }
        }

        public boolean isShowing() {
            return wanted && spec != null && spec.view != null && spec.view.getParent() != null
                    && spec.view.getVisibility() == View.VISIBLE;
        }

        public void show() {
            if (spec == null || spec.view == null) {
                return;
            }
            wanted = true;
            if (!registered && spec.context instanceof Application) {
                ((Application) spec.context).registerActivityLifecycleCallbacks(this);
                registered = true;
            }
            spec.view.setVisibility(View.VISIBLE);
            Activity front = host != null ? host : CurrentActivity.get();
            if (front != null) {
                attach(front);
            }
        }

        public void hide() {
            wanted = false;
            if (spec != null && spec.view != null) {
                spec.view.setVisibility(View.GONE);
            }
        }

        /** Lays the window out again at its place (after its content changed). */
        public void refresh() {
            if (spec != null && spec.view != null && spec.view.getParent() != null) {
                applyPlace();
                spec.view.requestLayout();
            }
        }

        void dismiss() {
            wanted = false;
            detach();
            if (registered && spec.context instanceof Application) {
                ((Application) spec.context).unregisterActivityLifecycleCallbacks(this);
                registered = false;
            }
        }

        private void attach(Activity activity) {
            if (activity.isFinishing()) {
                return;
            }
            FrameLayout content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            if (spec.view.getParent() == content) {
                host = activity;
                return;
            }
            detach();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(spec.width, spec.height);
            lp.gravity = Gravity.TOP | Gravity.START;
            content.addView(spec.view, lp);
            host = activity;
            applyPlace();
            installDrag(content);
        }

        private void detach() {
            if (spec != null && spec.view != null && spec.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) spec.view.getParent()).removeView(spec.view);
            }
            host = null;
        }

        private void applyPlace() {
            if (!(spec.view.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                return;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) spec.view.getLayoutParams();
            int[] origin = new int[2];
            if (spec.view.getParent() instanceof View) {
                ((View) spec.view.getParent()).getLocationOnScreen(origin);
            }
            lp.leftMargin = Math.max(0, left - origin[0]);
            lp.topMargin = Math.max(0, top - origin[1]);
            spec.view.setLayoutParams(lp);
        }

        @SuppressLint("ClickableViewAccessibility")
        private void installDrag(FrameLayout content) {
            if (!spec.draggable || spec.moveType <= 1) {
                spec.view.setOnTouchListener(null);
                return;
            }
            final float[] last = new float[2];
            final boolean[] moved = new boolean[1];
            spec.view.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        last[0] = event.getRawX();
                        last[1] = event.getRawY();
                        moved[0] = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - last[0];
                        float dy = event.getRawY() - last[1];
                        if (Math.abs(dx) + Math.abs(dy) > 8) {
                            moved[0] = true;
                        }
                        if (moved[0]) {
                            left = Math.max(0, Math.min(content.getWidth() - v.getWidth(), Math.round(left + dx)));
                            top = Math.max(0, Math.round(top + dy));
                            last[0] = event.getRawX();
                            last[1] = event.getRawY();
                            applyPlace();
                            return true;
                        }
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (moved[0] && spec.moveType >= 3) {
                            left = left + v.getWidth() / 2 < content.getWidth() / 2 ? 0 : content.getWidth() - v.getWidth();
                            applyPlace();
                        }
                        return moved[0];
                    default:
                        return false;
                }
            });
        }

        @Override
        public void onActivityResumed(Activity activity) {
            CurrentActivity.set(activity);
            if (wanted) {
                attach(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == host) {
                detach();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    /** The activity in front, as far as the floating window has seen (set when one resumes). */
    private static final class CurrentActivity {
        private static java.lang.ref.WeakReference<Activity> current;

        static void set(Activity activity) {
            current = new java.lang.ref.WeakReference<>(activity);
        }

        static Activity get() {
            Activity a = current != null ? current.get() : null;
            if (a == null) {
                a = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            }
            return a;
        }
    }
}
