/*
 * Wires touch behaviour onto views: a handler-timed long press that suppresses the click after it,
 * and two drag helpers that move a view with the finger. One drag helper re-lays the view out
 * within the screen and parent bounds; the other changes a ConstraintLayout bottom margin. Each
 * helper installs an anonymous touch listener whose fields carry state across one gesture's events
 * and are reset on ACTION_DOWN. The drag listeners return true only once the view has moved, so a
 * plain tap still reaches the click listener set after them.
 */
package app.support;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.AppContext;
import bh.CommentDialogHelper;

/**
 * 触摸事件等
 */
public class ViewTouchUtils {

    /**
     * 处理点击事件
     *
     * @param lis
     */
    public static void invokeClick(View.OnClickListener lis, View view) {
        // Thin forwarder, used by setDraggable's click listener.
        lis.onClick(view);
    }

    /**
     * 设置长按事件
     */
    public static void setLongPressListener(final Handler handler, View view, long delayTime, View.OnLongClickListener longClickTask, View.OnClickListener clickTask) {
        // This listener always returns true, so the view's own click and long-click handling never
        // sees these events; a click is delivered only through clickTask on ACTION_UP.
        view.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY;
            // Movement tolerance in pixels; moving more than 50 on either axis from the
            // ACTION_DOWN point cancels the pending long press.
            int touchSlop = 50;
            // Raised when the long press fires and read on ACTION_UP to skip the click; cleared
            // after every release so the next gesture starts fresh.
            private boolean longPressed = false;

            Runnable runnable = new Runnable() {
                public void run() {
                    dispatchLongClick(longClickTask, view);
                }
            };

            // longPressed is raised only when a long-click listener exists, so with a null
            // listener the timer still fires but the release still counts as a click.
            private void dispatchLongClick(View.OnLongClickListener longClick, View view) {
                if (longClick != null) {
                    longPressed = true;
                    longClick.onLongClick(view);
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Drops any runnable still queued from an earlier gesture before
                        // scheduling a new one delayTime ms ahead.
                        handler.removeCallbacks(runnable);
                        lastX = x;
                        lastY = y;
                        handler.postDelayed(runnable, delayTime);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Distance is measured from the ACTION_DOWN point, because lastX/lastY are
                        // not updated on move; e.g. down at (100,100) and a move to (100,160)
                        // gives 60 > 50, which cancels the long press.
                        if (Math.abs(lastX - x) > touchSlop || Math.abs(lastY - y) > touchSlop) {
                            handler.removeCallbacks(runnable);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(runnable);
                        longPressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(runnable);
                        // After a fired long press the release only resets the flag; otherwise
                        // clickTask runs, even when movement cancelled the timer.
                        if (!longPressed) {
                            clickTask.onClick(view);
                        }
                        longPressed = false;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 传入一个View，然后添加点击事件，和触摸事件
     *
     * @param view
     * @param onClickListener
     */
    public static void setDraggable(View view, View.OnClickListener onClickListener) {

        view.setOnTouchListener(new View.OnTouchListener() {
            private int lastX = 0;
            private int lastY = 0;
            // 触摸时是否拖动过控件
            private boolean isDrag = false;
            // 控件是否移动过
            private boolean isMove = false;
            // Both sizes are read once when the listener is created; screenHeight is later
            // replaced by the parent's height whenever that height is non-zero.
            int screenWidth = CommentDialogHelper.getScreenWidth(AppContext.getContext());
            int screenHeight = CommentDialogHelper.getScreenHeight(AppContext.getContext());

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        isDrag = false;
                        isMove = false;
                        // Raw coordinates are relative to the screen, so the deltas stay correct
                        // while the view itself moves under the finger.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        //不考虑多点触摸
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        // Once a non-zero delta is seen, isDrag and isMove stay true until the
                        // next ACTION_DOWN; a zero delta before that leaves both false.
                        if (isDrag) {
                            isMove = true;
                        } else {
                            if ((dx == 0) && (dy == 0)) {
                                isDrag = false;
                            } else {
                                isDrag = true;
                                isMove = true;
                            }
                        }

                        // Only the vertical delta is applied, so the view never moves sideways;
                        // left and right are still clamped to the screen width.
                        int left = v.getLeft();
                        int top = v.getTop() + dy;
                        int right = left + v.getWidth();
                        int bottom = top + v.getHeight();
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        ViewParent viewParent = view.getParent();
                        if (viewParent != null) {
                            // The parent is cast to ViewGroup; a parent that reports height 0
                            // keeps the last known height.
                            int h = ((ViewGroup) viewParent).getHeight();
                            if (h != 0) {
                                screenHeight = h;
                            }
                        }
                        // e.g. parent height 1000, view height 200 and a computed top of 900:
                        // bottom 1100 exceeds 1000, so bottom becomes 1000 and top becomes 800.
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }

                        // Sets the view's bounds directly. lastX and lastY are then refreshed so
                        // the next move event measures only its own step.
                        v.layout(left, top, right, bottom);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        break;
                    }
                    default:
                        break;
                }
                // Returning false until the view moves lets a tap reach the view's click handling;
                // once moved, the rest of the gesture, ACTION_UP included, is consumed, so no
                // click follows a drag.
                return isMove;
            }
        });

        // The click fires only for touches where onTouch kept returning false.
        view.setOnClickListener(v -> invokeClick(onClickListener, v));
    }

    /**
     * 目前只支持bottomMargin
     *
     * @param view
     * @param onClickListener
     */
    public static void setBottomMarginDraggable(View view, View.OnClickListener onClickListener) {

        view.setOnTouchListener(new View.OnTouchListener() {
            private int lastX = 0;
            private int lastY = 0;
            // 触摸时是否拖动过控件
            private boolean isDrag = false;
            // 控件是否移动过
            private boolean isMove = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A gone view ignores touches entirely and passes them on.
                if (v.getVisibility() == View.GONE) {
                    return false;
                }
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        isDrag = false;
                        isMove = false;
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        //不考虑多点触摸
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        if (isDrag) {
                            isMove = true;
                        } else {
                            // The test uses magnitudes: e.g. dy = -30 (finger moving up) or dy = 8
                            // sets it, while dx = 0 with dy = 3 leaves isDrag false.
                            if ((Math.abs(dx) < 5) && (Math.abs(dy) < 5)) {
                                isDrag = false;
                            } else {
                                isDrag = true;
                                isMove = true;
                            }
                        }

                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                            ConstraintLayout.LayoutParams lay = (ConstraintLayout.LayoutParams) layoutParams;
                            // Moving the finger up gives a negative dy and raises the margin; e.g.
                            // margin 100 with dy = -20 becomes 120. This update runs on every move
                            // event, whether or not isDrag is set.
                            lay.bottomMargin = lay.bottomMargin - dy;
                            ViewParent viewParent = view.getParent();
                            if (viewParent != null) {
                                int height = ((ViewGroup) viewParent).getHeight();
                                if (height != 0) {
                                    // Clamping happens only once the parent has a height: the
                                    // margin is kept between 0 and the parent height minus the
                                    // view height, e.g. 1000 and 200 cap it at 800.
                                    if (lay.bottomMargin < 0) {
                                        lay.bottomMargin = 0;
                                    }
                                    if (lay.bottomMargin > (height - view.getHeight())) {
                                        lay.bottomMargin = height - view.getHeight();
                                    }
                                }
                            }
                        }
                        // Setting the same params object back requests a layout with the changed
                        // margin; other layout param types are set back unchanged.
                        view.setLayoutParams(layoutParams);

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        break;
                    }
                    default:
                        break;
                }
                return isMove;
            }
        });

        // The listener is set directly here, whereas setDraggable routes it through invokeClick.
        view.setOnClickListener(onClickListener);
    }
}
