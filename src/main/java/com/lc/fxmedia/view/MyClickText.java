/*
 * Clickable span that paints its text in a colour taken from the app preferences when one is
 * stored and parses, otherwise in main_color, and hands taps to an OnClick callback.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;

/**
 * Clickable part of a text (agreement titles and the like), drawn in the app colour without an
 * underline. The TextView needs a LinkMovementMethod for taps to arrive.
 */
public class MyClickText extends ClickableSpan {

    private final Context context;
    private final OnClick onClick;

    public MyClickText(Context context, OnClick onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The resource colour is the fallback for a missing preference, a missing preference store
        // or an unparseable string.
        int color = context.getResources().getColor(R.color.main_color);
        String theme = BaseApplication.basePreferences == null ? null
                : BaseApplication.basePreferences.getMainTextColorString();
        // Read on each redraw, so a stored theme colour change shows the next time the text is
        // drawn.
        if (!TextUtils.isEmpty(theme)) {
            try {
                color = Color.parseColor(theme);
            } catch (IllegalArgumentException e) {
                // keeps the app colour
            }
        }
        ds.setColor(color);
        // Set after super, which would otherwise leave the default link underline on.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A null callback makes the span only decorative.
        if (onClick != null) {
            onClick.click();
        }
    }

    public interface OnClick {
        void click();
    }
}
