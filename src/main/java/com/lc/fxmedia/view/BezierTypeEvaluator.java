/*
 * Computes B(t) = (1−t)²·start + 2t(1−t)·control + t²·end for each axis, and returns a new PointF
 * for every call instead of reusing one.
 */
package com.lc.fxmedia.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a point along the quadratic Bezier curve from the start value to the end value, bent
 * towards the control point given here.
 */
public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    private final PointF control;

    public BezierTypeEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        // Example: t = 0.5 gives 0.25·start + 0.5·control + 0.25·end, the middle of the curve.
        float u = 1 - t;
        PointF point = new PointF();
        point.x = u * u * start.x + 2 * t * u * control.x + t * t * end.x;
        point.y = u * u * start.y + 2 * t * u * control.y + t * t * end.y;
        return point;
    }
}
