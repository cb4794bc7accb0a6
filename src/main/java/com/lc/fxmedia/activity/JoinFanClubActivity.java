/*
 * Shows a QR code for joining a shop's fan club and lets the user save the whole poster area to
 * the gallery. onCreate reads the shop id from the intent, builds the QR payload, renders it with
 * the app logo into qrBitmap and wires the back and save buttons. Saving goes saveImage, then a
 * storage permission request below Android 10, then saveToGallery, which snapshots qrContainer
 * through captureQrContainer and hands the bitmap to FileUtil. qrBitmap being non-null is the gate
 * that saving waits for.
 */
package com.lc.fxmedia.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.utils.FileUtil;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.lc.fxmedia.utils.ToastUtils;

public class JoinFanClubActivity extends BaseActivity {

    /**
     * Target view for the generated QR bitmap.
     */
    private ImageView ivQr;
    /**
     * Stays null if QR generation returned null; saveImage refuses to run until it is set.
     */
    private Bitmap qrBitmap;
    /**
     * The poster region that captureQrContainer draws into the saved image, so it includes more
     * than the bare QR code.
     */
    private View qrContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_fan_club);

        String shopId = getIntent().getStringExtra("id");
        // Without a shop id there is nothing to encode, so the screen shows a toast and closes
        // instead of building an empty payload.
        if (TextUtils.isEmpty(shopId)) {
            ToastUtils.showShort("参数缺失");
            finish();
            return;
        }

        // 拼接二维码内容：sid=店铺id，已登录时追加 uid=当前用户id
        String userId = BaseApplication.basePreferences.readMemberId();
        // For example shop "12" with member "34" gives "sid=12&uid=34", and a logged-out user
        // gives just "sid=12".
        String qrContent = "sid=" + shopId;
        if (!TextUtils.isEmpty(userId)) {
            qrContent += "&uid=" + userId;
        }

        ivQr = findViewById(R.id.iv_qr);
        qrContainer = findViewById(R.id.container_qr);
        ImageView btnBack = findViewById(R.id.btn_back);
        TextView tvHint = findViewById(R.id.tv_hint);
        TextView btnSave = findViewById(R.id.btn_save);

        btnBack.setOnClickListener(v -> finish());

        // 提示文字渐变色
        tvHint.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            LinearGradient linearGradient = new LinearGradient(
                    0, 0, tvHint.getWidth(), 0,
                    Color.parseColor("#FDA11F"),
                    Color.parseColor("#FF4B2F"),
                    Shader.TileMode.CLAMP);
            tvHint.getPaint().setShader(linearGradient);
        });

        // 生成带应用 logo 的二维码：边长 200dp，logo 为边长的 1/6 再加 5dp
        final int size = (int) (getResources().getDisplayMetrics().density * 200f);
        final int logoSize = (int) (size / 6f + getResources().getDisplayMetrics().density * 5f);

        qrBitmap = QRCodeUtil.Create2DCodeWithLogo(qrContent, size, size,
                ((BitmapDrawable) getResources().getDrawable(R.mipmap.app_logo)).getBitmap(), logoSize);
        if (qrBitmap != null) {
            ivQr.setImageBitmap(qrBitmap);
        }

        btnSave.setOnClickListener(v -> saveImage());
    }

    /**
     * 把整张海报区域截成一张 Bitmap
     */
    private Bitmap captureQrContainer() {
        // Before the container has been laid out its size is 0, and createBitmap cannot take a
        // zero dimension, so null is returned and the caller reports failure.
        if (qrContainer.getWidth() == 0 || qrContainer.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(qrContainer.getWidth(), qrContainer.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills white first so any transparent parts of the layout come out white rather than
        // transparent in the saved file.
        canvas.drawColor(0xFFFFFFFF);
        qrContainer.draw(canvas);
        return bitmap;
    }

    private void saveImage() {
        if (qrBitmap == null) {
            ToastUtils.showShort("二维码加载中");
            return;
        }
        // 保存到系统相册前，Android 10 以下需先请求存储写入权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToGallery();
        } else {
            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    saveToGallery();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("请授予存储权限后保存");
                }
            }).request();
        }
    }

    private void saveToGallery() {
        // Captures the container at save time, not the stored qrBitmap, so the saved image matches
        // what is on screen.
        Bitmap bitmap = captureQrContainer();
        if (bitmap == null) {
            ToastUtils.showShort("保存失败");
            return;
        }
        // FileUtil reports success as a boolean, and each outcome gets its own toast.
        if (FileUtil.saveImageToGallery(this, bitmap)) {
            ToastUtils.showShort("已保存到相册");
        } else {
            ToastUtils.showShort("保存失败");
        }
    }
}
