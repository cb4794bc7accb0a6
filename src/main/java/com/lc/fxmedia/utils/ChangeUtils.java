/*
 * Applies the app's configurable theme colours to views at runtime. Most methods read a colour
 * string from BaseApplication.basePreferences (main text colour, second colour or image colour).
 * When it is empty they fall back to a colour resource; otherwise they parse it with
 * Color.parseColor. Methods that touch getBackground cast it to GradientDrawable, so those views
 * need a shape drawable background. Int colour parameters are resource IDs, except in
 * setStrokeColor and setImageColorGray, which take colour values.
 */
package com.lc.fxmedia.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;

public class ChangeUtils {

    /**
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
     * other text; for example, "#FF0000" gives opaque red.
     */
    public static void setTextColor(TextView textView) {

        textView.setTextColor(TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString()) ?
                textView.getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
    }

    /**
     * Sets the fill of the shape background. The unset-colour check here goes through
     * TextUtil.isNull, not the TextUtils.isEmpty used by the other methods.
     */
    public static void setViewColor(View textView) {

        ((GradientDrawable) textView.getBackground()).setColor(TextUtil.isNull(BaseApplication.basePreferences.getMainTextColorString()) ?
                textView.getResources().getColor(R.color.main_color) :
                Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
    }

    /**
     * color is a resource ID, resolved through getColor before filling the shape.
     */
    public static void setViewColor(View textView, int color) {

        ((GradientDrawable) textView.getBackground()).setColor(
                textView.getResources().getColor(color));
    }

    public static void setViewBackground(View textView) {

        textView.setBackgroundColor(TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString()) ?
                textView.getResources().getColor(R.color.main_color) :
                Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
    }

    public static void setViewBackgroundColor(View textView, int color) {
        textView.setBackgroundColor(textView.getResources().getColor(color));
    }

    /**
     * Uses the second colour preference, with R.color.f79 as the fallback.
     */
    public static void setViewBackgroundS(View textView) {

        textView.setBackgroundColor(TextUtils.isEmpty(BaseApplication.basePreferences.getSecondColor()) ?
                textView.getResources().getColor(R.color.f79) :
                Color.parseColor(BaseApplication.basePreferences.getSecondColor()));
    }

    /**
     * Both arguments are passed straight through: width in pixels and color as a colour value, not
     * a resource ID.
     */
    public static void setStrokeColor(View view, int width, int color) {
        ((GradientDrawable) view.getBackground()).setStroke(width, color);
    }

    public static void setstroke(TextView textView, int width) {

        ((GradientDrawable) textView.getBackground()).setStroke(width, TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString()) ?
                textView.getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
    }

    public static void setstroke(View textView, int width) {

        ((GradientDrawable) textView.getBackground()).setStroke(width, TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString()) ?
                textView.getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
    }

    /**
     * Strokes the shape in the main colour and fills it with R.color.fe, so both calls act on the
     * same background drawable.
     */
    public static void setstrokeAndBackground(TextView textView, int width) {
        ((GradientDrawable) textView.getBackground()).setStroke(width, TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString()) ?
                textView.getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
        ((GradientDrawable) textView.getBackground()).setColor(textView.getResources().getColor(R.color.fe));
    }

    public static void setImageColor(ImageView imageView, int color) {
        imageView.setColorFilter(imageView.getContext().getResources().getColor(color));
    }

    /**
     * setColorFilter with a plain colour uses SRC_ATOP mode, tinting the visible pixels while
     * keeping their alpha.
     */
    public static void setImageColor(ImageView imageView) {
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getImageColor())) {
            imageView.setColorFilter(imageView.getContext().getResources().getColor(R.color.main_color));
        } else {
            imageView.setColorFilter(Color.parseColor(BaseApplication.basePreferences.getImageColor()));
        }
    }

    /**
     * The caller picks the blend mode; for example, SRC_IN keeps only the drawable's shape and
     * paints it in the configured colour.
     */
    public static void setImageColor(ImageView imageView, PorterDuff.Mode mode) {
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getImageColor())) {
            // no image color configured: leave the image untouched
        } else {
            imageView.setColorFilter(new PorterDuffColorFilter(Color.parseColor(BaseApplication.basePreferences.getImageColor()), mode));
        }
    }

    public static void setImageColorGray(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }

    /**
     * Fixed mid-grey tint that ignores the preferences.
     */
    public static void setImageColorDefeault(ImageView imageView) {
        imageView.setColorFilter(Color.parseColor("#666666"));
    }

    /**
     * Same as the TextView overload, for any View whose background is a GradientDrawable.
     */
    public static void setstrokeAndBackground(View textView, int width) {
        ((GradientDrawable) textView.getBackground()).setStroke(width, TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString()) ?
                textView.getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
        ((GradientDrawable) textView.getBackground()).setColor(textView.getResources().getColor(R.color.fe));
    }

    public static void setImageColorNull(ImageView imageView) {
        // Passing null removes any tint, so the image shows its own colours again.
        imageView.setColorFilter(null);
    }

}
