/*
 * Vertical pager of two pages made by scrolling the layout itself. Both children are sized to the
 * inner area and laid out one page apart, so scrollY 0 shows the first and scrollY equal to the
 * page height shows the second. Touch handling decides in checkDrag whether a vertical move may
 * become a drag; the layout then follows the finger and, on release, moveTo animates to one state
 * or the other. status always holds the target state, even mid-animation.
 */
package com.lc.fxmedia.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-size pages stacked vertically: the goods page on top and its details under it.
 * Dragging up at the end of the goods page slides the details in (OPEN); dragging down at the top
 * of the details slides them out again (CLOSE). smoothOpen / smoothClose do the same from code.
 * The OnSlideDetailsListener hears of each change of status.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    private static final int DURATION = 300;

    /**
     * Minimum finger travel, in pixels, before a move can count as a drag.
     */
    private final int touchSlop;
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener onSlideDetailsListener;
    private float downX;
    private float downY;
    /**
     * scrollY at the moment the drag started; the finger offset is measured from this and downY.
     */
    private int downScroll;
    /**
     * Once true, onInterceptTouchEvent steals the gesture from the children and onTouchEvent moves
     * the layout.
     */
    private boolean dragging;
    /**
     * The last settling animation; kept so a new moveTo can cancel it and onLayout can tell one is
     * running.
     */
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        onSlideDetailsListener = listener;
    }

    public void smoothOpen(boolean smooth) {
        moveTo(Status.OPEN, smooth);
    }

    public void smoothClose(boolean smooth) {
        moveTo(Status.CLOSE, smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken as given whatever the spec mode, so the layout needs a bounded size from
        // its parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every child is forced to the full inner size, which makes each one exactly one page.
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageHeight = pageHeight();
        // Children after the second are measured but never laid out.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            // The second page starts exactly one page height below the first, e.g. at 1920 when
            // the page is 1920 px tall.
            int top = getPaddingTop() + i * pageHeight;
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // After a size change the scroll snaps to the resting point of the current status, unless
        // an animation is still moving it.
        if (animator == null || !animator.isRunning()) {
            scrollTo(0, status == Status.OPEN ? pageHeight : 0);
        }
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nothing to slide to, so children keep every touch.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
        }
        // Returning true once a drag starts sends the children a cancel and routes the rest of the
        // gesture here.
        return dragging;
    }

    /** Starts a drag when the finger moved vertically and the page under it cannot scroll further. */
    private void checkDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            int x = (int) ev.getX();
            // Touch y is in view coordinates; adding the scroll turns it into content coordinates,
            // in which the second page lies at pageHeight.
            int y = (int) ev.getY() + getScrollY();
            // Closed: a finger moving up (dy<0) starts a drag only when nothing under it can
            // scroll further down; open: a finger moving down needs nothing able to scroll up.
            if (status == Status.CLOSE && dy < 0 && !canScroll(getChildAt(0), 1, x, y)) {
                dragging = true;
            } else if (status == Status.OPEN && dy > 0 && !canScroll(getChildAt(1), -1, x, y)) {
                dragging = true;
            }
            // Restarting the offset here stops the page from jumping by the slop distance already
            // travelled.
            if (dragging) {
                downY = ev.getY();
                downScroll = getScrollY();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the down only when there are two pages, so the moves after a down that no
                // child took come here.
                return getChildCount() >= 2;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDrag(event);
                }
                if (dragging) {
                    // The layout follows the finger: downScroll 0 and a finger moved up 200 px
                    // gives 200, clamped to 0..pageHeight.
                    int to = downScroll - (int) (event.getY() - downY);
                    scrollTo(0, Math.max(0, Math.min(pageHeight(), to)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Distance from the resting point of the state the drag started in.
                    int moved = Math.abs(getScrollY() - (status == Status.OPEN ? pageHeight() : 0));
                    // More than a sixth of a page flips the state; e.g. page 1800 px: 400 px
                    // opens, 250 px springs back to the same state.
                    boolean flip = moved > pageHeight() / 6;
                    Status target = flip ? (status == Status.OPEN ? Status.CLOSE : Status.OPEN) : status;
                    moveTo(target, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(final Status target, boolean smooth) {
        // A running animation is stopped first so two animations never drive the scroll at once.
        if (animator != null) {
            animator.cancel();
        }
        int end = target == Status.OPEN ? pageHeight() : 0;
        boolean changed = target != status;
        // Set before any animation, so status and onLayout already use the target while it slides.
        status = target;
        // Without smoothing, or when already at the end point, the scroll jumps there at once.
        if (smooth && getScrollY() != end) {
            animator = ValueAnimator.ofInt(getScrollY(), end);
            animator.setDuration(DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo(0, (Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            scrollTo(0, end);
        }
        // Called only on a real change and right away, not when the animation ends; a spring-back
        // to the same state stays silent.
        if (changed && onSlideDetailsListener != null) {
            onSlideDetailsListener.onStatucChanged(status);
        }
    }

    /**
     * Whether view, or a view inside it under the point (x, y) in this layout's content
     * coordinates, can still scroll in the direction (1 towards the end, -1 towards the start).
     */
    private boolean canScroll(View view, int direction, int x, int y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        // getHitRect gives the bounds in the parent's coordinates, the same space as x and y.
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        if (!bounds.contains(x, y)) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts the point into the child group's content space: subtract its left/top, add
            // its own scroll.
            int cx = x - view.getLeft() + view.getScrollX();
            int cy = y - view.getTop() + view.getScrollY();
            // Searches from the last child, the one drawn on top, and stops at the first one that
            // can scroll.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScroll(group.getChildAt(i), direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }
}
