// Stand-in for the gesture lock library com.zyyoona7.lock (not served by any registry): only the members this app calls.
package com.zyyoona7.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A dotCount x dotCount grid of dots the user joins with a finger. Dots are numbered from 0, left
 * to right and top to bottom; a finished pattern is the list of those numbers in drawing order.
 * Mode 0 sets a pattern: it is drawn twice and the listener hears whether both match. Mode 1
 * verifies: each joined dot is reported (numbered from 1) and the end of the gesture is reported;
 * no answer is held here, so the result passed on is false and the caller checks the pattern.
 */
public class GestureLockLayout extends ViewGroup {

    /** Mode 0 events. */
    public interface OnLockResetListener {
        /** Fewer dots than the minimum were joined. */
        void onConnectCountUnmatched(int connectCount, int minCount);

        /** The first drawing is done; draw again to confirm. */
        void onFirstPasswordFinished(List<Integer> answerList);

        /** The second drawing is done; isMatched tells whether it equals the first. */
        void onSetPasswordFinished(boolean isMatched, List<Integer> answerList);
    }

    /** Mode 1 events. */
    public interface OnLockVerifyListener {
        /** A dot was joined; id counts from 1. */
        void onGestureSelected(int id);

        void onGestureFinished(boolean isMatched);

        /** The allowed number of tries is used up (no limit is set here). */
        void onGestureTryTimesBoundary();
    }

    private final List<ILockView> lockViews = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount = 3;
    private int minCount = 3;
    private int mode;
    private LockViewFactory factory;
    private List<Integer> firstAnswer;
    private OnLockResetListener resetListener;
    private OnLockVerifyListener verifyListener;
    private boolean drawing;
    private boolean finished;
    private float touchX;
    private float touchY;

    public GestureLockLayout(Context context) {
        this(context, null);
    }

    public GestureLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        linePaint.setColor(0xFFF3642F);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        buildDots();
    }

    public void setDotCount(int count) {
        dotCount = Math.max(1, count);
        buildDots();
    }

    public void setMinCount(int count) {
        minCount = count;
    }

    /** 0 sets a pattern, 1 verifies one. */
    public void setMode(int mode) {
        this.mode = mode;
        firstAnswer = null;
        resetGesture();
    }

    public void setLockView(LockViewFactory factory) {
        this.factory = factory;
        buildDots();
    }

    public void setOnLockResetListener(OnLockResetListener listener) {
        resetListener = listener;
    }

    public void setOnLockVerifyListener(OnLockVerifyListener listener) {
        verifyListener = listener;
    }

    /** Clears the drawn pattern so a new one can be drawn. */
    public void resetGesture() {
        selected.clear();
        drawing = false;
        finished = false;
        for (ILockView view : lockViews) {
            view.onNormal();
        }
        invalidate();
    }

    private void buildDots() {
        removeAllViews();
        lockViews.clear();
        selected.clear();
        for (int i = 0; i < dotCount * dotCount; i++) {
            ILockView view = factory != null ? factory.newLockView() : new JDLockView(getContext());
            view.onNormal();
            lockViews.add(view);
            addView(view.getView());
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = width;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
        int dot = dotSize();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(dot, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(dot, MeasureSpec.EXACTLY));
        }
    }

    private float cellSize() {
        return Math.min(getMeasuredWidth(), getMeasuredHeight()) / (float) dotCount;
    }

    private int dotSize() {
        return (int) (cellSize() * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float cell = cellSize();
        int dot = dotSize();
        float left = (getWidth() - cell * dotCount) / 2f;
        float top = (getHeight() - cell * dotCount) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            int cx = (int) (left + cell * (i % dotCount + 0.5f));
            int cy = (int) (top + cell * (i / dotCount + 0.5f));
            getChildAt(i).layout(cx - dot / 2, cy - dot / 2, cx - dot / 2 + dot, cy - dot / 2 + dot);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 1; i < selected.size(); i++) {
            View from = lockViews.get(selected.get(i - 1)).getView();
            View to = lockViews.get(selected.get(i)).getView();
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        if (drawing && !selected.isEmpty()) {
            View last = lockViews.get(selected.get(selected.size() - 1)).getView();
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        super.dispatchDraw(canvas);
    }

    private static float centerX(View v) {
        return (v.getLeft() + v.getRight()) / 2f;
    }

    private static float centerY(View v) {
        return (v.getTop() + v.getBottom()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (finished) {
                    resetGesture();
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                drawing = true;
                hit(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    hit(touchX, touchY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    drawing = false;
                    if (!selected.isEmpty()) {
                        finished = true;
                        onGestureEnd();
                    }
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void hit(float x, float y) {
        for (int i = 0; i < lockViews.size(); i++) {
            View v = lockViews.get(i).getView();
            if (selected.contains(i) || x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                continue;
            }
            selected.add(i);
            lockViews.get(i).onPressed();
            if (mode == 1 && verifyListener != null) {
                verifyListener.onGestureSelected(i + 1);
            }
        }
    }

    private void onGestureEnd() {
        List<Integer> answer = new ArrayList<>(selected);
        if (mode == 1) {
            if (verifyListener != null) {
                verifyListener.onGestureFinished(false);
            }
            return;
        }
        if (answer.size() < minCount) {
            showError();
            if (resetListener != null) {
                resetListener.onConnectCountUnmatched(answer.size(), minCount);
            }
        } else if (firstAnswer == null) {
            firstAnswer = answer;
            if (resetListener != null) {
                resetListener.onFirstPasswordFinished(new ArrayList<>(answer));
            }
        } else {
            boolean matched = firstAnswer.equals(answer);
            if (!matched) {
                firstAnswer = null;
                showError();
            }
            if (resetListener != null) {
                resetListener.onSetPasswordFinished(matched, answer);
            }
        }
    }

    private void showError() {
        for (int index : selected) {
            lockViews.get(index).onError();
        }
    }
}
