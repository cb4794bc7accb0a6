/*
 * Draws an arrow about the view centre: a round-capped tail line and a filled triangular head,
 * rotated by an angle in degrees. Sizes default to dp values and can be set from XML attributes or
 * from setters. Each setter stores the value and calls invalidate. onMeasure requests the bounding
 * box of the rotated arrow. onDraw shrinks the arrow when the view is smaller than that box and
 * never enlarges it.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.lc.fxmedia.R;

public class ArrowView extends View {

    /**
     * Direction values are multiplied by 90 in setDirection and in init, so DIRECTION_DOWN gives
     * 90 degrees and DIRECTION_UP gives 270.
     */
    public static final int DIRECTION_RIGHT = 0;
    public static final int DIRECTION_DOWN = 1;
    public static final int DIRECTION_LEFT = 2;
    public static final int DIRECTION_UP = 3;

    private int mColor;
    /**
     * The angle is in degrees and may be any value, not only a multiple of 90.
     */
    private float mAngle;

    private float mTailLength;
    private float mTailWidth;

    private float mHeadLength;
    private float mHeadWidth;

    /**
     * The tail is drawn with the stroke paint and the head with the fill paint. Both take mColor,
     * so setArrowColor updates both.
     */
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeadPath = new Path();

    public ArrowView(Context context) {
        super(context);
        mColor = Color.parseColor("#F0763B");
        mAngle = 0;
        init(null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor = Color.parseColor("#F0763B");
        mAngle = 0;
        init(attrs);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColor = Color.parseColor("#F0763B");
        mAngle = 0;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mTailLength = dp(14);
        mTailWidth = dp(4);
        mHeadLength = dp(10);
        mHeadWidth = dp(14);

        if (attrs != null) {
            // Any exception while reading attributes keeps the dp defaults set above.
            try {
                // indices into R.styleable.ArrowView
                TypedArray a = getContext().obtainStyledAttributes(attrs,
                        R.styleable.ArrowView);
                mColor = a.getColor(1, mColor);
                int direction = a.getInt(2, 0);
                mAngle = direction * 90.f;
                // The float at index 0 is read after the direction, so when present it replaces
                // the direction-based angle.
                if (a.hasValue(0)) {
                    mAngle = a.getFloat(0, mAngle);
                }
                mTailLength = a.getDimension(5, mTailLength);
                mTailWidth = a.getDimension(6, mTailWidth);
                mHeadLength = a.getDimension(3, mHeadLength);
                mHeadWidth = a.getDimension(4, mHeadWidth);
                a.recycle();
            } catch (Exception ignored) {
            }
        }

        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(mColor);

        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(mColor);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float length = mTailLength + mHeadLength;
        float width = Math.max(mTailWidth, mHeadWidth);
        double angle = Math.toRadians(mAngle);
        // The box of the rotated arrow is length·|cos| + width·|sin| wide, with 2 px of slack. At
        // 90° with the defaults (24 dp long, 14 dp wide) this gives about 14 dp wide by 24 dp
        // tall.
        int measuredWidth = (int) Math.ceil(length * Math.abs(Math.cos(angle)) + width * Math.abs(Math.sin(angle))) + 2;
        int measuredHeight = (int) Math.ceil(length * Math.abs(Math.sin(angle)) + width * Math.abs(Math.cos(angle))) + 2;
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // These are half the width and half the height, the distances from the centre to each
        // edge. A view with zero size draws nothing.
        float paddingLeft = getWidth() / 2.0f;
        float paddingTop = getHeight() / 2.0f;
        if (paddingLeft <= 0 || paddingTop <= 0)
            return;

        float length = mTailLength + mHeadLength;
        if (length <= 0)
            return;
        double angle = Math.toRadians(mAngle);
        // Room along the arrow axis, from the centre, less half the tail width for the round cap.
        // At 0 degrees, a 40 px wide view with a 4 px tail gives 20 - 2 = 18, so a 24 px arrow
        // (12 px from the centre to each end) gets s = 1.
        float maxLength = (float) (Math.abs(paddingLeft * Math.cos(angle)) + Math.abs(paddingTop * Math.sin(angle))) - mTailWidth / 2.0f;
        float s;
        if (maxLength > 0.f) {
            s = Math.min(1.f, maxLength / (length / 2.f));
        } else {
            // When half the tail width alone uses up the room, a fixed half scale is used instead.
            s = 0.5f;
        }
        // Translate, then rotate, then scale, so the arrow is drawn along the x axis centred on
        // the origin and the transforms place it.
        canvas.save();
        canvas.translate(paddingLeft, paddingTop);
        canvas.rotate(mAngle);
        canvas.scale(s, s);

        // With the defaults, the tail runs from -12 dp to 2 dp, where the head's base begins.
        float left = -length / 2.f;
        float right = left + mTailLength;
        mStrokePaint.setStrokeWidth(mTailWidth);
        canvas.drawLine(left, 0, right, 0, mStrokePaint);

        // The tip sits at +length/2. The base is mHeadLength back and spans ±mHeadWidth/2; with
        // the defaults that is a tip at 12 dp and a base at 2 dp, ±7 dp wide.
        left = left + length;
        mHeadPath.reset();
        mHeadPath.moveTo(left, 0);
        mHeadPath.lineTo(left - mHeadLength, -mHeadWidth / 2.f);
        mHeadPath.lineTo(left - mHeadLength, mHeadWidth / 2.f);
        mHeadPath.close();
        canvas.drawPath(mHeadPath, mFillPaint);
        canvas.restore();
    }

    public void setArrowColor(int color) {
        mColor = color;
        mFillPaint.setColor(mColor);
        mStrokePaint.setColor(mColor);
        invalidate();
    }

    public void setDirection(int direction) {
        mAngle = direction * 90.f;
        invalidate();
    }

    public void setAngle(float angle) {
        mAngle = angle;
        invalidate();
    }

    public void setTailLength(float tailLength) {
        mTailLength = tailLength;
        invalidate();
    }

    public void setTailWidth(float tailWidth) {
        mTailWidth = tailWidth;
        invalidate();
    }

    public void setHeadLength(float headLength) {
        mHeadLength = headLength;
        invalidate();
    }

    public void setHeadWidth(float headWidth) {
        mHeadWidth = headWidth;
        invalidate();
    }

    /**
     * Converts dp to pixels by display density, so at density 3, 14 dp becomes 42 px.
     */
    private float dp(float dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * metrics.density;
    }
}
