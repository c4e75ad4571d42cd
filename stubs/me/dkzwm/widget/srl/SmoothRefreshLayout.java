/* Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which no registry serves: a layout
 * around one content view (a list) with a footer set by setFooterView. Pulling past the end of
 * the content (its bottom; in the horizontal variant its right end) drags the footer into view;
 * released beyond the footer's size it stays shown and the listener gets onLoadingMore, until
 * refreshComplete slides it away. */
package me.dkzwm.widget.srl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import me.dkzwm.widget.srl.extra.IRefreshView;

/**
 * Only a footer pulled past the end of the content is handled here, and by touch alone, with no
 * header, pull-to-refresh or autoRefresh as in the library, so onRefreshing is never called and
 * refreshComplete ends only a footer load; XML attributes are ignored.
 */
public class SmoothRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    private static final float RESISTANCE = 1.65f;

    private final int touchSlop;
    private OnRefreshListener onRefreshListener;
    private IRefreshView footer;
    private boolean loading;
    private boolean dragging;
    private float downPos;
    private float lastPos;
    private float offset;
    private ValueAnimator animator;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the footer comes in from the right instead of from the bottom. */
    protected boolean isHorizontal() {
        return false;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setFooterView(IRefreshView footer) {
        if (this.footer != null && this.footer.getView() != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        if (footer != null && footer.getView() != null) {
            View view = footer.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            addView(view, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            footer.onReset(this);
        }
    }

    /** Ends a load started by the footer and slides the footer away. */
    public void refreshComplete() {
        if (!loading) {
            return;
        }
        loading = false;
        if (footer != null) {
            footer.onRefreshComplete(this, true);
        }
        animateTo(0);
    }

    private View footerView() {
        return footer != null ? footer.getView() : null;
    }

    private View contentView() {
        View footerView = footerView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != footerView) {
                return child;
            }
        }
        return null;
    }

    private int footerSize() {
        View view = footerView();
        if (view == null) {
            return 0;
        }
        return isHorizontal() ? view.getMeasuredWidth() : view.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child != footerView()) {
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = contentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        View footerView = footerView();
        if (footerView != null) {
            if (isHorizontal()) {
                int footerLeft = getMeasuredWidth() - getPaddingRight();
                footerView.layout(footerLeft, top, footerLeft + footerView.getMeasuredWidth(), top + footerView.getMeasuredHeight());
            } else {
                int footerTop = getMeasuredHeight() - getPaddingBottom();
                footerView.layout(left, footerTop, left + footerView.getMeasuredWidth(), footerTop + footerView.getMeasuredHeight());
            }
        }
        applyOffset();
    }

    private void applyOffset() {
        View content = contentView();
        View footerView = footerView();
        for (View view : new View[]{content, footerView}) {
            if (view == null) {
                continue;
            }
            if (isHorizontal()) {
                view.setTranslationX(-offset);
            } else {
                view.setTranslationY(-offset);
            }
        }
        if (footer != null) {
            footer.onRefreshPositionChanged(this, (int) offset, footerSize());
        }
    }

    private void animateTo(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            offset = (Float) animation.getAnimatedValue();
            applyOffset();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && target == 0 && footer != null) {
                    footer.onReset(SmoothRefreshLayout.this);
                }
            }
        });
        animator.start();
    }

    private float coordinate(MotionEvent ev) {
        return isHorizontal() ? ev.getX() : ev.getY();
    }

    private boolean contentCanScrollForward() {
        View content = contentView();
        if (content == null) {
            return false;
        }
        return isHorizontal() ? content.canScrollHorizontally(1) : content.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (footer == null || onRefreshListener == null || loading || contentView() == null) {
            return super.dispatchTouchEvent(ev);
        }
        float position = coordinate(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                downPos = position;
                lastPos = position;
                dragging = offset > 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && position - downPos < -touchSlop && !contentCanScrollForward()) {
                    dragging = true;
                    lastPos = position;
                    footer.onRefreshPrepare(this);
                    // The content stops handling this gesture; the layout drags the footer.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    int max = Math.max(footerSize() * 2, 1);
                    offset = Math.max(0, Math.min(max, offset + (lastPos - position) / RESISTANCE));
                    lastPos = position;
                    applyOffset();
                    return true;
                }
                lastPos = position;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int size = footerSize();
                    if (size > 0 && offset >= size) {
                        loading = true;
                        animateTo(size);
                        footer.onRefreshBegin(this);
                        onRefreshListener.onLoadingMore();
                    } else {
                        animateTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
