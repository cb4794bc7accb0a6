/*
 * Strokes one straight dashed path across the centre of the view and picks its direction from the
 * view's shape on each draw. setLineColor changes the colour and redraws.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dashed line through the middle of the view: vertical when the view is taller than wide,
 * horizontal otherwise. Dash effects need a software layer on some devices.
 */
public class DashView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#f23030"));
        paint.setStrokeWidth(Math.max(1f, density));
        // Dashes are 4 dp long with 3 dp gaps; at density 3 that is 12 px on and 9 px off.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        if (h > w) {
            // The stroke width becomes the view's thickness, replacing the width set in the
            // constructor. A view 2 px wide and 100 px tall draws at x = 1 with a 2 px stroke. A
            // square view is drawn horizontally.
            paint.setStrokeWidth(Math.max(1f, w));
            path.moveTo(w / 2f, 0);
            path.lineTo(w / 2f, h);
        } else {
            paint.setStrokeWidth(Math.max(1f, h));
            path.moveTo(0, h / 2f);
            path.lineTo(w, h / 2f);
        }
        canvas.drawPath(path, paint);
    }
}
