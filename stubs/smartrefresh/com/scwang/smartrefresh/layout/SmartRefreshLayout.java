// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Pull-to-refresh and load-more container. The children given to it are the content; the header
 * sits above the content and the footer below, both shown by moving everything down or up.
 * Pulling the content down past the header's height and letting go refreshes; pulling it up past
 * the footer's height (or scrolling the content to its end) loads more. The listeners are told at
 * that moment and the layout stays open until the matching finish call.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * The library reports refresh states as its RefreshState enum and gives the header and footer
     * both the old and the new state. This stub hands them only the new state, as one of these
     * ints. It also treats no more data as a state of its own, where the library tells the footer
     * through a separate call.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_PULL_DOWN = 1;
    public static final int STATE_RELEASE_TO_REFRESH = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_REFRESH_FINISH = 4;
    public static final int STATE_PULL_UP = 5;
    public static final int STATE_RELEASE_TO_LOAD = 6;
    public static final int STATE_LOADING = 7;
    public static final int STATE_LOAD_FINISH = 8;
    public static final int STATE_NO_MORE_DATA = 9;

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final RefreshHeader mHeader;
    private final RefreshFooter mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    /** Set once setEnableLoadMore was called; from then on setting a listener no longer turns load-more on. */
    private boolean mManualLoadMore;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollDrag;
    private boolean mNoMoreData;

    private int mState = STATE_NONE;
    private float mSpinner;
    private ValueAnimator mAnimator;

    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int mDragDirection;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!mEnableAutoLoadMore || !mEnableLoadMore || mNoMoreData || mState != STATE_NONE || !isShown()) {
                return;
            }
            View scrollable = findScrollable(getContentView());
            if (scrollable != null && scrollable.canScrollVertically(-1) && !scrollable.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        RefreshHeader header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : null;
        mHeader = header != null ? header : new ClassicsHeader(context);
        RefreshFooter footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : null;
        mFooter = footer != null ? footer : new ClassicsFooter(context);
        addView(mHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updatePartsVisibility();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- settings ----

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        updatePartsVisibility();
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        updatePartsVisibility();
        return this;
    }

    /** Whether scrolling the content to its end loads more without a pull. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Whether the content may be dragged past its ends even where refresh or load-more is off. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** This layout never bounces the content on a fling, so there is nothing to switch. */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /** With no more data the footer says so and pulling up no longer loads. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mState == STATE_NONE || mState == STATE_PULL_UP) {
            mFooter.onStateChanged(this, noMoreData ? STATE_NO_MORE_DATA : mState);
        }
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        loadMoreListenerSet(listener != null);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        loadMoreListenerSet(listener != null);
        return this;
    }

    /** Told of refreshes and loads beside the other listeners. */
    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        loadMoreListenerSet(listener != null);
        return this;
    }

    private void loadMoreListenerSet(boolean set) {
        if (set && !mManualLoadMore) {
            mEnableLoadMore = true;
            updatePartsVisibility();
        }
    }

    // ---- triggers and finish calls ----

    /** Opens the header and calls the refresh listeners (on the next main-loop turn). */
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_NONE && mEnableRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This stub closes at once. The library's no-argument finishRefresh first keeps the header
        // open for a short minimum time after it opened.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(delayed, STATE_REFRESHING);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(delayed, STATE_LOADING);
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(0);
        return setNoMoreData(true);
    }

    /** Closes the header (openState STATE_REFRESHING) or the footer (STATE_LOADING), after delayed ms, if still open. */
    private RefreshLayout finish(int delayed, final int openState) {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                if (mState != openState) {
                    return;
                }
                setState(STATE_NONE);
                if (openState == STATE_REFRESHING) {
                    mHeader.onStateChanged(SmartRefreshLayout.this, STATE_REFRESH_FINISH);
                    animateSpinner(0);
                    // A fresh first page may have more behind it.
                    setNoMoreData(false);
                } else {
                    mFooter.onStateChanged(SmartRefreshLayout.this, mNoMoreData ? STATE_NO_MORE_DATA : STATE_LOAD_FINISH);
                    animateSpinner(0);
                }
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(action, delayed);
        } else {
            action.run();
        }
        return this;
    }

    private void startRefresh() {
        setState(STATE_REFRESHING);
        animateSpinner(mHeader.getView().getMeasuredHeight());
        boolean told = false;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
            told = true;
        }
        if (mMultiPurposeListener != null && mMultiPurposeListener != mRefreshListener) {
            mMultiPurposeListener.onRefresh(this);
            told = true;
        }
        // With no listener, this stub closes the header at once. In that case the library finishes
        // the refresh by itself only after a few seconds.
        if (!told) {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        setState(STATE_LOADING);
        animateSpinner(-mFooter.getView().getMeasuredHeight());
        boolean told = false;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
            told = true;
        }
        if (mMultiPurposeListener != null && mMultiPurposeListener != mLoadMoreListener) {
            mMultiPurposeListener.onLoadMore(this);
            told = true;
        }
        // The load closes at once here too when no listener is told. The library waits a few
        // seconds before finishing such a load.
        if (!told) {
            finishLoadMore();
        }
    }

    private void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (state == STATE_NONE || state == STATE_PULL_DOWN || state == STATE_RELEASE_TO_REFRESH || state == STATE_REFRESHING) {
            mHeader.onStateChanged(this, state);
        }
        if (state == STATE_NONE || state == STATE_PULL_UP || state == STATE_RELEASE_TO_LOAD || state == STATE_LOADING) {
            boolean noMore = mNoMoreData && (state == STATE_NONE || state == STATE_PULL_UP);
            mFooter.onStateChanged(this, noMore ? STATE_NO_MORE_DATA : state);
        }
    }

    private void updatePartsVisibility() {
        mHeader.getView().setVisibility(mEnableRefresh ? VISIBLE : INVISIBLE);
        mFooter.getView().setVisibility(mEnableLoadMore ? VISIBLE : INVISIBLE);
    }

    // ---- moving the content ----

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private void animateSpinner(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mSpinner, target);
        mAnimator.setDuration(ANIMATION_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader.getView() && child != mFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    private boolean isPart(View child) {
        return child == mHeader.getView() || child == mFooter.getView();
    }

    /** Whether the view under (x, y), in v's own coordinates, can still scroll in direction. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View findScrollable(View v) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags are taken only by intercepting touches here. The library also takes part in nested
        // scrolling as a parent, so a nested-scrolling child can move it without this path; this
        // stub does not do that.
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDrag(ev);
            default:
                return mDragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection != 0 || startDrag(ev)) {
                    drag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        if (mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        View content = getContentView();
        float x = content == null ? 0 : mDownX - content.getLeft() - content.getTranslationX();
        float y = content == null ? 0 : mDownY - content.getTop() - content.getTranslationY();
        if (dy > 0 && (mEnableRefresh || mEnableOverScrollDrag) && !canScroll(content, -1, x, y)) {
            mDragDirection = 1;
        } else if (dy < 0 && (mEnableLoadMore || mEnableOverScrollDrag) && !canScroll(content, 1, x, y)) {
            mDragDirection = -1;
        } else {
            return false;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mDragStartY = ev.getY() - mSpinner / DRAG_RATE;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void drag(float y) {
        // The offset follows the finger at DRAG_RATE with no limit. The library damps the pull
        // once it passes the header or footer height and stops it at a maximum drag height.
        float offset = (y - mDragStartY) * DRAG_RATE;
        if (mDragDirection > 0) {
            offset = Math.max(0, offset);
            moveSpinner(offset);
            boolean past = mEnableRefresh && offset >= Math.max(1, mHeader.getView().getHeight());
            setState(past ? STATE_RELEASE_TO_REFRESH : STATE_PULL_DOWN);
        } else {
            offset = Math.min(0, offset);
            moveSpinner(offset);
            boolean past = mEnableLoadMore && !mNoMoreData && -offset >= Math.max(1, mFooter.getView().getHeight());
            setState(past ? STATE_RELEASE_TO_LOAD : STATE_PULL_UP);
        }
    }

    private void release() {
        if (mState == STATE_RELEASE_TO_REFRESH) {
            startRefresh();
        } else if (mState == STATE_RELEASE_TO_LOAD) {
            startLoadMore();
        } else {
            setState(STATE_NONE);
            animateSpinner(0);
        }
    }

    // ---- measuring and placing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isPart(child)) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mAnimator == null || !mAnimator.isRunning()) {
            // Keeps the header or footer open when the open state came before the first layout.
            if (mState == STATE_REFRESHING) {
                mSpinner = mHeader.getView().getMeasuredHeight();
            } else if (mState == STATE_LOADING) {
                mSpinner = -mFooter.getView().getMeasuredHeight();
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + w, ct + h);
            }
            child.setTranslationY(mSpinner);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /** Layout parameters of the refresh layout's content: margins are honoured. */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * The library's LayoutParams also carries a background colour and a spinner style read
         * from XML. This stub keeps only the margins.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
