// Stand-in for the gesture lock library com.zyyoona7.lock (not served by any registry): only the members this app calls.
package com.zyyoona7.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A ring; when pressed a coloured ring with a filled centre, red after a mismatch. */
public class JDLockView extends View implements ILockView {
    private static final int NORMAL_COLOR = 0xFFCCCCCC;
    private static final int PRESSED_COLOR = 0xFFF3642F;
    private static final int ERROR_COLOR = 0xFFFF0000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = NORMAL_COLOR;
    private boolean filled;

    public JDLockView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onNormal() {
        color = NORMAL_COLOR;
        filled = false;
        invalidate();
    }

    @Override
    public void onPressed() {
        color = PRESSED_COLOR;
        filled = true;
        invalidate();
    }

    @Override
    public void onError() {
        color = ERROR_COLOR;
        filled = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = Math.max(1f, getResources().getDisplayMetrics().density * 1.5f);
        float radius = Math.min(cx, cy) - stroke;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, paint);
        if (filled) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius / 3f, paint);
        }
    }
}
