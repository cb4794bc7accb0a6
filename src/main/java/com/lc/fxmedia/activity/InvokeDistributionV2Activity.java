/*
 * Shows an invitation card for a partner program. On layout init it reads a distribution id from
 * the intent and posts it with InvokeDisPost; the success callback fills both invite-code labels,
 * loads the QR image through GlideLoader and builds an H5 invite link from the same id. Sharing
 * uses that link when it exists and otherwise shares a bitmap of the whole page drawn by
 * createShareBitmap. Tapping the QR image or either code opens QrImageDialog, whose save action
 * draws qrImage into a bitmap on the UI thread and writes it to the gallery on a worker thread.
 * When launched with the "receive" flag, the page also shows the inviter's avatar and name, plus a
 * button that requires login before opening SpokespersonActivity.
 */
package com.lc.fxmedia.activity;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.InvokeDisPost;
import com.lc.fxmedia.dialog.NormalShareDialog;
import com.lc.fxmedia.dialog.QrImageDialog;
import com.lc.fxmedia.dialog.ShareImageDialog;
import com.lc.fxmedia.entity.InvokeUrl;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * 「加入合伙人」页：二维码卡片（可保存到相册）、邀请码及分享。
 */
public class InvokeDistributionV2Activity extends BaseActivity implements PlatformActionListener {
    /**
     * Both labels show the same member_id, and both are shifted down while the share bitmap is
     * drawn.
     */
    private TextView code1, code2;
    private ImageView qrImage;
    /**
     * Kept so that an earlier share dialog can be dismissed before a new one opens, and again in
     * onDestroy.
     */
    private ShareImageDialog shareDialog;
    /**
     * Stays null until the invite request succeeds; until then shareInvitation falls back to a
     * page screenshot.
     */
    private String inviteH5Url;

    protected int getContentLayoutId() {
        return R.layout.activity_invoke_distribution_v2;
    }

    // 拉取邀请码 + 二维码地址
    private final InvokeDisPost invokeDisPost = new InvokeDisPost(new AsyCallBack<InvokeUrl>() {
        @Override
        public void onSuccess(String toast, int type, InvokeUrl invokeUrl) throws Exception {
            // A non-zero code or missing data leaves the labels, link and QR image untouched and
            // only shows the server message.
            if (invokeUrl.code == 0 && invokeUrl.data != null) {
                code1.setText(invokeUrl.data.member_id);
                code2.setText(invokeUrl.data.member_id);
                // The link is built from the id sent in the request, not from the member_id
                // returned in the response.
                inviteH5Url = buildInviteH5Url(invokeDisPost.distribution_id);
                GlideLoader.getInstance().get(InvokeDistributionV2Activity.this,
                        toAbsoluteUrl(invokeUrl.data.qr_code),
                        qrImage, 0);
            } else {
                ToastUtils.showShort(invokeUrl.message);
            }
        }

        @Override
        public void onFail(String toast, int error) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(getContentLayoutId());
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ImageView back = findViewById(R.id.back);
        qrImage = findViewById(R.id.qr);
        code1 = findViewById(R.id.code1);
        code2 = findViewById(R.id.code2);
        TextView btnShare = findViewById(R.id.btn_share);
        RelativeLayout moneyRl = findViewById(R.id.rl);
        RoundedImageView goodRecommendIv = findViewById(R.id.good_recommend_iv);
        TextView goodRecommendName = findViewById(R.id.good_recommend_name);
        TextView goodRecommendCwdyr = findViewById(R.id.good_recommend_cwdyr);

        back.setOnClickListener(v -> finish());
        btnShare.setOnClickListener(this::shareInvitation);
        qrImage.setOnClickListener(v -> showQrImageActions());
        code1.setOnClickListener(v -> showQrImageActions());
        code2.setOnClickListener(v -> showQrImageActions());

        // With "receive" true, the request uses the "superiorId" extra and the inviter section
        // below is shown; otherwise the "id" extra is used. A missing extra leaves distribution_id
        // null.
        boolean fromLink = getIntent().getBooleanExtra("receive", false);
        invokeDisPost.distribution_id = fromLink ? getIntent().getStringExtra("superiorId")
                : getIntent().getStringExtra("id");
        // The views above must be looked up before this call, because the callback writes to
        // code1, code2 and qrImage.
        invokeDisPost.execute(true);

        if(fromLink){
            moneyRl.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(
                    getIntent().getStringExtra("avatar"),
                    goodRecommendIv, R.mipmap.my_default_big
            );
            goodRecommendName.setText(getString(
                    R.string.v2_representative_invitation, getIntent().getStringExtra("nickname")
            ));
            goodRecommendCwdyr.setOnClickListener(v -> enterRepresentativeFlow());
        }
    }

    /**
     * 分享邀请：已有邀请链接时分享链接，否则截取当前页面生成图片分享。
     */
    private void shareInvitation(View v) {
        if (!TextUtils.isEmpty(inviteH5Url)) {
            new NormalShareDialog(this, inviteH5Url, "", "邀请你成为示例合伙人").show();
            return;
        }
        // Returns null when the root view has no size yet, for example before the first layout
        // pass.
        Bitmap bitmap = createShareBitmap();
        if (bitmap == null) {
            ToastUtils.showShort("邀请页加载中");
            return;
        }

        // Dismissing the old dialog first keeps at most one ShareImageDialog on screen, so
        // shareDialog always points at the visible one.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        shareDialog = new ShareImageDialog(this, bitmap);
        shareDialog.show();
    }

    /**
     * 点击二维码或邀请码：在弹窗里承载保存操作。
     */
    private void showQrImageActions() {
        new QrImageDialog(this, this::saveQrImage).show();
    }

    private String buildInviteH5Url(String inviteCode) {
        return "https://m.shop.example/v2.0/distribution_share/to_invite_web_new?type=dist&sid=" + inviteCode;
    }

    private void saveQrImage() {
        // Before Android 10, writing to shared picture storage needs WRITE_EXTERNAL_STORAGE. From
        // Android 10 on, inserting into MediaStore's own image collection needs no permission, so
        // the request is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            saveQrImageToGallery();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请授予存储权限后保存图片");
                        }
                    })
                    .request();
        } else {
            saveQrImageToGallery();
        }
    }

    private void saveQrImageToGallery() {
        // A zero size means the view has not been laid out yet, and Bitmap.createBitmap throws on
        // a width or height of 0.
        if (qrImage.getWidth() <= 0 || qrImage.getHeight() <= 0) {
            ToastUtils.showShort("二维码加载中，请稍后再试");
            return;
        }

        // The view is drawn into the bitmap here on the UI thread, since views may only be drawn
        // there; only the finished bitmap is handed to the worker thread.
        final Bitmap qrBitmap = Bitmap.createBitmap(qrImage.getWidth(), qrImage.getHeight(), Bitmap.Config.ARGB_8888);
        qrImage.draw(new Canvas(qrBitmap));

        new Thread(() -> {
            boolean success = false;
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // insertImage returns null on failure, so on older versions a non-null result
                    // is the success signal.
                    success = MediaStore.Images.Media.insertImage(
                            getContentResolver(),
                            qrBitmap,
                            "demo_invitation_" + System.currentTimeMillis(),
                            ""
                    ) != null;
                } else {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "demo_invitation_" + System.currentTimeMillis() + ".png");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/DemoApp");
                    // IS_PENDING 1 hides the entry from other apps while the bytes are still being
                    // written.
                    values.put(MediaStore.Images.Media.IS_PENDING, 1);

                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        try (OutputStream os = getContentResolver().openOutputStream(uri)) {
                            success = os != null && qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        }
                        // On success, the pending flag is cleared so the image becomes visible; on
                        // failure, the empty row is deleted so no broken entry is left in the
                        // gallery.
                        if (success) {
                            values.clear();
                            values.put(MediaStore.Images.Media.IS_PENDING, 0);
                            getContentResolver().update(uri, values, null, null);
                        } else {
                            getContentResolver().delete(uri, null, null);
                        }
                    }
                }
            } catch (IOException | SecurityException e) {
                // Only I/O and permission errors are caught here; success stays false and the
                // failure toast is shown.
                e.printStackTrace();
            }

            final boolean finalSuccess = success;
            // Toasts must be shown from the main thread, so the result is posted back with
            // runOnUiThread.
            runOnUiThread(() -> ToastUtils.showShort(finalSuccess ? "图片已保存到相册" : "图片保存失败"));
        }).start();
    }

    private Bitmap createShareBitmap() {
        View root = findViewById(R.id.invoke_distribution_v2_root);
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }

        View back = findViewById(R.id.back);
        View title = findViewById(R.id.title);
        View share = findViewById(R.id.btn_share);
        View copyQr = findViewById(R.id.copy_qr);
        // Each view here is shifted by the matching entry of extraTranslationY: 35dp for the first
        // two and 50dp for the last two. At density 3, that is 105px and 150px.
        View[] moveViews = new View[] {
                findViewById(R.id.invite_code_title),
                code1,
                findViewById(R.id.download_hint),
                code2
        };
        // The original visibilities and translations are saved so the finally block can restore
        // the page exactly, even if creating the bitmap throws.
        int backVisibility = back.getVisibility();
        int titleVisibility = title.getVisibility();
        int shareVisibility = share.getVisibility();
        int copyQrVisibility = copyQr.getVisibility();
        float[] originTranslationY = new float[moveViews.length];
        float density = getResources().getDisplayMetrics().density;
        float[] extraTranslationY = new float[] {
                35 * density, 35 * density, 50 * density, 50 * density
        };

        try {
            // Navigation and action controls are hidden so they do not appear in the shared image;
            // INVISIBLE keeps their space in the layout.
            back.setVisibility(View.INVISIBLE);
            title.setVisibility(View.INVISIBLE);
            share.setVisibility(View.INVISIBLE);
            copyQr.setVisibility(View.GONE);
            for (int i = 0; i < moveViews.length; i++) {
                originTranslationY[i] = moveViews[i].getTranslationY();
                moveViews[i].setTranslationY(originTranslationY[i] + extraTranslationY[i]);
            }

            // The bitmap matches the root view's full size in pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            return bitmap;
        } finally {
            back.setVisibility(backVisibility);
            title.setVisibility(titleVisibility);
            share.setVisibility(shareVisibility);
            copyQr.setVisibility(copyQrVisibility);
            for (int i = 0; i < moveViews.length; i++) {
                moveViews[i].setTranslationY(originTranslationY[i]);
            }
        }
    }

    private String toAbsoluteUrl(String url) {
        // Null, empty or already absolute addresses are returned unchanged. Anything else is
        // treated as a path and prefixed with the site's base address, so "upload/qr.png" becomes
        // the base followed by "upload/qr.png".
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return "https://m.shop.example/" + url;
    }

    private void enterRepresentativeFlow() {
        // An empty token means the user is not logged in. The login screen is opened, and the page
        // is opened from its callback, so it is only reached after login.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
            LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String loginReturn) {
                    openRepresentativePage();
                }
            }, 200);
            return;
        }
        openRepresentativePage();
    }

    private void openRepresentativePage() {
        startVerifyActivity(SpokespersonActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Each of these three share callbacks only reports the share result with a toast.
     */
    @Override
    public void onComplete(Platform platform, int type, HashMap<String, Object> stringObjectHashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }
}
