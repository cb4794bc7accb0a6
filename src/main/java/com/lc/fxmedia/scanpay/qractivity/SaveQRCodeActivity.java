/*
 * Shows a payment QR code image and a user name taken from the launching intent, and saves the
 * save_view area as an image file under the public Pictures directory. onCreate only starts an
 * asynchronous layout inflation, so every view lookup and data binding waits for onAsyLayoutInit,
 * and the view fields stay null until that callback runs. A tap on the save button goes through
 * checkPermission, which either saves at once or shows an explanation dialog that requests the
 * permissions and saves on grant. After writing the file, the image is also inserted into the
 * system gallery and announced with a media scan broadcast, and then the activity finishes.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveQRCodeActivity extends BaseActivity {

    private TextView userName;
    private TextView saveBtn;
    private ImageView qrCodeImage;
    private LinearLayout saveView;

    /**
     * Both come from intent extras and are null when the caller did not supply them; qrcode is
     * handed to Glide as the image source and name is shown as plain text.
     */
    String qrcode;
    String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_save_qrcode);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // initView must run first because initData writes into userName and qrCodeImage, which
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        setMyTitleName();
        qrCodeImage = findViewById(R.id.qr_code_image);
        userName = findViewById(R.id.user_name);
        saveBtn = findViewById(R.id.save_btn);
        saveView = findViewById(R.id.save_view);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkPermission();

            }
        });

    }

    private void initData() {
        qrcode = getIntent().getStringExtra("qrcode");
        name = getIntent().getStringExtra("userName");
        userName.setText(name);
        Glide.with(this).load(qrcode).into(qrCodeImage);
    }

    // 保存到手机上
    private void viewSaveToImage(View view) {
        // The white background set here is read by getViewBitmap, which then destroys any existing
        // cache because the colour is non-zero, captures with a transparent background and
        // restores white afterwards.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // The measured size is passed back in as the exact capture size, so the view must already
        // have been laid out, which holds once the async layout is done and the user has tapped
        // save.
        Bitmap bitmap = getViewBitmap(view, view.getMeasuredWidth(), view.getMeasuredHeight());

        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // The fangxin_app folder and any missing parent folders are created on the first save.
        appDir = new File(appDir, "fangxin_app");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The file name is fixed, so each save replaces the previous image in the same folder.
        String fileName = "方信云_收款码.png";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            // If the file cannot be opened, the activity closes without writing anything and
            // without a toast.
            fos = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // Quality 100 asks for the highest setting the chosen format allows.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The toast shows only the file name, not the folder it was written to.
        Toast.makeText(this, "保存成功！ 图片保存到了" + fileName, Toast.LENGTH_LONG).show();
        //同时保存到系统相册中
        MediaScannerConnection.scanFile(this, new String[]{fileName}, null, null);

        try {
            // insertImage copies the saved file into the system gallery under the same title; a
            // FileNotFoundException is only logged, and the broadcast and finish below still run.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        // The screen closes after the save so the user goes back to the previous page.
        finish();

    }


    /**
     * READ_EXTERNAL_STORAGE is checked, plus WRITE_EXTERNAL_STORAGE below Android Q. If granted, saving starts at once; otherwise an
     * explanation dialog comes first.
     */
    private void checkPermission() {
        // The array is final so both anonymous dialogs and the permission callback can reuse it;
        // from Android Q onward only the read permission is requested.
        final String[] perms = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // isGranted counts as true only when every permission in perms is granted.
        boolean readState = PermissionUtils.isGranted(perms);
        if (readState) {
            // 具备读取权限
            viewSaveToImage(saveView);
        } else {

            new MyStyleDialog(SaveQRCodeActivity.this, "储存权限使用说明",
                    "“方信”正在向您获取“外置储存器读取权限”\n同意后，您可以在方信中读取储存中的图片、文件等内容，主要用于帮助您保存二维码等功能。",
                    "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    // On grant the same saveView capture runs as on the direct path; on denial a
                    // second dialog offers to open the system settings.
                    PermissionUtils.permission(perms).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            viewSaveToImage(saveView);
                        }

                        @Override
                        public void onDenied() {
                            new MyStyleDialog(SaveQRCodeActivity.this, "存储权限未开启",
                                    "您拒绝了权限，请开启权限。", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package-scheme URI opens the settings details page for
                                    // this app.
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request();
                    // The explanation dialog closes right after the request is issued, without
                    // waiting for its result.
                    dismiss();
                }
            }.show();

        }
    }

    /**
     * 获取 Bitmap
     */
    public Bitmap getViewBitmap(View view, int width, int height) {
        // The view is forced to exactly width by height, laid out at the origin, drawn into its
        // drawing cache, and that cache is copied into a new bitmap; if no cache bitmap comes
        // back, the error is logged and null is returned.
        Bitmap bitmap = null;
        if (view != null) {
            view.clearFocus();
            view.setPressed(false);

            // The original caching flag is kept so it can be restored once the capture is done.
            boolean willNotCache = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);

            // Reset the drawing cache background color to fully transparent
            // for the duration of this operation
            int color = view.getDrawingCacheBackgroundColor();
            view.setDrawingCacheBackgroundColor(0);
            float alpha = view.getAlpha();
            view.setAlpha(1);

            // A cache built with a non-zero background is dropped so the new cache is drawn with
            // the transparent background.
            if (color != 0) {
                view.destroyDrawingCache();
            }

            // EXACTLY specs fix the size; because the caller passes the view's own measured size,
            // the layout keeps its current dimensions.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);

            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();
            if (cacheBitmap == null) {
                Log.e("view.ProcessImageToBlur", "failed getViewBitmap(" + view + ")", new RuntimeException());
                return null;
            }

            // The cache is copied because destroyDrawingCache below releases the original bitmap.
            bitmap = Bitmap.createBitmap(cacheBitmap);

            // Restore the view
            view.setAlpha(alpha);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
        }

        Log.e("getViewBitmap: ", bitmap.toString());
        return bitmap;
    }

    public void setMyTitleName() {
        // The title bar is padded by the status bar height; the back button finishes the screen
        // and hides the soft keyboard only when a focused view has a window token.
        int h = UIUtil.getNoticeHeight(this);
        FrameLayout back_iv_layout = (FrameLayout) findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(back_iv_layout, h);
        TextView title = (TextView) findViewById(R.id.title_tv);
        title.setVisibility(View.VISIBLE);
        title.setText("保存收款码");
        FrameLayout left = (FrameLayout) findViewById(R.id.back_iv);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(v -> {
            finish();
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
