/*
 * Sizes views and text from design-draft numbers. setViewWidth and setViewHeight halve the given
 * value, treat the result as dp and convert it to pixels with the display metrics.
 * setStatusBarHeight sets a raw pixel height. setTextSizePX converts a dp value to pixels, and
 * setTextSizeDP halves its value and passes it as sp.
 */
package com.lc.fxmedia.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConverUtils {

    /**
     * 设置view的宽
     *
     * @param view
     * @param width
     */
    public static void setViewWidth(Context context, View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Example: width 200 at density 3 gives 100 dp, then 300 px; the cast truncates any
        // fraction.
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width / 2.0F,//单位是dp,width/2 进行ui按照逻辑像素转dp
                context.getResources().getDisplayMetrics());

        // getLayoutParams must be non-null, so the view must already sit in a parent.
        // setLayoutParams is what triggers the relayout.
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置view的高
     *
     * @param view
     * @param height
     */
    public static void setViewHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height / 2.0F,//单位是dp,width/2 进行ui按照逻辑像素转dp
                context.getResources().getDisplayMetrics());

        view.setLayoutParams(layoutParams);
    }



    public static void setStatusBarHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height is taken as pixels with no conversion.
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }


    public static void setTextSizePX(Context context,TextView textView, float paramas){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds to the nearest integer, e.g. 14 at density 2.75 gives 38.5 + 0.5 =
        // 39. setTextSize then applies that number as pixels.
        int px=(int)(paramas* scale + 0.5f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }


    public static void setTextSizeDP(Context context,TextView textView, float paramas){
        // setTextSize with one argument uses sp; for example, 29 gives (int)14.5 = 14 sp, since
        // the cast drops the fraction.
        textView.setTextSize( (int)(paramas/2));
    }
}
