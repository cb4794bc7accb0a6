package com.miretix.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Note: Gradient configuration, solid color + size
 */

public class ShapeUtil {


    /************************************** * About drawable ****************************************
     *
     * @param solidColor : background color
     * @param rect       : frame round rectangle
     * @param strokeW    : width
     * @param strokeC    : stroke color
     * @return
     */

    public static GradientDrawable getDrawable(int solidColor, float rect, int strokeW, int strokeC) {
        // Builds a rectangle filled with solidColor, with the same corner radius in pixels on all
        // four corners.
        GradientDrawable drawable = new GradientDrawable();
        //Set color
        drawable.setColor(solidColor);
        //Set the arc radius
        drawable.setCornerRadius(rect);
        // A zero width means no border at all, and strokeC is then ignored.
        if (strokeW != 0) {
            //Set the arc width and color
            drawable.setStroke(strokeW, strokeC);
        }
        return drawable;
    }

    /**
     * Set the background drawable
     *
     * @param solidColor
     * @param lt         left top
     * @param rt         right top
     * @param lb         left bottom
     * @param rb         right bottom
     * @param strokeW
     * @param strokeC
     * @return
     */

    public static GradientDrawable getDrawable(int solidColor, float lt, float rt, float lb, float rb, int strokeW, int strokeC) {
        // Corner radii are stored as x/y pairs, so the array reads lt, rt, rb, lb, and rb is
        // written before lb although the parameters list lb first.
        GradientDrawable drawable = new GradientDrawable();
        //Set color
        drawable.setColor(solidColor);
        //Radii go clockwise, starting at the top left corner
        drawable.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
        if (strokeW != 0) {
            //Set the arc width and color
            drawable.setStroke(strokeW, strokeC);
        }

        return drawable;
    }


    /******************************************************************************************************/


    /**
     * Get Gradient
     *
     * @param color       : Array
     * @param cornerRadii
     * @param orientation
     * @return
     */
    public static GradientDrawable getGradient(int[] color, float cornerRadii, GradientDrawable.Orientation orientation) {
        // Per GradientDrawable the color array should hold at least two entries; they spread
        // evenly along the orientation, so with TOP_BOTTOM the first color sits at the top.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadii);
        gradientDrawable.setColors(color);
        gradientDrawable.setOrientation(orientation);
        return gradientDrawable;
    }


    /************************************** * About line****************************************
     *
     * @param color  : Color value
     * @param left   : start x coordinate
     * @param top
     * @param right
     * @param bottom
     * @param width  : Line width
     * @return
     */
    public static GradientDrawable getLine(int color, int left, int top, int right, int bottom, int width) {
        GradientDrawable res = new GradientDrawable();
        // These bounds only count when the caller draws the drawable itself; a View using it as a
        // background replaces them with its own size.
        res.setBounds(left, top, right, bottom); // Set drawing area
        res.setStroke(width, color); // Set the color and width
        // LINE draws only the stroke, as a horizontal line through the vertical middle of the
        // bounds, so width must be above zero for anything to show.
        res.setShape(GradientDrawable.LINE); //Set the type to line
        return res;
    }


    //************************************** * About color****************************************


    /**
     * Get a transparent drawable of the given size
     *
     * @param width  drawable width
     * @param height drawable height
     * @return
     */
    public static GradientDrawable createAlphaDrawable(int width, int height) {
        // setSize only sets the intrinsic size; the drawable paints nothing and serves as an
        // invisible spacer wherever a container sizes by intrinsic size.
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(width, height);
        shape.setColor(Color.TRANSPARENT);
        return shape;
    }

    /**
     * @param context
     * @param effect   ：use effect, one of the {@link Effect} states
     * @param def      :default effect
     * @param pres     :press effect
     * @return
     */
    public static StateListDrawable createBgEffect(Context context, @Effect int effect, int def, int pres) {
        // Here def and pres are drawable resource IDs; an unknown ID throws
        // Resources.NotFoundException.
        Drawable preDrawable = ContextCompat.getDrawable(context, pres);
        Drawable defDrawable = ContextCompat.getDrawable(context, def);

        return createBgEffect(effect, defDrawable, preDrawable);
    }

    /**
     * @param effect
     * @param def  ：default color value
     * @param pres ：press color value
     * @return
     */
    public static StateListDrawable createBgEffect(@Effect int effect, int def, int pres) {
        // Here def and pres are color values, not resource IDs, though this signature matches the
        // Context overload apart from the Context. Zero radius and zero stroke give a plain filled
        // rectangle.
        GradientDrawable preDrawable = getDrawable(pres, 0, 0, 0);
        GradientDrawable defDrawable = getDrawable(def, 0, 0, 0);

        return createBgEffect(effect, defDrawable, preDrawable);
    }

    /**
     * @param effect
     * @param defBgStr ：default color value
     * @param preBgStr ：press color value
     * @return
     */
    public static StateListDrawable createBgEffect(@Effect int effect, String defBgStr, String preBgStr) {
        int pressColorInt = ColorUtil.formatColor(preBgStr);
        int defaultColorInt = ColorUtil.formatColor(defBgStr);
        GradientDrawable preDrawable = getDrawable(pressColorInt, 0, 0, 0);
        GradientDrawable defDrawable = getDrawable(defaultColorInt, 0, 0, 0);

        return createBgEffect(effect, defDrawable, preDrawable);
    }


    /**
     * @param effect
     * @param defDrawable
     * @param preDrawable
     * @return
     */
    public static StateListDrawable createBgEffect(@Effect int effect, Drawable defDrawable, Drawable preDrawable) {
        // StateListDrawable uses the first state set that matches, and the empty set matches every
        // state, so the default entry has to be added last or the effect entry never shows. A
        // negated constant such as -STATE_ENABLED matches when that state is off.
        StateListDrawable stateListDrawable = new StateListDrawable();
        //add press status picture
        stateListDrawable.addState(new int[]{effect}, preDrawable);
        //add default status
        stateListDrawable.addState(new int[]{}, defDrawable);
        return stateListDrawable;
    }


    /**
     * @param context
     * @param effect
     * @param def
     * @param prebitmap
     * @return
     */
    public static StateListDrawable createBgEffect(Context context, @Effect int effect, Bitmap def, Bitmap prebitmap) {
        // Same ordering rule as above; passing the resources lets the bitmaps scale to the screen
        // density.
        StateListDrawable bg = new StateListDrawable();
        Drawable pre = new BitmapDrawable(context.getResources(), prebitmap);
        Drawable nor = new BitmapDrawable(context.getResources(), def);
        //add press status picture
        bg.addState(new int[]{effect}, pre);
        //add default status
        bg.addState(new int[]{}, nor);
        return bg;
    }

    /**
     * @param context
     * @param effect
     * @param def     default color
     * @param pres    press color value
     * @return
     */
    public static ColorStateList createColorEffect(Context context, @Effect int effect, int def, int pres) {
        // Here def and pres are color resource IDs, resolved through the context.
        int predrawable = ContextCompat.getColor(context, pres);
        int defdrawable = ContextCompat.getColor(context, def);
        return createColorEffect(effect, defdrawable, predrawable);
    }

    /**
     * @param effect
     * @param defstr
     * @param presstr
     * @return
     */
    public static ColorStateList createColorEffect(@Effect int effect, String defstr, String presstr) {
        int preInt = ColorUtil.formatColor(presstr);
        int defInt = ColorUtil.formatColor(defstr);
        return createColorEffect(effect, defInt, preInt);
    }

    /**
     * @param effect
     * @param def
     * @param pres
     * @return
     */
    public static ColorStateList createColorEffect(@Effect int effect, int def, int pres) {
        // Colors and states pair up by index, and ColorStateList also takes the first matching
        // entry, so the effect pair must stay ahead of the empty default set.
        int[] colors = new int[]{pres, def,};
        int[][] states = new int[2][];
        //pressed state
        states[0] = new int[]{effect};
        //default state
        states[1] = new int[]{};
        return new ColorStateList(states, colors);
    }

    /**
     * SOURCE retention drops the annotation at compile time and nothing checks values, so any int
     * is accepted; the constants are the platform state attribute IDs that the state lists match
     * against.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Effect {
        /**
         * Indicates the view is in a pressed state.
         */
        int STATE_PRESSED = android.R.attr.state_pressed;
        /**
         * Indicates the view is in a checked state.
         */
        int STATE_CHECKED = android.R.attr.state_checked;
        /**
         * Indicates the view is in a enable state.
         */
        int STATE_ENABLED = android.R.attr.state_enabled;
        /**
         * Indicates the view is in a choice state.
         */
        int STATE_SELECTED = android.R.attr.state_selected;

        /**
         * Indicates the view is in a activated state.
         */
        int STATE_ACTIVATED = android.R.attr.state_activated;

        /**
         * Indicates the view is in a hover state.
         */
        int STATE_HOVERED = android.R.attr.state_hovered;
    }
}
