/*
 * Static UI helpers: Glide image loading into views or bitmap targets, a pay-to-view dialog that
 * routes to the cashier screen, the top-right more menu, and two ways of stamping text on a
 * bitmap. The class keeps no state, and the two bitmap methods draw into new bitmaps rather than
 * the source.
 */
package com.lc.fxmedia2.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.HelpCenterActivity;
import com.lc.fxmedia.activity.MessageActivity;
import com.lc.fxmedia.dialog.DetailsMoreDialog;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;
import com.lc.fxmedia.utils.CommonUtils;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.miretix.dialog.SimpleDialog;
import com.miretix.utils.ScreenUtil;

import java.util.HashMap;

public class ProjectUtil {
    
    /**
     * RESULT stores the decoded, transformed image on disk, so repeat loads of the same URL and
     * size skip decoding; dontAnimate shows it without a fade.
     */
    public static void loadImg(ImageView iv, String imgUrl) {
        Glide.with(iv.getContext())
                .load(imgUrl)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(iv);
    }
    
    /**
     * As loadImg, but Glide decodes within 500 by 500 pixels to save memory.
     */
    public static void loadImg2Middle(ImageView iv, String imgUrl) {
        Glide.with(iv.getContext())
                .load(imgUrl)
                .override(500, 500)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(iv);
    }
    
    /**
     * As loadImg2Middle, with a 200 by 200 pixel bound.
     */
    public static void loadImg2Small(ImageView iv, String imgUrl) {
        Glide.with(iv.getContext())
                .load(imgUrl)
                .override(200, 200)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(iv);
    }
    
    /**
     * iv only supplies a Context; the Bitmap goes to listener and is never set on iv, and no cache
     * strategy or size bound is applied.
     */
    public static void downImg(ImageView iv, String imgUrl, SimpleTarget<Bitmap> listener) {
        Glide.with(iv.getContext())
                .load(imgUrl)
                .asBitmap()
                .into(listener);
    }
    
    /**
     * money is inserted with %s, so it appears exactly as passed; only the right button goes on to
     * pay.
     */
    public static void payViewPhoneDialog(final Context context, final String money, final int id) {
        SimpleDialog.create(context)
                .setBtnText("取消", "去支付")
                .setBtnSize(16, 16)
                .setBtnColor(Color.parseColor("#999999"), Color.parseColor("#FF611A"))
                .setContentText(String.format("查看该服务电话需要%s元。", money))
                .setContentColor(Color.parseColor("#231815"))
                .setContentSize(16)
                .setTitleText("提示")
                .setTitleColor(Color.parseColor("#231815"))
                .setTitleSize(18)
                .setDivideColor(Color.parseColor("#E5E5E5"))
                .setBackground(R.drawable.shape_white_bg_cr16)
                .setOnButtonListener(new SimpleDialog.OnButtonListener() {
                    @Override
                    public void onLeftBtn(SimpleDialog simpleDialog) {
                        simpleDialog.cancel();
                    }
    
                    @Override
                    public void onRightBtn(SimpleDialog simpleDialog) {
                        // The dialog closes first, then the cashier route gets money and id under
                        // the keys "money" and "id", which that screen must read by these names.
                        simpleDialog.cancel();
    
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("money", money);
                        map.put("id", id);
                        HostActivity.gotoActivity(RouteModule.CASHIER_DESK, map);
                    }
                })
                .show();
    }
    
    /**
     * 右上角更多弹窗
     */
    public static void showRightTopMenu(final Context context) {
        // Each override maps one menu entry to a destination; message and feedback pass null as
        // their first argument, while help uses the given context.
        new DetailsMoreDialog(context) {
            @Override
            public void goHome() {
                CommonUtils.goBackMain(0);
            }
            
            @Override
            public void search() {
            
            }
    
            @Override
            public void message() {
                MessageActivity.start(null, "2");
            }
    
            @Override
            public void help() {
                context.startActivity(new Intent(context, HelpCenterActivity.class));
            }
    
            @Override
            public void feedback() {
                FeedbackSummaryActivity.start(null, null);
            }
        }.show();
    }
    
    
    /**
     * 处理电子水印
     *
     * @param context 上下文
     * @param bitmap  原始Bitmap
     * @param str     添加文字
     * @param way     添加方式 1：左上角，2：中下间，3：右上角，4：左下角，5：右下角，6：中间
     * @return 处理好Bitmap
     */
    public static Bitmap handlerWaterRemark(Context context, Bitmap bitmap, String str, int way) {
        // Draws onto a fresh ARGB_8888 bitmap of the same size, so the caller's bitmap is not
        // modified.
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        //添加字体画笔
        Paint paintWord = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintWord.setColor(Color.WHITE);
        //添加背景画笔
        Paint paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setColor(ContextCompat.getColor(context, R.color.color_ff611a));
        //字体大小
        final int sizeWord = ScreenUtil.sp2px(context, 14);
        paintWord.setTextSize(sizeWord);
        final int p = ScreenUtil.dip2px(context, 6);
        // Width is estimated as characters times text size rather than measured; 10 characters at
        // 42 px give 420 px.
        final int strLength = str.length() * sizeWord;
        
        // A way outside 1 to 6 matches no case, so a plain copy is returned. With p = 18 and
        // sizeWord = 42, the top-left box is 456 wide and 96 high, and the baseline is at 60.
        switch (way) {
            // 左上角
            case 1:
                canvas.drawRect(0, 0, strLength + 2 * p, 3 * p + sizeWord, paintBg);
                canvas.drawText(str, p, p + sizeWord, paintWord);
                break;
            // 中下间
            case 2:
                // strLength / 2 is integer division; for a 1080 px wide image and strLength 420,
                // startX is 330 and the box spans 312 to 768.
                final int startX = (int) ((float) bitmapWidth / 2 - strLength / 2);
                // The baseline sits p above the bottom edge and the box rises 3p above it, so the
                // box height does not depend on sizeWord.
                final int offsetY = bitmapHeight - p;
                canvas.drawRect(startX - p, offsetY - 3 * p, startX + strLength + p, bitmapHeight, paintBg);
                canvas.drawText(str, startX, offsetY, paintWord);
                break;
            // 右上角
            case 3:
                // With width 1080, strLength 420 and p 18, ex is 606 and the text starts at 642,
                // ending p short of the right edge.
                final int ex = (bitmapWidth - strLength) - 3 * p;
                canvas.drawRect(ex, 0, bitmapWidth, 3 * p + sizeWord, paintBg);
                canvas.drawText(str, ex + 2 * p, p + sizeWord, paintWord);
                break;
            // 左下角
            case 4:
                final int bottomLeftOffset = 2 * p;
                canvas.drawRect(0, bitmapHeight - sizeWord - bottomLeftOffset, strLength + bottomLeftOffset, bitmapHeight, paintBg);
                canvas.drawText(str, p, bitmapHeight - p, paintWord);
                break;
            // 右下角
            case 5:
                final int bottomRightLeftOffset = 2 * p;
                final int bottomRightX = (bitmapWidth - strLength) - bottomRightLeftOffset;
                canvas.drawRect(bottomRightX, bitmapHeight - sizeWord - bottomRightLeftOffset, bitmapWidth, bitmapHeight, paintBg);
                canvas.drawText(str, bottomRightX + p, bitmapHeight - p, paintWord);
                break;
            // 中间
            case 6:
                final int startX2 = (int) ((float) bitmapWidth / 2 - strLength / 2);
                // The baseline sits sizeWord / 2 above the vertical centre; for height 1920 and
                // sizeWord 42 it lands at 939.
                final int offsetY2 = (int) ((float) bitmapHeight / 2 - sizeWord / 2f);
                canvas.drawRect(startX2 - p, offsetY2 - 3 * p, startX2 + strLength + p, offsetY2 + sizeWord - p, paintBg);
                canvas.drawText(str, startX2, offsetY2, paintWord);
                break;
        }
        canvas.save();
        canvas.restore();
        return newBitmap;
    }
    
    /**
     * 生成水印图层
     *
     * @param context 上下文
     * @param imgBmp  图片
     * @param str     文字
     * @param dp      文字大小
     * @return 水印图层
     */
    public static LayerDrawable createWatermarkDrawable(Context context, Bitmap imgBmp, String str, int dp) {
        final Bitmap bitmap = Bitmap.createBitmap(imgBmp.getWidth(), imgBmp.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
    
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.CYAN);
        // The dp argument goes straight to setTextSize, which takes pixels, so no density scaling
        // happens here.
        paint.setTextSize(dp);
        paint.setTextAlign(Paint.Align.LEFT); //从左向右绘制文字
        Rect rect = new Rect();
        // The measured bounds centre the text: for a 400 by 300 image and a 100 by 20 bound, the
        // text starts at x 150 with its baseline at 160.
        paint.getTextBounds(str, 0, str.length(), rect);
    
        canvas.drawText(str, (bitmap.getWidth() - rect.width()) / 2, (bitmap.getHeight() + rect.height()) / 2, paint);
    
        final BitmapDrawable textDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // Index 0, the image, is drawn first, and the transparent text layer is drawn over it.
        final Drawable[] drawables = new Drawable[2];
        drawables[0] = new BitmapDrawable(context.getResources(), imgBmp);
        drawables[1] = textDrawable;
        return new LayerDrawable(drawables);
    }
}
