/*
 * Clips the normal ImageView drawing to a circle centred in the view, and rebuilds the reused path
 * on every draw so that size changes need no extra handling.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image shown inside a circle (avatars): the picture is clipped to the largest circle that fits
 * the view.
 */
public class CircleImageView extends ImageView {

    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clip.reset();
        // The radius is half the shorter side: a 100 x 60 view gets a circle of radius 30 centred
        // at (50, 30).
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip before anything else is drawn.
        canvas.restoreToCount(save);
    }
}
