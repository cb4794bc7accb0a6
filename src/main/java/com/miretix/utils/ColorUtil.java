/*
 * Converts between color ints and hex strings, normalizes loosely written color strings (rgb,
 * rgba, argb, short or overlong hex) to hex, sets alpha on a color int, filters an Activity window
 * through a saturation matrix, and guesses which kind of resource an id refers to. formatColor
 * feeds formatColorToHex into Color.parseColor. None of the methods keep state.
 */
package com.miretix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

/**
 * 颜色对象
 */
public class ColorUtil {
  /**
   * 将颜色编码为16进制字符串（#RRGGBB）
   *
   * @param c
   *     Color
   */
  public static String toHexEncode(int c) {
    // Alpha is dropped. Example: 0xFF0A80FF gives red 10, which is "a" and is padded to "0a", so
    // the result is "#0A80FF".
    StringBuilder hexColor = new StringBuilder();
    String r, g, b;
    // 将10进制颜色值转换成16进制
    r = Integer.toHexString(Color.red(c));
    g = Integer.toHexString(Color.green(c));
    b = Integer.toHexString(Color.blue(c));
    // 不足两位的补0
    r = r.length() == 1 ? "0" + r : r;
    g = g.length() == 1 ? "0" + g : g;
    b = b.length() == 1 ? "0" + b : b;
    // 生成十六进制形式
    hexColor.append("#");
    hexColor.append(r.toUpperCase());
    hexColor.append(g.toUpperCase());
    hexColor.append(b.toUpperCase());
    return hexColor.toString();
  }

  /**
   * 字符串颜色格式化为color int
   *
   * @see #formatColorToHex(String)
   */
  public static int formatColor(String color) {
    // Color.parseColor throws IllegalArgumentException for any string that formatColorToHex hands
    // back in a form it cannot read.
    return Color.parseColor(formatColorToHex(color));
  }

  /**
   * 格式化输出一个完整的颜色值
   *
   * <p>
   * 不足位数时末尾补0，允许参数值：#fff #fff0 #ffffff #ffffff00
   * </p>
   *
   * @param color
   *     color
   *
   * @return 格式化为hex颜色
   */
  public static int formatColorHex(String color) {
    final String fullColor = "#00000000";
    // An empty string or the literal text "null" returns the fallback "#00000000", which has zero
    // alpha.
    if (TextUtils.isEmpty(color) || "null".equals(color)) {
      return Color.parseColor(fullColor);
    }
    if (!color.startsWith("#")) {
      color = String.format("#%s", color);
    }
    // Length 7 is #RRGGBB and length 9 is #AARRGGBB, which parseColor reads with alpha first.
    // Length 8 drops the last character, more than 9 is cut to 9, and less than 7 is padded on the
    // right with '0'. Example: "#fff" becomes "#fff000".
    if (color.length() == 7 || color.length() == 9) {
      return Color.parseColor(color);
    }

    if (color.length() == 8) {
      return Color.parseColor(color.substring(0, 7));
    } else if (color.length() > 9) {
      return Color.parseColor(color.substring(0, 9));
    } else {
      for (; color.length() < 7; color = String.format("%s0", color))
        ;
      return Color.parseColor(color);
    }
  }

  /**
   * 格式化颜色值，将字符串rgb、rgba、argb格式颜色转换成HEX格式
   * <p>
   * 支持RGBA转换为ARGB
   *
   * @param color
   *     rgb、rgba、argb、hex
   *
   * @return hex格式的color hexColor
   */
  public static String formatColorToHex(String color) {
    final String fullColor = "#00000000";
    // Spaces are removed first, so "rgba(255, 0, 0, 0.5)" is read. color must be non-null, because
    // replace is called on it before the empty check.
    color = color.replace(" ", "");
    if (TextUtils.isEmpty(color) || "null".equals(color)) {
      return fullColor;
    }
    // Only strings containing both "rgb" and a comma take this branch; anything else falls through
    // to the hex length normalization below.
    if (color.contains("rgb") && color.contains(",")) {
      if (color.startsWith("rgba")) {
        color = color.replace("rgba", "").replace("(", "").replace(")", "");
        String[] data = color.split(",");
        if (data.length < 4) {
          return fullColor;
        }
        float aF = Float.parseFloat(data[3]);
        // An alpha of 1 or less is treated as a fraction and scaled by 255, and a larger value is
        // used as is. Output puts alpha first: rgba(255,0,0,0.5) gives 127, so the result is
        // "#7fff0000".
        int a = (int) (aF <= 1f ? aF * 255 : aF);
        return String.format("#%02x%02x%02x%02x", a, Integer.parseInt(data[0]),
            Integer.parseInt(data[1]), Integer.parseInt(data[2]));
      } else if (color.startsWith("argb")) {
        color = color.replace("argb", "").replace("(", "").replace(")", "");
        String[] data = color.split(",");
        if (data.length < 4) {
          return fullColor;
        }
        // For argb the alpha is the first field, scaled the same way, and the colors are fields 1
        // to 3.
        float aF = Float.parseFloat(data[0]);
        int a = (int) (aF <= 1f ? aF * 255 : aF);
        return String.format("#%02x%02x%02x%02x", a, Integer.parseInt(data[1]),
            Integer.parseInt(data[2]), Integer.parseInt(data[3]));
      }
      color = color.replace("rgb", "").replace("(", "").replace(")", "");
      String[] data = color.split(",");
      if (data.length < 3) {
        return fullColor;
      }
      // Plain rgb ignores any fields after the third. Example: rgb(255,0,0) gives "#ff0000".
      return String.format("#%02x%02x%02x", Integer.parseInt(data[0]),
          Integer.parseInt(data[1]), Integer.parseInt(data[2]));
    }

    if (!color.startsWith("#")) {
      color = String.format("#%s", color);
    }
    // Same length rules as formatColorHex, but the normalized string is returned instead of being
    // parsed.
    if (color.length() == 7 || color.length() == 9) {
      return color;
    }

    if (color.length() == 8) {
      return color.substring(0, 7);
    } else if (color.length() > 9) {
      return color.substring(0, 9);
    } else {
      for (; color.length() < 7; color = String.format("%s0", color))
        ;
      return color;
    }
  }

  /**
   * 为颜色添加透明度
   *
   * @param perCent
   *     百分比 (0.0-1.0)
   * @param color
   *     color int
   *
   * @return 新的Color
   */
  public static int addAlpha(float perCent, int color) {
    // The fraction is scaled and then clamped to 0..255: 0.5 gives 127, 1.5 gives 255 and -1 gives
    // 0. The old alpha byte is masked away and the new one is placed in the top byte. Example: 127
    // with 0xFF336699 gives 0x7F336699.
    int colorAlpha = Math.min(255, Math.max(0, (int) (perCent * 255)));
    return (colorAlpha << 24) + (color & 0x00FFFFFF);
  }

  /**
   * 将Activity页面设置为灰色
   */
  public static void setGrayscale(Activity activity) {
    setSaturation(activity, 0);
  }

  /**
   * 设置饱和度
   * <p>
   * s = 0.0f 灰色 1.0f 原色
   *
   * @param s 饱和度
   */
  public static void setSaturation(Activity activity, float s) {
    Paint paint = new Paint();
    ColorMatrix cm = new ColorMatrix();
    // Because the filter is set on the paint of a hardware layer on the decor view, the whole
    // window, including all child views, is drawn through it when the layer is composited.
    cm.setSaturation(s);
    paint.setColorFilter(new ColorMatrixColorFilter(cm));

    View decorView = activity.getWindow().getDecorView();
    decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
  }

  /**
   * Tries to resolve the id as a color first, then as a drawable, and returns "color" if both
   * throw. The returned strings are labels only.
   */
  public static String getResIdType(Context context, int resId) {
    try {
      ContextCompat.getColor(context, resId);
      return "colorRes";
    } catch (Exception e) {
      try {
        ContextCompat.getDrawable(context, resId);
        return "drawable";
      } catch (Exception ex) {
        return "color";
      }
    }
  }
}
