/*
 * RecyclerView that pauses image loading while the list moves and is stricter about taking over
 * touches. Glide and GlideLoader requests stop while dragging or settling and resume at rest. Its
 * own slop and pointer tracking let onInterceptTouchEvent claim a gesture only once it passes the
 * slop in a direction the layout manager can scroll, leaving other touches to the children.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bumptech.glide.Glide;
import com.zcx.helper.glide.GlideLoader;

public class RootRecyclerView extends RecyclerView {
    private int mTouchSlop;
    private int mScrollPointerId = INVALID_POINTER;
    private static final int INVALID_POINTER = -1;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private boolean sIsScrolling = false;

    public RootRecyclerView(Context context) {
        this(context, null);
    }

    public RootRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // Items are assumed not to change the list's size, nested scrolling is off, and up to 20
        // off-screen item views are kept for reuse.
        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
        setItemViewCacheSize(20);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (state == RecyclerView.SCROLL_STATE_DRAGGING
                || state == RecyclerView.SCROLL_STATE_SETTLING) {
            sIsScrolling = true;
            Glide.with(getContext()).pauseRequests();
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Resumes Glide only after a pause this view made, so an idle report with no prior
            // scroll does not resume requests paused elsewhere.
            if (sIsScrolling)
                Glide.with(getContext()).resumeRequests();
            sIsScrolling = false;
        }

        // State 0 is SCROLL_STATE_IDLE, so GlideLoader follows the same pause and resume rule but
        // without the scrolled check.
        if (state == 0) {
            GlideLoader.getInstance().resume(getContext());
        } else {
            GlideLoader.getInstance().stop(getContext());
        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Mirrors the slop RecyclerView picks for each constant; any other value keeps the
        // previous slop.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Tracks the newest pointer and its rounded start point, which the move check
                // measures against.
                mScrollPointerId = e.getPointerId(0);
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                break;
            case MotionEventCompat.ACTION_POINTER_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                break;

            case MotionEvent.ACTION_MOVE: {
                //检测滑动是水平滑动还是垂直方向
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // The tracked pointer is absent from this event, so the gesture is left to the
                // children.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;

                    boolean startScroll = false;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    // A direction counts when the list scrolls that way, the move exceeds the
                    // slop, and it dominates or the list also scrolls the other way, e.g. a
                    // vertical-only list with slop 16 does not claim dx 30, dy 10, but does claim
                    // dx 5, dy 20.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Even when the slop test passes, super still decides whether to intercept.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
            }
            break;
        }
        return super.onInterceptTouchEvent(e);
    }

}
