// Stand-in for the MPAndroidChart 3.0.x library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the line data it is given: grid, axes and their labels, each data set as a line (straight
 * or horizontal bezier) with optional fill, point circles and value texts, and the legend. The
 * left axis gives the y range; animateX/animateY reveal the lines.
 */
public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description mDescription = new Description();
    private LineData mData;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    /**
     * No touch handling is set up, so unlike MPAndroidChart, where a tap highlights the touched
     * value by default, taps do nothing here.
     */
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The description is stored but never drawn, unlike MPAndroidChart, which draws an enabled
     * description's text in the chart's bottom-right corner.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Stored only: this chart neither drags nor zooms. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Stored only: this chart neither drags nor zooms. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Reveals the lines from left to right over the given milliseconds. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Grows the values from the bottom over the given milliseconds. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private List<Entry> allEntries() {
        List<Entry> all = new ArrayList<>();
        if (mData != null) {
            for (LineDataSet set : mData.getDataSets()) {
                all.addAll(set.getValues());
            }
        }
        return all;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Entry> all = allEntries();
        if (all.isEmpty()) {
            mTextPaint.setColor(0xFFF7BD33);
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE, dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (Entry e : all) {
            dataXMin = Math.min(dataXMin, e.getX());
            dataXMax = Math.max(dataXMax, e.getX());
            dataYMin = Math.min(dataYMin, e.getY());
            dataYMax = Math.max(dataYMax, e.getY());
        }
        YAxis yAxis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float[] xRange = range(mXAxis, dataXMin, dataXMax, 0f);
        // Only a 10% space above the data is added here, while MPAndroidChart's YAxis by default
        // adds 10% of the range both above the data maximum and below the data minimum.
        float[] yRange = range(yAxis, dataYMin, dataYMax, 0.1f);

        // content area
        float offset = dp(10);
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) + dp(5) : 0;
        float left = getPaddingLeft() + offset;
        float right = getWidth() - getPaddingRight() - offset;
        mTextPaint.setTextSize(dp(yAxis.getTextSize()));
        float[] yLabels = labels(yAxis, yRange[0], yRange[1]);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += maxLabelWidth(mAxisLeft, yLabels) + dp(5);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right -= maxLabelWidth(mAxisRight, yLabels) + dp(5);
        }
        float top = getPaddingTop() + offset;
        float bottom = getHeight() - getPaddingBottom() - offset;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += xLabelHeight;
        } else {
            bottom -= xLabelHeight;
        }
        if (mLegend.isEnabled()) {
            bottom -= dp(mLegend.getTextSize()) + dp(8);
        }
        if (right <= left || bottom <= top) {
            return;
        }
        mViewPortHandler.setContentRect(left, top, right, bottom);
        RectF content = mViewPortHandler.getContentRect();

        drawYAxes(canvas, content, yAxis, yRange, yLabels);
        drawXAxis(canvas, content, xRange);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(0xFF000000);
            canvas.drawRect(content, mPaint);
        }
        canvas.save();
        canvas.clipRect(content.left, top - offset, content.right, content.bottom);
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            drawDataSet(canvas, content, sets.get(i), i, xRange, yRange);
        }
        canvas.restore();
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content);
        }
    }

    /** Axis minimum and maximum: the custom ones, else the data's, with a top space for y. */
    private static float[] range(AxisBase axis, float dataMin, float dataMax, float spaceTop) {
        float min = axis.hasCustomMinimum() ? axis.getAxisMinimum() : dataMin;
        float max = axis.hasCustomMaximum() ? axis.getAxisMaximum() : dataMax;
        if (!axis.hasCustomMaximum()) {
            max += Math.abs(max - min) * spaceTop;
        }
        if (max <= min) {
            if (axis.hasCustomMaximum()) {
                min = max - 1f;
            } else {
                max = min + 1f;
            }
        }
        return new float[]{min, max};
    }

    /** Label positions: spread evenly when forced, else a round step of at least the granularity. */
    private static float[] labels(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float rangeSize = max - min;
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + rangeSize * i / (count - 1);
            }
            return values;
        }
        // Steps snap to 1, 2, 5 or 10 times a power of ten here, whereas MPAndroidChart 3.0.x
        // divides the range by the label count (not count minus one), rounds that to one
        // significant digit and rounds up to the next power of ten only when the leading digit is
        // above 5.
        double raw = rangeSize / (count - 1);
        if (axis.isGranularityEnabled() && raw < axis.getGranularity()) {
            raw = axis.getGranularity();
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude > 5 ? 10 * magnitude : raw / magnitude > 2 ? 5 * magnitude
                : raw / magnitude > 1 ? 2 * magnitude : magnitude;
        double first = Math.ceil(min / step) * step;
        List<Float> list = new ArrayList<>();
        for (double v = first; v <= max + step * 1e-6; v += step) {
            list.add((float) v);
        }
        float[] values = new float[list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i);
        }
        return values;
    }

    private static String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return new DecimalFormat("###,###,##0.#").format(value);
    }

    private float maxLabelWidth(AxisBase axis, float[] values) {
        float width = 0;
        for (float v : values) {
            width = Math.max(width, mTextPaint.measureText(label(axis, v)));
        }
        return width;
    }

    private void drawYAxes(Canvas canvas, RectF content, YAxis yAxis, float[] yRange, float[] values) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        if (yAxis.isEnabled() && yAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(yAxis.getGridColor());
            for (float v : values) {
                float y = yPix(content, yRange, v);
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (int i = 0; i < 2; i++) {
            YAxis axis = axes[i];
            if (!axis.isEnabled()) {
                continue;
            }
            float x = i == 0 ? content.left : content.right;
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setColor(axis.getAxisLineColor());
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mTextPaint.setColor(axis.getTextColor());
                mTextPaint.setTextSize(dp(axis.getTextSize()));
                mTextPaint.setTextAlign(i == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                for (float v : values) {
                    float y = yPix(content, yRange, v);
                    canvas.drawText(label(axis, v), i == 0 ? x - dp(5) : x + dp(5), y + mTextPaint.getTextSize() / 3, mTextPaint);
                }
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF content, float[] xRange) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float[] values = labels(mXAxis, xRange[0], xRange[1]);
        boolean atBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float axisY = atBottom ? content.bottom : content.top;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float v : values) {
                float x = xPix(content, xRange, v);
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(content.left, axisY, content.right, axisY, mPaint);
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float textY = atBottom ? axisY + dp(5) + mTextPaint.getTextSize() : axisY - dp(5);
            for (float v : values) {
                String text = label(mXAxis, v);
                float x = xPix(content, xRange, v);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(text) / 2;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                canvas.drawText(text, x, textY, mTextPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, RectF content, LineDataSet set, int index, float[] xRange, float[] yRange) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        int shown = Math.max(1, (int) Math.ceil(values.size() * mPhaseX));
        float[] xs = new float[shown];
        float[] ys = new float[shown];
        for (int i = 0; i < shown; i++) {
            Entry e = values.get(i);
            xs[i] = xPix(content, xRange, e.getX());
            ys[i] = yPix(content, yRange, yRange[0] + (e.getY() - yRange[0]) * mPhaseY);
        }
        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < shown; i++) {
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = xs[i - 1] + (xs[i] - xs[i - 1]) / 2f;
                line.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled() && shown > 1) {
            Path fill = new Path(line);
            fill.lineTo(xs[shown - 1], content.bottom);
            fill.lineTo(xs[0], content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor((set.getFillColor() & 0x00FFFFFF) | (85 << 24));
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);

        // Circles are a fixed 4 dp with a 2 dp white hole here, unlike MPAndroidChart 3.0.x, whose
        // LineDataSet defaults to an 8 dp circle with a 4 dp hole.
        float radius = dp(4);
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        IValueFormatter formatter = set.getValueFormatter();
        DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");
        for (int i = 0; i < shown; i++) {
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(xs[i], ys[i], radius / 2, mPaint);
            Entry e = values.get(i);
            String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, index, mViewPortHandler)
                    : defaultFormat.format(e.getY());
            if (text != null) {
                canvas.drawText(text, xs[i], ys[i] - radius - dp(3), mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, RectF content) {
        float size = dp(mLegend.getTextSize());
        float x = content.left;
        float y = getHeight() - getPaddingBottom() - dp(4);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(size);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, mPaint);
            x += size + dp(4);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10);
        }
    }

    private static float xPix(RectF content, float[] range, float x) {
        return content.left + (x - range[0]) / (range[1] - range[0]) * content.width();
    }

    private static float yPix(RectF content, float[] range, float y) {
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }
}
