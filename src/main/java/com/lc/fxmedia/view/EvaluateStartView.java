/*
 * Draws five stars in a row, sized to fit the padded view, and lights those up to the stored
 * index. Measuring asks for 16 dp cells with 4 dp gaps. Drawing and hit testing share cellSize and
 * the same cell-plus-gap step, so a subclass's indexAt matches what is drawn.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five-star rating display. setSelect takes the index of the last lit star: 0 lights one star,
 * 4 lights all five.
 */
public class EvaluateStartView extends View {

    protected static final int COUNT = 5;

    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint off = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float gap;
    private int select;

    public EvaluateStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        on.setColor(Color.parseColor("#FFAA00"));
        off.setColor(Color.parseColor("#DDDDDD"));
        gap = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setSelect(int select) {
        // Clamped to -1..4: -1 lights no star, and setSelect(7) becomes 4.
        this.select = Math.max(-1, Math.min(COUNT - 1, select));
        invalidate();
    }

    /** Index of the last lit star. */
    protected int getSelect() {
        return select;
    }

    /** Size of one star cell in pixels. */
    protected float cellSize() {
        // Cells are square, so the smaller of the width share and the height wins. A 200 px width
        // with no padding and 8 px gaps gives (200 - 32) / 5 = 33.6, and a 30 px height then makes
        // the cell 30.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (COUNT - 1)) / COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(byWidth, byHeight));
    }

    /** Index of the star at x, or -1 left of the first. */
    protected int indexAt(float x) {
        float size = cellSize();
        if (size <= 0) {
            return -1;
        }
        float left = x - getPaddingLeft();
        if (left < 0) {
            return -1;
        }
        // Each cell owns the gap after it: with size 30 and gap 8, x = 80 gives 80 / 38 = 2, the
        // third star. Anything past the last star is clamped to 4.
        return Math.min(COUNT - 1, (int) (left / (size + gap)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int cell = (int) (16 * density);
        // At density 2 the cells are 32 px and the gaps 8 px, so 5 * 32 + 4 * 8 = 192 px, plus
        // padding.
        int w = (int) (cell * COUNT + gap * (COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int h = cell + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        if (size <= 0) {
            return;
        }
        // The stars are centred vertically in the padded height.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left + size / 2f, top + size / 2f, size / 2f);
            canvas.drawPath(star, i <= select ? on : off);
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points, one every 36 degrees starting straight up, alternating between the outer
            // radius and 0.4 of it. y is subtracted because canvas y grows downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? r : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy - radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
