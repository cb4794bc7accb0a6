package com.miretix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.miretix.R;

public class DivideLine extends View {

    private final int VERTICAL = 1; // 垂直
    private final int HORIZONTAL = 2;// 水平
    private final Paint paint;
    private final Path path;

    private int lineWidth;
    private int lineColor;
    private boolean lineIsDashed;
    private int lineDashedIntervals;
    private int orientation;
    private PathEffect pe = null;


    public DivideLine(Context context) {
        this(context, null);
    }

    public DivideLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        path = new Path();
        // STROKE is required because a straight path encloses no area and would draw nothing when
        // filled.
        paint.setStyle(Paint.Style.STROKE);// 线条样式
        paint.setAntiAlias(true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DivideLine);
            lineWidth = typedArray.getDimensionPixelSize(R.styleable.DivideLine_dl_line_width, dip2px(2));
            lineColor = typedArray.getColor(R.styleable.DivideLine_dl_line_color, Color.parseColor("#E1E1E1"));
            lineIsDashed = typedArray.getBoolean(R.styleable.DivideLine_dl_line_is_dashed, false);
            lineDashedIntervals = typedArray.getDimensionPixelSize(R.styleable.DivideLine_dl_line_dashed_intervals, dip2px(5));
            orientation = typedArray.getInt(R.styleable.DivideLine_dl_line_orientation, HORIZONTAL);
            typedArray.recycle();
        } else {// the same defaults as in a layout without these attributes
            lineWidth = dip2px(2);
            lineColor = Color.parseColor("#E1E1E1");
            lineDashedIntervals = dip2px(5);
            orientation = HORIZONTAL;
        }
        initLineStyle(lineIsDashed, lineColor, lineWidth, lineDashedIntervals);
    }

    /**
     * 设置线条样式
     *
     * @param lineIsDashed       是否虚线
     * @param lineColor          线条颜色
     * @param lineWidth          线粗dp
     * @param virtualLineUnitLen 虚线虚化长度dp
     */
    public void setLineStyle(boolean lineIsDashed, int lineColor, int lineWidth, int virtualLineUnitLen) {
        initLineStyle(lineIsDashed, lineColor, dip2px(lineWidth), dip2px(virtualLineUnitLen));
        requestLayout();// the line width is the view's thickness, so it is measured again
        invalidate();
    }

    /**
     * Width and interval are expected in pixels here. setLineStyle converts its dp arguments
     * before calling.
     */
    private void initLineStyle(boolean lineIsDashed, int lineColor, int lineWidth, int virtualLineUnitLen) {
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        this.lineWidth = lineWidth;// onMeasure sizes the view by it
        if (lineIsDashed) {
            // Dash and gap are equal. For example, 5dp at density 2 gives 10px dashes and 10px
            // gaps, and the pattern starts 1dp in.
            pe = new DashPathEffect(new float[]{virtualLineUnitLen, virtualLineUnitLen, virtualLineUnitLen, virtualLineUnitLen}, dip2px(1));
        } else {// a solid line drops an earlier dash
            pe = null;
            paint.setPathEffect(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // Any orientation other than HORIZONTAL is drawn as vertical. The line runs through the
        // middle of the view, as the stroke is centred on it and would half lie outside at an edge.
        if (orientation == HORIZONTAL) {// 水平
            path.moveTo(0 , getMeasuredHeight() / 2f);
            path.lineTo(getMeasuredWidth(), getMeasuredHeight() / 2f);
        } else {// 垂直
            path.moveTo(getMeasuredWidth() / 2f, 0);
            path.lineTo(getMeasuredWidth() / 2f, getMeasuredHeight());
        }
        if (pe != null)
            paint.setPathEffect(pe);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == HORIZONTAL) {// 水平
            // The line's thickness is forced to exactly lineWidth across the cross axis. The long
            // axis follows the parent's spec.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.EXACTLY));
        } else {// 垂直
            super.onMeasure(MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 2dp at density 2.75 gives 5.5 + 0.5
        // = 6px.
        return (int) (dpValue * scale + 0.5f);
    }
}
