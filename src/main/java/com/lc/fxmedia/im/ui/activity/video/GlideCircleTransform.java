/*
 * Crops an image into a circle for Glide, optionally with a stroke border drawn inside the edge.
 * The diameter is the smallest of the source's two sides and the requested output size. The source
 * is scaled so its shorter side equals that diameter, centred, and painted through a shader that
 * drawCircle clips to the circle. getId gives Glide a cache key that changes with the border
 * settings.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideCircleTransform extends BitmapTransformation {
    private float borderWidth = 0f; // 边框宽度，默认为0
    private int borderColor = Color.WHITE; // 边框颜色，默认为白色
    /**
     * Created only by the three-argument constructor; with the one-argument constructor it stays
     * null, so no border is drawn.
     */
    private Paint borderPaint;

    public GlideCircleTransform(Context context) { super(context); }

    // 提供带边框参数的构造函数
    public GlideCircleTransform(Context context, float borderWidth, int borderColor) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform, outWidth, outHeight);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // A null source yields null rather than a bitmap.
        if (source == null) return null;

        int diameter = Math.min(source.getWidth(), source.getHeight());
        // Example: an 800x600 source requested at 300x400 gives min(600, 300) = 300.
        diameter = Math.min(diameter, Math.min(outWidth, outHeight));
        // Reuses a pooled bitmap of the right size when one is available; otherwise a new one is
        // created.
        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }

        // Scaling keeps the aspect ratio so the shorter side matches the diameter, and the shader
        // centres it. For example, 800x600 becomes 267x200.
        float scale = (float) diameter / Math.min(source.getWidth(), source.getHeight());
        int scaledWidth = Math.round(source.getWidth() * scale);
        int scaledHeight = Math.round(source.getHeight() * scale);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP only affects pixels outside the scaled image, and those never show because the
        // scaled image covers the whole circle.
        BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Negative offsets shift the longer side so that its middle shows. A 267x200 image in a
        // 200 circle moves by (200 - 267) / 2 = -33.5 horizontally and 0 vertically.
        matrix.setTranslate((diameter - scaledWidth) / 2f, (diameter - scaledHeight) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float radius = diameter / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // 绘制边框
        if (borderPaint != null && borderWidth > 0) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the stroke inside the bitmap. With diameter 200 and width 4, it draws at radius 98
            // and covers 96 to 100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint);
        }

        // createScaledBitmap returns the source itself when no scaling is needed, so only a
        // separate scaled copy is recycled here.
        if (scaledBitmap != source) {
            scaledBitmap.recycle();
        }

        return result;
    }

    @Override
    public String getId() {
        // 如果有边框，将边框参数包含在缓存key中
        if (borderWidth > 0) {
            // A zero width falls through to the plain key whatever the colour, which fits because
            // no border is drawn in that case.
            return "com.yourpackage.GlideCircleTransform_border_" + borderWidth + "_" + borderColor;
        }
        return "com.yourpackage.GlideCircleTransform";
    }
}
