// Stand-in for RollViewPager (com.jude.rollviewpager, not served by any registry): only the members this app calls.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * Pager that turns its pages every play delay (wrapping to the first after the last) and pauses
 * while a finger is down. A hint view at the bottom marks the current page; a tap reports the
 * current page's position.
 */
public class RollPagerView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ViewPager mViewPager;
    private final int mTouchSlop;
    private ColorPointHintView mHintView;
    private PagerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mDelay;
    private int mAnimationDuration = -1;
    private float mDownX;
    private float mDownY;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
            startPlay();
        }
    };

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1 && mDelay > 0) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, mAnimationDuration != 0 && next != 0);
                mHandler.postDelayed(this, mDelay);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The XML attributes only reach FrameLayout here. The library's own rollviewpager
        // attributes, such as the play delay and the hint settings, are read by RollViewPager but
        // ignored in this stub.
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(position);
                }
            }
        });
    }

    public void setHintView(ColorPointHintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        if (hintView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
            addView(hintView, lp);
            initHint();
        }
    }

    /** Milliseconds each page stays before the next; 0 or less stops the turning. */
    public void setPlayDelay(int delay) {
        mDelay = delay;
        startPlay();
    }

    /** 0 switches pages at once; any other value scrolls to them. */
    public void setAnimationDurtion(int duration) {
        // Only whether the value is 0 matters in this stub: any other value scrolls at ViewPager's
        // own speed. RollViewPager instead uses the value as the scroll duration.
        mAnimationDuration = duration;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        initHint();
        startPlay();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void initHint() {
        if (mHintView != null) {
            mHintView.initView(mAdapter == null ? 0 : mAdapter.getCount());
            mHintView.setCurrent(mViewPager.getCurrentItem());
        }
    }

    private void startPlay() {
        mHandler.removeCallbacks(mTurn);
        if (mDelay > 0 && mAdapter != null && mAdapter.getCount() > 1) {
            mHandler.postDelayed(mTurn, mDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mHandler.removeCallbacks(mTurn);
                break;
            case MotionEvent.ACTION_UP:
                if (mOnItemClickListener != null && mAdapter != null && mAdapter.getCount() > 0
                        && Math.abs(ev.getX() - mDownX) < mTouchSlop && Math.abs(ev.getY() - mDownY) < mTouchSlop) {
                    mOnItemClickListener.onItemClick(mViewPager.getCurrentItem());
                }
                startPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
                startPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
