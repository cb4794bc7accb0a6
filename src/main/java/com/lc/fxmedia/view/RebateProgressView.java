/*
 * Draws a square ring gauge: a pale full-circle track, a gradient arc sweeping clockwise from the
 * top for progress over max, and a count such as "2/3" above a caption. init reads the XML
 * attributes and sets up the paints; onMeasure keeps the view square, onSizeChanged fits the arc
 * rectangle and gradient to the pixel size, and onDraw uses both. setProgress and setMax rewrite
 * the count and redraw.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lc.fxmedia.R;

/**
 * 返利进度圆环
 */
public class RebateProgressView extends View {

    /* ---- 画笔 ---- */
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSubTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /* ---- 布局 ---- */
    private final RectF mArcRect = new RectF();

    /* ---- 属性 ---- */
    private int mStartColor = Color.parseColor("#FFA51E");  // 渐变起
    private int mEndColor   = Color.parseColor("#FF4B2F");  // 渐变终
    private int mTrackColor = Color.parseColor("#FFF3E0");  // 轨道色
    private int mTextColor  = Color.parseColor("#FF4B2F");
    private int mSubTextColor = Color.parseColor("#999999");

    private float mStrokeWidth;
    private int  mMax = 3;
    /**
     * A float so fractional values draw a partial arc, while the count shows it rounded, e.g. 1.6
     * of 3 sweeps 192 degrees but reads "2/3".
     */
    private float mProgress = 0f;

    private String mCenterText = "0/3";
    private String mCenterSubText = "人购买成功";

    public RebateProgressView(Context ctx) { super(ctx); init(null); }
    public RebateProgressView(Context ctx, AttributeSet a) { super(ctx, a); init(a); }
    public RebateProgressView(Context ctx, AttributeSet a, int d) { super(ctx, a, d); init(a); }

    private void init(AttributeSet a) {
        final float defaultStroke = dp(12);
        mStrokeWidth = defaultStroke;

        if (a != null) {
            try {
                // Values are read by raw position in the styleable array, so each index must match
                // the order in which the RebateProgressView attributes are declared.
                TypedArray ta = getContext().obtainStyledAttributes(a, R.styleable.RebateProgressView);
                mStartColor   = ta.getColor(7, mStartColor);
                mEndColor     = ta.getColor(6, mEndColor);
                mTrackColor   = ta.getColor(9, mTrackColor);
                mTextColor    = ta.getColor(3, mTextColor);
                mSubTextColor = ta.getColor(1, mSubTextColor);
                mStrokeWidth  = ta.getDimension(8, mStrokeWidth);
                mMax          = ta.getInt(4, mMax);
                mProgress     = ta.getInt(5, (int) mProgress);
                String t = ta.getString(2);
                // Without explicit text the count is built from the XML progress and max, e.g.
                // progress 1 and max 3 give "1/3".
                mCenterText = t != null ? t : (Math.round(mProgress) + "/" + mMax);
                String s = ta.getString(0);
                mCenterSubText = s != null ? s : "人购买成功";
                ta.recycle();
            } catch (Exception e) {
                // 属性读取失败时沿用已有值
            }
        }

        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(mStrokeWidth);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(mTrackColor);

        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(sp(28));
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mSubTextPaint.setColor(mSubTextColor);
        mSubTextPaint.setTextSize(sp(12));
        mSubTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override protected void onMeasure(int w, int h) {
        // Falls back to 150dp where the parent leaves room, and the smaller resolved side is used
        // for both, e.g. an exact 400px width with a roomy wrap_content height at density 2 gives
        // min(400, 300) = 300px square.
        int size = (int) dp(150); // 默认尺寸（dp）
        int ww = resolveSize(size, w);
        int hh = resolveSize(size, h);
        int s = Math.min(ww, hh);
        setMeasuredDimension(s, s);
    }

    @Override protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Insets the arc by half the stroke plus 2dp so the stroke and its round caps stay inside
        // the view, e.g. a 24px stroke at density 2 gives a 16px inset.
        float pad = mStrokeWidth / 2f + dp(2);
        mArcRect.set(pad, pad, w - pad, h - pad);

        Shader shader = new LinearGradient(0, 0, w, h, mStartColor, mEndColor, Shader.TileMode.CLAMP);
        mProgressPaint.setShader(shader);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景轨道
        canvas.drawArc(mArcRect, 0, 360, false, mTrackPaint);

        // 进度
        float frac = mMax > 0 ? Math.min(1f, mProgress / mMax) : 0f;
        // The fraction is capped at 1 and set to 0 when max is not positive, so there is no
        // division by zero; zero or negative progress draws no arc. Starting at -90 degrees puts
        // the start at 12 o'clock, e.g. 2 of 3 sweeps 240 degrees.
        if (frac > 0f) {
            canvas.drawArc(mArcRect, -90, frac * 360, false, mProgressPaint);
        }

        // 居中文字（上：进度；下：说明）
        float cx = getWidth() / 2f;
        // Baseline of the count: the vertical centre moved down by half the caption's ascent,
        // which is negative in font metrics.
        float cy = getHeight() / 2f - (mSubTextPaint.getFontMetrics().ascent / 2f);
        canvas.drawText(mCenterText, cx, cy, mTextPaint);

        float extra = dp(6) + mTextPaint.getFontMetrics().descent;
        canvas.drawText(mCenterSubText, cx, cy + extra, mSubTextPaint);
    }

    /* ------------------- 对外API ------------------- */
    public void setProgress(int count) { setProgress((float) count); }

    /**
     * Replaces any text set in XML with the rounded count; only invalidates, since the size does
     * not depend on progress.
     */
    public void setProgress(float count) {
        mProgress = count;
        mCenterText = Math.round(mProgress) + "/" + mMax;
        invalidate();
    }

    public float getProgress() { return mProgress; }

    public void setMax(int max) {
        mMax = max;
        mCenterText = Math.round(mProgress) + "/" + mMax;
        invalidate();
    }

    /* ------------------- 尺寸工具 ------------------- */
    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float sp(float v) {
        return v * getResources().getDisplayMetrics().scaledDensity;
    }
}
