/*
 * Builds a goods poster inside a bottom dialog. The constructor loads the product and QR images,
 * fills in the title, price and sales text, and picks the artwork by goods type. One second later
 * it renders the poster layout into a bitmap shown in bip. onClick with the save view renders the
 * poster again at screen size and writes it under Pictures/ishop, then registers the file with the
 * media store. cachebmp holds the bitmap from the last save and is recycled when the dialog leaves
 * the window.
 */
package com.lc.fxmedia.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.PosterActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavePictureDialog extends BaseDialog {

    LinearLayout mPosterBg;
    ImageView mPosterGoodImage;
    ImageView mPosterGoodQr;
    RelativeLayout mPosterGoodGroup;
    RelativeLayout mPosterGoodKj;
    ImageView mPosterGoodXsqg;
    TextView mPosterGoodTitle;
    ImageView mPosterGoodBottomtype;
    TextView mPosterGoodPrice;
    TextView mPosterGoodSales;
    ImageView bip;
    TextView mSavePicSave;
    RelativeLayout mSavePicDismiss;

    public Intent intent;

    /**
     * These initializers run after super(context) and before the constructor body, so getContext()
     * is usable here. The poster is rendered at full screen width and height.
     */
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    int w = dm.widthPixels;
    int h = dm.heightPixels;
    /**
     * Holds the bitmap from the most recent save, recycled in onDetachedFromWindow.
     */
    private Bitmap cachebmp;

    /**
     * @param context
     * @param url
     * @param title      商品标题
     * @param imageUrl   商品图片地址
     * @param good_type  商品类型
     * @param price      商品价格
     * @param message
     * @param conn_image 二维码地址
     */
    public SavePictureDialog(Context context, String url, String title, String imageUrl, String good_type, String price, String message, String conn_image) {
        super(context);
        setContentView(R.layout.dialog_save_picture);
        getWindow().setGravity(Gravity.BOTTOM);
        // Must follow setContentView, or none of the poster views can be found.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        GlideLoader.getInstance().get(getContext(), imageUrl, mPosterGoodImage);
        Log.e("SavePictureDialog: 1", imageUrl);
        ChangeUtils.setViewBackground(mSavePicSave);
        GlideLoader.getInstance().get(context, conn_image, mPosterGoodQr);
        Log.e("SavePictureDialog: 2", conn_image);
        mPosterGoodTitle.setText(title);
        mPosterGoodPrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + price, 0.75f));
        // Any good_type outside 0 to 3 leaves the layout's default background and hides no extra
        // badges.
        switch (good_type) {//0 普通商品  1限时抢购  2普通拼团  3砍价
            case "0":
                mPosterBg.setBackgroundResource(R.mipmap.hb_normal_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_normal_bottom);
                mPosterGoodSales.setText("已售" + message + "件");
                break;
            case "1":
                mPosterGoodXsqg.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_xsqg_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_xsqg_bottom);
                mPosterGoodSales.setText("已抢" + message + "件");
                break;
            case "2":
                mPosterGoodGroup.setVisibility(View.VISIBLE);
                ((TextView) mPosterGoodGroup.getChildAt(0)).setText(message.split("-")[1] + "人拼");
                mPosterBg.setBackgroundResource(R.mipmap.hb_pt_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_pt_bottom);
                mPosterGoodSales.setText("已拼" + message.split("-")[0] + "件");
                break;
            case "3":
                mPosterGoodKj.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_kj_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_kj_bottom);
                mPosterGoodSales.setText("已售" + message + "件");
                break;
        }
        // Hidden for every type after the switch has set its image.
        mPosterGoodBottomtype.setVisibility(View.GONE);

        // The preview captures whatever the views hold one second after construction. Images that
        // Glide has not delivered by then are missing from it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bip.setImageBitmap(getViewBitmap(mPosterBg, w, h));
            }
        }, 1000);

        // Carries the same inputs as the constructor, except conn_image.
        intent = new Intent(getContext(), PosterActivity.class)
                .putExtra("file", url)
                .putExtra("name", title)
                .putExtra("imagePath", imageUrl)
                .putExtra("good_type", good_type)
                .putExtra("price", price)
                .putExtra("message", message);

    }

    public void onClick(View view) {
        if (view.getId() == R.id.save_pic_save) {
            viewSaveToImage(mPosterBg);
        }
        dismiss();
    }


    /**
     * Asks the top activity for storage read and write permission on API 23 and above, using
     * request code 200. Older versions grant these at install.
     */
    private void MyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(ActivityStack.getTopActivity(), perms, 200);
        }
    }

    @SuppressLint("LongLogTag")
    public Bitmap getViewBitmap(View comBitmap, int width, int height) {

        Bitmap bitmap = null;

        if (comBitmap != null) {

            comBitmap.clearFocus();
            comBitmap.setPressed(false);

            // The current flag is saved so it can be restored after the capture.
            boolean willNotCache = comBitmap.willNotCacheDrawing();
            comBitmap.setWillNotCacheDrawing(false);

            // 清除之前的drawingCache
            int color = comBitmap.getDrawingCacheBackgroundColor();
            // The cache is built on a transparent background. A previously non-zero background
            // means an old cache may exist, so it is destroyed first.
            comBitmap.setDrawingCacheBackgroundColor(0);
            float alpha = comBitmap.getAlpha();
            comBitmap.setAlpha(1.0f);
            if (color != 0) {
                comBitmap.destroyDrawingCache();
            }

            // With EXACTLY, a 1080×1920 screen yields a 1080×1920 bitmap regardless of the view's
            // own layout params.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width,
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height,
                    View.MeasureSpec.EXACTLY);
            comBitmap.measure(widthSpec, heightSpec);
            comBitmap
                    .layout(0, 0, width, height);

            comBitmap.buildDrawingCache();
            Bitmap cacheBitmap = comBitmap.getDrawingCache();
            if (cacheBitmap == null) {
                Log.e("view.ProcessImageToBlur",
                        "failed getViewBitmap(" + comBitmap + ")",
                        new RuntimeException());
                return null;
            }

            // Copies the cache, because destroyDrawingCache below would otherwise invalidate the
            // returned bitmap.
            bitmap = Bitmap.createBitmap(cacheBitmap);
            comBitmap.setAlpha(alpha);
            comBitmap.destroyDrawingCache();
            comBitmap.setWillNotCacheDrawing(willNotCache);
            comBitmap.setDrawingCacheBackgroundColor(color);
        }
        Log.e("getViewBitmap: ", bitmap.toString());
        return bitmap;
    }

    private void viewSaveToImage(View v) {
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.setDrawingCacheBackgroundColor(Color.WHITE);

        // Renders the poster fresh at screen size rather than reusing the preview shown in bip.
        cachebmp = getViewBitmap(v, w, h);
        // 公共图片目录
        File sdRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // If the folder or file cannot be created, opening the stream fails and the method returns
        // after telling the user the save failed.
        File file = new File(sdRoot, "ishop");
        if (!file.exists()) { // 没有目录先创建目录
            file.mkdirs();
        }
        // The name is the current time in milliseconds, for example 1234567890123.png, so repeated
        // saves do not overwrite each other.
        String filename = System.currentTimeMillis() + ".png";
        File mediaFile = new File(file, filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mediaFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fos == null) {
            Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_LONG).show();
            return;
        }
        // Writes JPEG-encoded data at quality 100 into the .png-named file.
        cachebmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            // Flush and close failures are only logged, and the success toast below still shows.
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(getContext(), "图片保存到了" + filename, Toast.LENGTH_LONG).show();
        // The file is registered three ways: a media scan, a MediaStore insert under filename as
        // title, and a scan broadcast. A FileNotFoundException from the insert is only logged.
        MediaScannerConnection.scanFile(getContext(), new String[]{mediaFile.getAbsolutePath()}, null, null);
        try {
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), mediaFile.getAbsolutePath(), filename, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


        // 通知图库更新
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mediaFile.getPath()))));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the saved bitmap is recycled; the preview in bip came from a separate getViewBitmap
        // call.
        if (cachebmp != null) {
            cachebmp.recycle();
            cachebmp = null;
        }
    }
}
