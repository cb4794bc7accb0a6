// Stand-in for the gesture lock library com.zyyoona7.lock (not served by any registry): only the members this app calls.
package com.zyyoona7.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A small grid of dots showing which dots a pattern (0-based indexes) uses. */
public class GestureLockDisplayView extends View {
    private static final int DOT_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> answer = new ArrayList<>();
    private int selectedColor = 0xFF01A0E5;
    private int unSelectedColor = 0xFFCCCCCC;

    public GestureLockDisplayView(Context context) {
        this(context, null);
    }

    public GestureLockDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setDotUnSelectedColor(int color) {
        unSelectedColor = color;
        invalidate();
    }

    public void setAnswer(List<Integer> answer) {
        this.answer.clear();
        if (answer != null) {
            this.answer.addAll(answer);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / (float) DOT_COUNT;
        float left = (getWidth() - cell * DOT_COUNT) / 2f;
        float top = (getHeight() - cell * DOT_COUNT) / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < DOT_COUNT * DOT_COUNT; i++) {
            paint.setColor(answer.contains(i) ? selectedColor : unSelectedColor);
            canvas.drawCircle(left + cell * (i % DOT_COUNT + 0.5f), top + cell * (i / DOT_COUNT + 0.5f), cell / 4f, paint);
        }
    }
}
