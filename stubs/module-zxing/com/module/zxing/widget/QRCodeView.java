// Stand-in for the private QR scan module com.module.zxing (not served by any registry): only the members this app calls.
package com.module.zxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.module.zxing.camera.CameraManager;

/**
 * A camera scan view: darkens the area around the scan frame the subclass sizes and would pass
 * decoded text to onResult. The camera can't run here, so no result comes; once a preview is asked
 * for, the frame says that the camera is not available.
 */
public abstract class QRCodeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CameraManager cameraManager = new CameraManager(this::showUnavailable);
    private boolean unavailable;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Top of the scan frame, in pixels. */
    protected abstract int marginTop();

    protected abstract int scanWidth();

    protected abstract int scanHeight();

    /** Colour of the area around the frame. */
    protected abstract int marginColor();

    /** Text decoded from a scanned code. */
    protected abstract void onResult(String result);

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private void showUnavailable() {
        unavailable = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int left = Math.max(0, (width - scanWidth()) / 2);
        int top = Math.max(0, marginTop());
        int right = Math.min(width, left + scanWidth());
        int bottom = Math.min(height, top + scanHeight());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(marginColor());
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(left, top, right, bottom, paint);
        if (unavailable) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText("相机不可用", (left + right) / 2f, (top + bottom) / 2f, paint);
        }
    }
}
