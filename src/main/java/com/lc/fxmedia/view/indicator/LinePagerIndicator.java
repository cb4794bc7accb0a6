/*
 * Draws a single rounded bar along the bottom edge, placed between two titles' bounds in
 * proportion to the scroll offset. The title views come from onTitlesLaidOut and the position and
 * offset from onPageScrolled. onPageSelected moves the bar only when no drag is in progress. Every
 * setter invalidates, so each change is redrawn.
 */
package com.lc.fxmedia.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A line under the current title that slides to the next title while the pages are dragged.
 * Mode MODE_MATCH_EDGE makes it as wide as the title, MODE_WRAP_CONTENT as wide as the title's
 * text.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final List<View> titles = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    /**
     * Defaults to 3dp converted to pixels, set in the constructor.
     */
    private float lineHeight;
    /**
     * Never empty, because setColors ignores null or empty input, so the modulo in onDraw cannot
     * divide by zero.
     */
    private int[] colors = {Color.RED};
    /**
     * The page the bar starts from, and below it the fraction (0..1) of the way to the next page.
     */
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** The line colour; with several colours, the one of the current title's index (repeating). */
    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            invalidate();
        }
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onTitlesLaidOut(List<View> titleViews) {
        titles.clear();
        titles.addAll(titleViews);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A selection that arrives mid-drag is ignored, because onPageScrolled already places the
        // bar.
        if (offset == 0) {
            this.position = position;
            invalidate();
        }
    }

    private float left(View title) {
        // In wrap mode a text title yields the centred span of its text; any other view falls back
        // to its full bounds.
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            // Centres the measured text within the view: a 100px title at left 200 holding 60px of
            // text gives 200 + 20 = 220.
            return title.getLeft() + (title.getWidth() - width) / 2f;
        }
        return title.getLeft();
    }

    private float right(View title) {
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            // Same centring for the right edge: a 100px title at left 200 holding 60px of text
            // gives 200 + 80 = 280.
            return title.getLeft() + (title.getWidth() + width) / 2f;
        }
        return title.getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titles.isEmpty()) {
            return;
        }
        // Clamps position into the title list and pins next to the last title, so on the last page
        // from and to are the same view.
        int current = Math.max(0, Math.min(titles.size() - 1, position));
        int next = Math.min(titles.size() - 1, current + 1);
        View from = titles.get(current);
        View to = titles.get(next);
        // Linear interpolation between the two titles: from left 0 to left 100 at offset 0.4 gives
        // 40.
        float l = left(from) + (left(to) - left(from)) * offset;
        float r = right(from) + (right(to) - right(from)) * offset;
        line.set(l, getHeight() - lineHeight, r, getHeight());
        // The colour follows the start title's index, repeating: with two colours, titles 0, 2 and
        // 4 use the first.
        paint.setColor(colors[current % colors.length]);
        // A corner radius of half the height rounds the ends fully.
        canvas.drawRoundRect(line, lineHeight / 2f, lineHeight / 2f, paint);
    }
}
