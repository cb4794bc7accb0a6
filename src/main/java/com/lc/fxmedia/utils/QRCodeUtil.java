/*
 * Builds QR and CODE_128 barcode bitmaps with ZXing, and routes the text of a scanned code to the
 * matching screen or server request. qrCodeParse tries the formats in a fixed order: a plain
 * sid/uid invite string, a readable JSON object, an RSA-decrypted JSON payload, and finally
 * substring patterns in the raw text. The first match wins, so the order of these checks decides
 * which handler runs. The distribution-invite path chains queryDistributionInvite,
 * queryInviteMember, showBindDistributionConfirm and bindDistributionInvite through asynchronous
 * callbacks, and reaches the UI through the main looper. Login token, distribution id and member
 * id are read from and written to BaseApplication.basePreferences, which all routes share.
 */
package com.lc.fxmedia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.activity.ApplyEndorsementActivity;
import com.lc.fxmedia.activity.EndorsementActivity;
import com.lc.fxmedia.activity.EndorsementGoodActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.ImageLoadActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.PcLoginActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.conn.DistributionBindPost;
import com.lc.fxmedia.conn.DistributionInfomationPost;
import com.lc.fxmedia.conn.DistributionInviteWebNewPost;
import com.lc.fxmedia.conn.DistributionShareJumpPost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.dialog.AffirmDialog3;
import com.lc.fxmedia.entity.DistriInfomationList;
import com.lc.fxmedia.entity.GoodDistributiorInfo;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.Invoke;
import com.lc.fxmedia.entity.ScanQRCodeBean;
import com.lc.fxmedia.freemoney.activity.FreeMoneyStoreActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.GroupJoinDao;
import com.lc.fxmedia.im.dao.MemberDetailDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupJoinEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.user.SearchUserResultActivity;
import com.lc.fxmedia.scanpay.qractivity.PayCollectionActivity;
import com.lc.fxmedia.scanpay.qractivity.PayPaymentActivity;
import com.lc.fxmedia.scanpay.qractivity.ScanQRPayActivity;
import com.lc.fxmedia.view.ScanQRCodeView;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.secret.SecretRSA;
import com.zcx.helper.util.UtilToast;

import java.util.Hashtable;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Only static members, and no mutable state of its own, so every method is called without an
 * instance.
 */
public class QRCodeUtil {

    /**
     * Opaque black in ARGB, used for set modules in Create2DCode; unset modules are painted opaque
     * white.
     */
    private static final int BLACK = 0xff000000;
    // 生成二维码
    public static Bitmap Create2DCode(String str, int width, int height) {

        // Encodes str as a UTF-8 QR code at the highest error-correction level, crops the quiet
        // zone with deleteWhite, and paints the result pixel by pixel. Any exception, such as a
        // writer failure, ends in the null return below, so callers must check for null. Because
        // of the crop, the bitmap can be smaller than the requested width and height.
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // Level H keeps the code decodable when part of it is covered, which is the case
            // Create2DCodeWithLogo creates by painting over the centre.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置二维码错误纠正级别
            hst.put(EncodeHintType.MARGIN, 1); // 设置边距，影响size，建议小一些
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(str, BarcodeFormat.QR_CODE, width, height, hst);
            // The writer's matrix includes the margin; after cropping, the final bitmap starts at
            // the first dark module.
            BitMatrix finalMatrix = deleteWhite(bitMatrix);
            int w = finalMatrix.getWidth();
            int h = finalMatrix.getHeight();
            // Row-major ARGB buffer: the module at (x, y) lands at index y * w + x, which is the
            // layout setPixels reads with stride w.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (finalMatrix.get(x, y)) {
                        pixels[y * w + x] = BLACK;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

            return bitmap;
        } catch (Exception e) {

        }
        return null;
    }

    /** 生成带logo二维码 */
    public static Bitmap Create2DCodeWithLogo(String str, int width, int height, Bitmap logo, int logoWidth) {
        // Delegates to Create2DCode, so the logo path shares its null-on-failure rule; a null logo
        // just returns the plain code.
        Bitmap qrCodeBitmap = Create2DCode(str, width, height);
        if (qrCodeBitmap == null || logo == null) {
            return qrCodeBitmap;
        }
        // A non-positive logoWidth falls back to one sixth of the code width, and the white border
        // is a tenth of the logo width on each side. Example: a 300 px code with logoWidth 0 gives
        // a 50 px logo, a 5 px border and a 60 px white square.
        int targetLogoWidth = logoWidth > 0 ? logoWidth : qrCodeBitmap.getWidth() / 6;
        int borderWidth = targetLogoWidth / 10;
        int logoWithBorder = targetLogoWidth + borderWidth * 2;
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, targetLogoWidth, targetLogoWidth, false);
        Bitmap mergedBitmap = Bitmap.createBitmap(qrCodeBitmap.getWidth(), qrCodeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergedBitmap);
        canvas.drawBitmap(qrCodeBitmap, 0, 0, null);
        // Centres the bordered square. Continuing the example, (300 - 60) / 2 = 120, so the square
        // spans 120 to 180 and the logo is drawn at (125, 125); with odd sizes, integer division
        // shifts it left or up by one pixel.
        int borderLeft = (qrCodeBitmap.getWidth() - logoWithBorder) / 2;
        int borderTop = (qrCodeBitmap.getHeight() - logoWithBorder) / 2;
        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        // The white square is drawn before the logo, so transparent areas of the logo show white
        // rather than QR modules.
        canvas.drawRect(borderLeft, borderTop, borderLeft + logoWithBorder, borderTop + logoWithBorder, bgPaint);
        canvas.drawBitmap(scaledLogo, borderLeft + borderWidth, borderTop + borderWidth, null);
        return mergedBitmap;
    }

    /**
     * Crops to the box from getEnclosingRectangle, whose four values are left, top, width and
     * height, and copies each set bit shifted to the origin. Example: the box {8, 8, 100, 100}
     * yields a 101 by 101 matrix whose (0, 0) is source (8, 8).
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * 创建条形码
     *
     * @param contents
     *            字符串
     * @param desiredWidth
     *            条形码参数
     * @param desiredHeight
     *            条形码参数
     * @param displayCode
     *            字符串是否在条形码下方显示
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight,
                                      boolean displayCode) {
        // The barcode is CODE_128 at the requested size. When displayCode is true, a text bitmap
        // of the same contents is stacked below it, starting at y = desiredHeight. If either
        // bitmap is null, mixtureBitmap returns null, and so does this method.
        Bitmap ruseltBitmap = encodeAsBitmap(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight);
        if (displayCode) {
            Bitmap barcodeBitmap = creatCodeBitmap(contents, desiredWidth + 0, desiredHeight, context);
            ruseltBitmap = mixtureBitmap(ruseltBitmap, barcodeBitmap, new PointF(0, desiredHeight));
        }
        return ruseltBitmap;
    }

    /**
     * 生成符合要求的bitmap
     */
    protected static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) {
        // Converts a matrix of any ZXing format into an opaque black and white ARGB_8888 bitmap,
        // one pixel per matrix cell. No hints are passed, so the writer's defaults apply.
        BitMatrix result = null;
        try {
            result = new MultiFormatWriter().encode(contents, format, desiredWidth, desiredHeight, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // offset holds the start of row y, so the inner loop writes to offset + x.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 生成能够显示的字符串bitmap
     */
    protected static Bitmap creatCodeBitmap(String contents, int width, int height, Context context) {
        // Renders contents as black, horizontally centred text through an off-screen TextView. The
        // view is never attached to a window, so measure and layout are called by hand before
        // buildDrawingCache; otherwise the view would have no size to draw.
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(contents);
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);// 字体居中
        tv.setWidth(width);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        // UNSPECIFIED specs let the fixed width and height set through setWidth and setHeight
        // decide the measured size.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.buildDrawingCache();
        Bitmap bitmapCode = tv.getDrawingCache();
        return bitmapCode;
    }

    /**
     * 将两个bitmap合并成一个
     *
     * @param fromPoint
     *            第二个bitmap开始绘制的起始位置（相对于第一个bitmap）
     */
    protected static Bitmap mixtureBitmap(Bitmap first, Bitmap second, PointF fromPoint) {
        // Returns null when any input is missing. Otherwise it draws onto a canvas as wide as the
        // wider bitmap and as tall as both heights added, so the second bitmap fits exactly only
        // when fromPoint.y equals the first bitmap's height. ARGB_4444 uses less memory than
        // ARGB_8888, at a lower colour depth.
        if (first == null || second == null || fromPoint == null) {
            return null;
        }
        Bitmap newBitmap = Bitmap.createBitmap(Math.max(first.getWidth(), second.getWidth()), first.getHeight() + second.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, 0, 0, null);
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
        cv.save();
        cv.restore();

        return newBitmap;
    }

    /**
     * 二维码解析
     */
    public static void qrCodeParse(Context context, String codeSrc, final ScanQRCodeView.QRResultCallback result) {
        // Dispatches one scanned string. Empty input goes straight back to the callback unchanged.
        // After most routes the context is finished as an Activity. Freezer codes are instead
        // handed to result and never finish the host, so the caller decides what happens next.
        // Invite branches that return early also skip the finish step.
        Log.e("扫码结果log", "code = " + codeSrc);

        if (TextUtils.isEmpty(codeSrc)) {
            if (result != null) {
                result.onResult(codeSrc);
            }
            return;
        }

        // Plain invite text has the form sid=123&uid=45. The first segment must be sid, and uid
        // may sit in any later segment. Example: params become [sid=123, uid=45], giving sid 123
        // and uid 45. A missing uid stays empty, and sid must be all digits.
        if (codeSrc.startsWith("sid=")) {
            String uid = "";
            String[] params = codeSrc.split("&");
            String sid = params[0].substring(4).trim();
            for (String param : params) {
                if (param.startsWith("uid=")) {
                    uid = param.substring(4).trim();
                    break;
                }
            }
            if (!TextUtils.isEmpty(sid) && sid.matches("\\d+")) {
                queryDistributionInvite(context, sid, uid);
            } else {
                ToastUtils.showShort("邀请二维码无效");
            }
            // Returning here keeps the host running; showBindDistributionConfirm later shows
            // nothing if the context is finishing.
            return;
        }

        // A readable JSON object with type free_money_store opens that store directly. Anything
        // else, including text that is not JSON, falls through to the encrypted format below.
        try {
            JSONObject object = new JSONObject(codeSrc);
            if ("free_money_store".equals(object.optString("type"))) {
                startFreeMoneyStoreActivity(context, object.optString("id"));
                return;
            }
        } catch (Exception ignore) {
        }

        // Every remaining format is first tried as RSA-encrypted JSON. A decrypt or parse failure
        // is not treated as an error here; it selects the plain-text patterns in the catch block.
        SecretRSA secretRSA = new SecretRSA("rsa_public_key.pem", "pkcs8_rsa_private_key.pem");

        try {
            String decrypt = secretRSA.decrypt(codeSrc);
            JSONObject object = new JSONObject(decrypt);
            ScanQRCodeBean resultBean = new ScanQRCodeBean();
            // optString returns empty text for absent keys, so missing fields become empty strings
            // rather than null. The goods id is read from the cid key.
            resultBean.type = object.optString("type");
            resultBean.id = object.optString("id");
            resultBean.scene = object.optString("scene");
            resultBean.from = object.optString("from");
            resultBean.goods_id = object.optString("cid");
            String superior = object.optString("distribution_id");
            String avatar = object.optString("avatar");
            String nickname = object.optString("nickname");
            // Only store, free_money_store and goods have handlers. Any other decrypted type does
            // nothing here and still reaches the finish step at the end.
            switch (resultBean.type) {
                case "store":
                    context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", resultBean.id));
                    break;
                case "free_money_store":
                    startFreeMoneyStoreActivity(context, resultBean.id);
                    break;
                case "goods":

                    // All three goods paths open the detail screen and, 1000 ms after the start
                    // request, post a GoodDistributiorInfo on EventBus carrying the inviter's
                    // avatar, nickname and distribution id. A plain post only reaches subscribers
                    // registered at that moment. Without a login token, the bound flag is cleared
                    // and the screen is told through receive_noLogin.
                    if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                        BaseApplication.basePreferences.saveIsBindDistribution(false);
                        Intent intent = new Intent(context, GoodDetailsActivity.class);
                        intent.putExtra("integral_order_id", resultBean.goods_id);
                        intent.putExtra("receive_noLogin", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // new Handler() binds to the calling thread's Looper, so this path needs a
                        // caller thread that has one, such as the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GoodDistributiorInfo bindInfo = new GoodDistributiorInfo();
                                bindInfo.avatar = avatar;
                                bindInfo.nickname = nickname;
                                bindInfo.superiorId = superior;
                                EventBus.getDefault().post(bindInfo);
                            }
                        }, 1000);
                    } else {
                        // A stored distribution id other than 0 means a binding already exists, so
                        // no bind request is sent. A stored 0 triggers DistributionBindPost with
                        // the scanned inviter first, and the detail screen opens from its onEnd
                        // callback.
                        if (!BaseApplication.basePreferences.getDistributionId().equals("0")) {
                            Intent intent = new Intent(context, GoodDetailsActivity.class);
                            intent.putExtra("integral_order_id", resultBean.goods_id);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    GoodDistributiorInfo bindInfo = new GoodDistributiorInfo();
                                    bindInfo.avatar = avatar;
                                    bindInfo.nickname = nickname;
                                    bindInfo.superiorId = superior;
                                    EventBus.getDefault().post(bindInfo);
                                }
                            }, 1000);
                        } else {
                            AsyCallBack<Info> callBack = new AsyCallBack<Info>() {
                                @Override
                                public void onEnd(String toast, int type) throws Exception {
                                    Intent intent = new Intent(context, GoodDetailsActivity.class);
                                    intent.putExtra("integral_order_id", resultBean.goods_id);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            GoodDistributiorInfo bindInfo = new GoodDistributiorInfo();
                                            bindInfo.avatar = avatar;
                                            bindInfo.nickname = nickname;
                                            bindInfo.superiorId = superior;
                                            EventBus.getDefault().post(bindInfo);
                                        }
                                    }, 1000);
                                }
                            };
                            DistributionBindPost post = new DistributionBindPost(callBack);
                            post.superior = superior;
                            post.execute(false);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Plain-text formats are tested in order with contains and startsWith, and the first
            // match wins, so a string that fits two patterns is handled by the earlier one. The
            // goods link takes everything after the fixed prefix as the id.
            if (codeSrc.contains("https://m.qrmall.example/download/index.html?GoodDetail?goods_id=")) {
                GoodDetailsActivity.StartActivity(context, codeSrc.split(Pattern.quote("https://m.qrmall.example/download/index.html?GoodDetail?goods_id="))[1]);
            } else if (codeSrc.startsWith("pc_code=")) {
                // pc_code=abc gives abc; splitting on = keeps only the text between the first and
                // second =.
                PcLoginActivity.startPCLogin(context, codeSrc.split("=")[1]);
            } else if (codeSrc.contains("https://m.qrmall.example/v2.0/distribution_share/to_invite_web?type=dist")
                    || codeSrc.contains("/distribution_share/to_invite_web_new")) {
                // For the newer invite path, the sid and uid query parameters feed the same lookup
                // as the plain sid= format. Without a sid, nothing is started and the code falls
                // through to the finish step.
                Uri uri = Uri.parse(codeSrc);
                if (uri.getPath() != null && uri.getPath().contains("/distribution_share/to_invite_web_new")) {
                    String sid = uri.getQueryParameter("sid");
                    if (!TextUtils.isEmpty(sid)) {
                        String uid = uri.getQueryParameter("uid");
                        queryDistributionInvite(context, sid.trim(), uid == null ? "" : uid.trim());
                        return;
                    }
                } else if (codeSrc.contains("goods_id")) {
                    // The text after sid= is split on &goods_id=, so for sid=12&goods_id=34 the
                    // inviter id is 12 and the goods id is 34. The inviter id is saved before any
                    // login check, so it is stored even when no bind request is sent.
                    BaseApplication.basePreferences.saveDistributionId(codeSrc.split("sid=")[1].split("&goods_id=")[0]);
                    if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                        BaseApplication.basePreferences.saveIsBindDistribution(false);
                        GoodDetailsActivity.StartActivity(context, codeSrc.split("sid=")[1].split("&goods_id=")[1]);
                    } else {
                        AsyCallBack<Info> callBack = new AsyCallBack<Info>() {
                            @Override
                            public void onEnd(String toast, final int type) throws Exception {
                                GoodDetailsActivity.StartActivity(context, codeSrc.split("sid=")[1].split("&goods_id=")[1]);
                            }
                        };
                        DistributionBindPost post = new DistributionBindPost(callBack);
                        post.superior = codeSrc.split("sid=")[1].split("&goods_id=")[0];
                        post.execute(false);
                    }
                } else {
                    // Without goods_id, everything after sid= is taken as the inviter id.
                    BaseApplication.basePreferences.saveDistributionId(codeSrc.split("sid=")[1]);
                    if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                        BaseApplication.basePreferences.saveIsBindDistribution(false);
                        context.startActivity(new Intent(context, EndorsementGoodActivity.class));
                    } else {
                        AsyCallBack<Info> callBack = new AsyCallBack<Info>() {
                            @Override
                            public void onEnd(String toast, final int type) throws Exception {
                                // After binding, the share-jump request decides the screen.
                                // Nothing opens unless is_open is 1. Then app_click form,
                                // UnderReview or speaker picks the form, review or speaker screen,
                                // and any other value opens nothing.
                                new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
                                    @Override
                                    public void onSuccess(String toast, int type, Invoke info) throws Exception {
                                        if ("1".equals(info.data.is_open)) {
                                            if ("form".equals(info.data.app_click)) {
                                                Intent intent = new Intent(context, EndorsementActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(intent);
                                            } else if ("UnderReview".equals(info.data.app_click)) {
                                                Intent intent = new Intent(context, ApplyEndorsementActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(intent);
                                            } else if ("speaker".equals(info.data.app_click)) {
                                                Intent intent = new Intent(context, EndorsementGoodActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(intent);
                                            }
                                        }
                                    }
                                }).execute(false);
                            }
                        };
                        DistributionBindPost post = new DistributionBindPost(callBack);
                        post.superior = codeSrc.split("sid=")[1];
                        post.execute(false);
                    }
                }
            } else if (codeSrc.contains("https://m.qrmall.example/v2.0/bargain/view_web?cut_activity_id=")) {
                try {
                    // Both ids are stripped of the fixed prefix, split on &member_id= and
                    // decrypted, but they are only logged. This branch opens no screen, and its
                    // own failures are caught locally.
                    String cut_id = codeSrc.replace("https://m.qrmall.example/v2.0/bargain/view_web?cut_activity_id=", "").split("&member_id=")[0];
                    String member_id = codeSrc.replace("https://m.qrmall.example/v2.0/bargain/view_web?cut_activity_id=", "").split("&member_id=")[1];
                    Log.e("onResult: ", "cut_id" + secretRSA.decrypt(cut_id));
                    Log.e("onResult: ", "member_id" + secretRSA.decrypt(member_id));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else if (codeSrc.contains("type=private")) {
                //个人二维码
                final String targetId = codeSrc.split("&targetId=")[1];
                Log.e("onResult-单聊", "targetId = " + targetId);
                // targetId is the text after &targetId=. is_friend 1 opens the private chat under
                // the friend's name; otherwise the user card opens with add_type 3. onEnd closes
                // ScanQRCodeActivity through the activity stack, not just the passed context.
                AsyCallBack<BaseEntity<UserEntity>> callBack = new AsyCallBack<BaseEntity<UserEntity>>() {
                    @Override
                    public void onSuccess(String toast, int type, Object object, BaseEntity<UserEntity> baseEntity) throws Exception {
                        if (baseEntity.code.equals("0")) {
                            if (baseEntity.result.is_friend == 1) {//等于1时已是好友
                                IMController.startPrivateChat(context, targetId, baseEntity.result.friend_name);
                            } else {
                                Intent intent = new Intent(context, SearchUserResultActivity.class);
                                intent.putExtra("UserEntity", baseEntity.result);
                                intent.putExtra("add_type", "3");//二维码添加
                                context.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object object) throws Exception {
                        ToastUtils.showShort(toast);
                    }

                    @Override
                    public void onEnd(String toast, int type) throws Exception {
                        super.onEnd(toast, type);
                        ActivityStack.finishActivity(ScanQRCodeActivity.class);
                    }
                };
                MemberDetailDao dao = new MemberDetailDao(targetId, callBack);
                dao.execute();
            } else if (codeSrc.contains("type=group")) {
                //群聊二维码
                final String targetId = codeSrc.split("&targetId=")[1];
                Log.e("onResult-群聊", "targetId = " + targetId);

                // Joins the group as the member id stored in preferences, and opens the group chat
                // only when the reply code is 0. Failures show the server message, and onEnd
                // closes the scanner as in the private-chat branch.
                AsyCallBack<GroupJoinEntity> callBack = new AsyCallBack<GroupJoinEntity>() {
                    @Override
                    public void onSuccess(String toast, int type, Object object, GroupJoinEntity baseEntity) throws Exception {
                        if (baseEntity.code.equals("0")) {
                            IMController.startGroupChat(context, targetId, baseEntity.chat_group_name);
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        UtilToast.show(toast);
                    }

                    @Override
                    public void onEnd(String toast, int type) throws Exception {
                        super.onEnd(toast, type);
                        ActivityStack.finishActivity(ScanQRCodeActivity.class);
                    }
                };
                GroupJoinDao dao = new GroupJoinDao(callBack);
                dao.chat_group_id = targetId;
                dao.user_id = BaseApplication.basePreferences.readMemberId();
                dao.execute();
            } else if (codeSrc.contains("type=store")) {
                //店铺二维码
                String store_id = codeSrc.split("&id=")[1];
                Log.e("onResult-店铺", "id = " + store_id);
                context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", store_id));
            } else if (codeSrc.contains("type=enterprise")) {
                //企业二维码
                String id = codeSrc.split("&id=")[1];
                Log.e("onResult-企业", "id = " + id);
                HostActivity.gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", id);
            } else if (isOpenFreezer(codeSrc)) {
                // Freezer codes go back to the caller untouched, and the finish step below skips
                // them.
                if (result != null) {
                    result.onResult(codeSrc);
                }
            } else if (codeSrc.contains("off_code")) {
                // off_code, in_code and out_code carry their data as query parameters; missing
                // ones arrive as null extras. These checks come after the freezer test, so a
                // freezer string that also contains one of these markers never reaches here.
                Uri uri = Uri.parse(codeSrc);
                String type = uri.getQueryParameter("type");
                String storeId = uri.getQueryParameter("store_id");
                String goodsId = uri.getQueryParameter("goods_id");
                String salting = uri.getQueryParameter("salting");
                Intent intent = new Intent(context, ScanQRPayActivity.class);
                intent.putExtra("store_id", storeId);
                intent.putExtra("goods_id", goodsId);
                intent.putExtra("salting", salting);
                context.startActivity(intent);
            } else if (codeSrc.contains("in_code")) {
                Uri uri = Uri.parse(codeSrc);
                String memberId = uri.getQueryParameter("member_id");
                String salting = uri.getQueryParameter("salting");
                Intent intent = new Intent(context, PayCollectionActivity.class);
                intent.putExtra("member_id", memberId);
                intent.putExtra("salting", salting);
                context.startActivity(intent);
            } else if (codeSrc.contains("out_code")) {
                Uri uri = Uri.parse(codeSrc);
                String memberId = uri.getQueryParameter("member_id");
                String salting = uri.getQueryParameter("salting");
                String expire = uri.getQueryParameter("expire");
                Intent intent = new Intent(context, PayPaymentActivity.class);
                intent.putExtra("member_id", memberId);
                intent.putExtra("salting", salting);
                intent.putExtra("expire", expire);
                context.startActivity(intent);
            } else if (isWaterMachineCode(codeSrc)) {
                // Checked near the end because the bare-code rule accepts any 4 to 64 character
                // alphanumeric string. Only text that matched no earlier pattern is treated as a
                // water machine code.
                handleWaterMachineCode(context, codeSrc);
            } else {
                ToastUtils.showShort("无效二维码");
            }
        }
        // Finishes the host after the decrypted and plain-text routes, except for freezer codes. A
        // context that is not an Activity throws ClassCastException, which is caught and only
        // printed.
        if (!isOpenFreezer(codeSrc)) {
            try {
                ((Activity) context).finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts to the main looper, so network callbacks can call it from any thread. An empty message
     * is replaced by fallback. The dialog needs a live Activity: the passed context if it is one,
     * otherwise the top of ActivityStack. If that is missing, finishing or destroyed, nothing is
     * shown.
     */
    private static void showInviteResultDialog(final Context context, String message, String fallback) {
        if (context == null) {
            return;
        }
        final String dialogMessage = TextUtils.isEmpty(message) ? fallback : message;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Activity dialogHost;
                if (context instanceof Activity) {
                    dialogHost = (Activity) context;
                } else {
                    dialogHost = ActivityStack.getTopActivity();
                }
                if (dialogHost == null || dialogHost.isFinishing() || dialogHost.isDestroyed()) {
                    return;
                }
                new AffirmDialog3(dialogHost, dialogMessage) {
                    @Override
                    public void onAffirm() {
                        // Confirming closes the host only when it is the ScanQRCodeActivity or
                        // ImageLoadActivity that was passed in, so a dialog borrowed from the
                        // stack top never finishes an unrelated screen.
                        if ((context instanceof ScanQRCodeActivity || context instanceof ImageLoadActivity) && context == dialogHost) {
                            dialogHost.finish();
                        }
                    }
                }.show();
            }
        });
    }

    /**
     * Sends the scanned sid as the superior of a DistributionInviteWebNewPost. Code 0 shows the
     * success text. Any other reply shows the server message or toast, with the bind-failed text
     * when those are empty.
     */
    private static void bindDistributionInvite(final Context context, String sid) {
        AsyCallBack<Info> callBack = new AsyCallBack<Info>() {
            @Override
            public void onSuccess(String toast, int type, Info info) throws Exception {
                if (info != null && info.code == 0) {
                    showInviteResultDialog(context, "邀请成功", "邀请成功");
                } else {
                    String resultMsg = info != null ? info.message : toast;
                    showInviteResultDialog(context, resultMsg, "绑定失败");
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                showInviteResultDialog(context, toast, "绑定失败");
            }
        };
        DistributionInviteWebNewPost post = new DistributionInviteWebNewPost(callBack);
        post.superior = sid;
        post.execute(false);
    }

    /**
     * First looks sid up as a distributor. If the reply lacks a distribution_id, has no usable
     * name, or the request fails, it falls back to queryInviteMember with the uid from the code.
     * The name shown is the first non-empty of nickname, phone, mobile and tel.
     */
    private static void queryDistributionInvite(final Context context, final String sid, final String memberId) {
        DistributionInfomationPost post = new DistributionInfomationPost(new AsyCallBack<DistriInfomationList>() {
            @Override
            public void onSuccess(String toast, int type, DistriInfomationList result) throws Exception {
                if (result == null || result.data == null || result.data.dist == null || TextUtils.isEmpty(result.data.dist.distribution_id)) {
                    queryInviteMember(context, sid, memberId);
                    return;
                }
                String nickname = result.data.dist.nickname;
                if (TextUtils.isEmpty(nickname)) {
                    nickname = result.data.dist.phone;
                }
                if (TextUtils.isEmpty(nickname)) {
                    nickname = result.data.dist.mobile;
                }
                if (TextUtils.isEmpty(nickname)) {
                    nickname = result.data.dist.tel;
                }
                if (TextUtils.isEmpty(nickname)) {
                    queryInviteMember(context, sid, memberId);
                    return;
                }
                showBindDistributionConfirm(context, sid, nickname);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                queryInviteMember(context, sid, memberId);
            }
        });
        post.distribution_id = sid;
        post.execute();
    }

    /**
     * Second lookup, by member id. The id must be all digits, and the name is the first non-empty
     * of nickname, user_nickname, username and phone. The bind request still uses sid; memberId
     * only supplies the name shown in the prompt.
     */
    private static void queryInviteMember(final Context context, final String sid, final String memberId) {
        if (TextUtils.isEmpty(memberId) || !memberId.matches("\\d+")) {
            ToastUtils.showShort("无效二维码");
            return;
        }
        new MemberDetailDao(memberId, new AsyCallBack<BaseEntity<UserEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object object, BaseEntity<UserEntity> baseEntity) throws Exception {
                if (baseEntity == null || baseEntity.result == null) {
                    ToastUtils.showShort("无效二维码");
                    return;
                }
                String nickname = baseEntity.result.nickname;
                if (TextUtils.isEmpty(nickname)) {
                    nickname = baseEntity.result.user_nickname;
                }
                if (TextUtils.isEmpty(nickname)) {
                    nickname = baseEntity.result.username;
                }
                if (TextUtils.isEmpty(nickname)) {
                    nickname = baseEntity.result.phone;
                }
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShort("无效二维码");
                    return;
                }
                showBindDistributionConfirm(context, sid, nickname);
            }

            @Override
            public void onFail(String toast, int type, Object object) throws Exception {
                ToastUtils.showShort("无效二维码");
            }
        }).execute();
    }

    /**
     * Asks for confirmation on the main thread before binding. Unlike showInviteResultDialog, it
     * does not fall back to the top activity, so a non-Activity or finishing context silently
     * drops the prompt.
     */
    private static void showBindDistributionConfirm(final Context context, final String sid, final String inviterName) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!(context instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                new AffirmDialog(activity, "确认绑定与" + inviterName + "绑定分销关系？") {
                    @Override
                    public void onAffirm() {
                        bindDistributionInvite(context, sid);
                    }
                }.show();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. The scanner is finished
     * here only when it is the caller.
     */
    private static void startFreeMoneyStoreActivity(Context context, String storeId) {
        Intent intent = new Intent(context, FreeMoneyStoreActivity.class);
        intent.putExtra("store_id", storeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof ScanQRCodeActivity) {
            ((ScanQRCodeActivity) context).finish();
        }
    }

    /**
     * True only when parseInt accepts the text, so a leading sign is allowed. Decimals, blanks,
     * null and values beyond the int range, such as 3000000000, all return false.
     */
    public static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Plain substring tests. qrCodeParse uses this same check both to pick the freezer branch and
     * to skip its finish step, so the two always agree.
     */
    private static boolean isOpenFreezer(String str) {

        return str.contains("vending_machine") || str.contains("machine.open");
    }

    /**
     * 判断是否为水机二维码：包含水机标识，或整串为 4 到 64 位的字母数字码
     */
    public static boolean isWaterMachineCode(String str) {
        // Empty input is rejected first. The rest is trimmed, so surrounding spaces do not stop a
        // bare code such as AB12-cd from matching. Codes of 3 or 65 characters, or with other
        // characters such as dots, fail the bare-code rule.
        if (TextUtils.isEmpty(str)) return false;
        String trim = str.trim();
        return trim.contains("water_machine")
                || trim.contains("water_machine_code")
                || trim.contains("equipCode=")
                || trim.matches("[A-Za-z0-9_-]{4,64}");
    }

    /**
     * Finds the equipment code in three steps: the query parameters equipCode then machine_id, the
     * same keys by plain string search, and finally the whole trimmed text. tdh defaults to 1.
     * Example: AB12 has no ? or =, finds nothing in either search, and becomes the equipCode with
     * tdh 1.
     */
    private static void handleWaterMachineCode(Context context, String codeSrc) {
        String equipCode = "";
        String tdh = "1";
        // 尝试用 Uri 解析，但任何失败都直接忽略（使用字符串 fallback）
        if (codeSrc.contains("?") || codeSrc.contains("=")) {
            try {
                Uri uri = Uri.parse(codeSrc);
                equipCode = uri.getQueryParameter("equipCode");
                if (TextUtils.isEmpty(equipCode)) {
                    equipCode = uri.getQueryParameter("machine_id");
                }
                tdh = uri.getQueryParameter("tdh");
                if (TextUtils.isEmpty(tdh)) {
                    tdh = "1";
                }
            } catch (Exception e) {
                android.util.Log.e("QRCodeUtil", "Water machine parse uri failed", e);
                // equipCode 留空，后面用 fallback 提取
            }
        }
        // fallback：Uri 未取到时用字符串提取
        if (TextUtils.isEmpty(equipCode)) {
            equipCode = extractParam(codeSrc, "equipCode");
        }
        if (TextUtils.isEmpty(equipCode)) {
            equipCode = extractParam(codeSrc, "machine_id");
        }
        // A tdh of 1 may be the default rather than a parsed value, so the string search gets a
        // chance to supply one. An explicit tdh=1 gives the same result either way.
        if ("1".equals(tdh)) {
            String tdhParam = extractParam(codeSrc, "tdh");
            if (!TextUtils.isEmpty(tdhParam)) {
                tdh = tdhParam;
            }
        }
        // Last resort: the whole trimmed text becomes the code, which matches the bare 4 to 64
        // character codes that isWaterMachineCode accepts.
        if (TextUtils.isEmpty(equipCode)) {
            // 兜底：把整串当作 equipCode（类似静态码直接填码）
            equipCode = codeSrc.trim();
        }
        android.util.Log.d("QRCodeUtil", "water machine: equipCode=" + equipCode + ", tdh=" + tdh);
        if (TextUtils.isEmpty(equipCode)) {
            ToastUtils.showShort("无效的水机二维码");
            return;
        }
        com.lc.fxmedia.scanpay.watermachine.WaterMachinePayActivity.start(context, equipCode, tdh);
    }

    /**
     * Returns the trimmed text after the first param= up to the next & or the end of the string,
     * or empty text when the key is absent. It matches param= anywhere, not only at the start of a
     * parameter. Example: a=1&tdh=2 with tdh gives 2; with machine_id, which does not occur, it
     * gives empty text.
     */
    private static String extractParam(String src, String param) {
        try {
            String key = param + "=";
            int idx = src.indexOf(key);
            if (idx < 0) return "";
            int start = idx + key.length();
            int end = src.indexOf("&", start);
            if (end < 0) return src.substring(start).trim();
            return src.substring(start, end).trim();
        } catch (Exception e) {
            return "";
        }
    }
}
