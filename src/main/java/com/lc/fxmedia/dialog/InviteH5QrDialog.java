/*
 * Shows a QR code built from the given url and offers to share it or save it as an image. onCreate
 * makes the code once and keeps it in qrBitmap. Sharing and saving each compose a new image from
 * it with a caption strip below, then either pass it to the WeChat platform or write it to the
 * gallery.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.utils.FileUtil;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.lc.fxmedia.utils.ToastUtils;

/**
 * 邀请H5二维码弹框（显示二维码 + 分享微信 + 保存到相册 + 取消）。
 * 分享时把"二维码 + 底部提示文案"合成为一张图片发到微信。
 */
public class InviteH5QrDialog extends BaseDialog {

    private final String url;
    /**
     * Built in onCreate and reused by share and save; both actions check it for null before
     * composing.
     */
    private Bitmap qrBitmap;

    public InviteH5QrDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_h5_qr);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        ImageView qrView = findViewById(R.id.invite_h5_qr);
        // Converts 220 dp to pixels so the code has the same physical size on any screen; for
        // example, density 3.0 gives a 660 × 660 bitmap.
        int size = (int) (220 * getContext().getResources().getDisplayMetrics().density);
        qrBitmap = QRCodeUtil.Create2DCode(url, size, size);
        qrView.setImageBitmap(qrBitmap);

        ((TextView) findViewById(R.id.invite_h5_title)).setText("加入团队");

        findViewById(R.id.invite_h5_share).setOnClickListener(v -> shareToWechat());
        findViewById(R.id.invite_h5_save).setOnClickListener(v -> saveImage());
        findViewById(R.id.invite_h5_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 分享到微信好友（单图消息）
     */
    private void shareToWechat() {
        if (qrBitmap == null) {
            ToastUtils.showShort("二维码加载中");
            return;
        }
        Bitmap shareBitmap = createShareBitmap();
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImageData(shareBitmap);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(params);
        // The dialog closes right after handing the image over; no share callback is registered,
        // so success or failure is not observed here.
        dismiss();
    }

    /**
     * 保存二维码图片到相册
     */
    private void saveImage() {
        // Below API 29, writing to shared storage needs the runtime WRITE_EXTERNAL_STORAGE grant,
        // so it is requested first; from API 29 on, the save runs directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            saveToGallery();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请授予存储权限后保存二维码");
                        }
                    })
                    .request();
        } else {
            saveToGallery();
        }
    }

    private void saveToGallery() {
        if (qrBitmap == null) {
            ToastUtils.showShort("二维码保存失败");
            return;
        }
        Bitmap shareBitmap = createShareBitmap();
        if (FileUtil.saveImageToGallery(getContext(), shareBitmap)) {
            ToastUtils.showShort("二维码已保存到相册");
        } else {
            ToastUtils.showShort("二维码保存失败");
        }
    }

    /**
     * 把二维码和底部提示文字合成一张图
     */
    private Bitmap createShareBitmap() {
        // The caption strip is a fifth of the QR width but at least 64 px: a 660 px code gets 132
        // px, making the result 660 × 792.
        int textAreaHeight = Math.max(64, qrBitmap.getWidth() / 5);
        Bitmap shareBitmap = Bitmap.createBitmap(qrBitmap.getWidth(), qrBitmap.getHeight() + textAreaHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shareBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(qrBitmap, 0, 0, null);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.rgb(51, 51, 51));
        // Text size follows the same width, a twelfth with a floor of 24 px, so a 660 px code gets
        // 55 px text.
        textPaint.setTextSize(Math.max(24, qrBitmap.getWidth() / 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this baseline puts the midpoint of the
        // text's top-to-bottom extent at the middle of the strip.
        float baseline = qrBitmap.getHeight() + (textAreaHeight - fm.bottom - fm.top) / 2f;
        canvas.drawText("请用示例APP扫一扫", qrBitmap.getWidth() / 2f, baseline, textPaint);
        return shareBitmap;
    }
}
