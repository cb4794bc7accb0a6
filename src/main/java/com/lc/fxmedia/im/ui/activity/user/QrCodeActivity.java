/*
 * Shows the user's card (avatar, nickname, region, sex icon and QR code), loaded by ChatCodeDao
 * when the screen opens, and lets the user save the card as an image. The QR image arrives
 * asynchronously through Glide and is kept in _bitmap, and until it is set the title-bar right
 * button does nothing. Once storage permission is granted, GroupCodeDialog's save action renders
 * the card layout into a Bitmap and FileUtil writes it to the gallery.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.ChatCodeDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.dialog.GroupCodeDialog;
import com.lc.fxmedia.im.utils.FileUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

public class QrCodeActivity extends BaseActivity {
    RoundedImageView riv;
    TextView tvNickname;
    TextView tvArea;
    ImageView ivSex;
    LinearLayout card;
    ImageView ivQrcode;
    /**
     * Set only when Glide delivers the QR drawable; it serves as a readiness flag for saving and
     * is not itself the saved image.
     */
    private Drawable _bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lc.fxmedia.R.layout.activity_qrcode_layout);
        setTitleName("我的二维码");
        setRightImage(com.lc.fxmedia.R.mipmap.collage_more);

        new ChatCodeDao(new AsyCallBack<BaseEntity<UserEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<UserEntity> t) throws Exception {
                // Any other code leaves the card empty and shows no message; only onFail shows a
                // toast.
                if (t.code.equals("0")) {
                    GlideLoader.getInstance().get(t.result.avatar, riv);
                    tvNickname.setText(t.result.nickname);
                    tvArea.setText(t.result.region);

                    // Loads into a SimpleTarget instead of straight into ivQrcode so the same
                    // drawable can also be kept in _bitmap.
                    Glide.with(context).load(t.result.qrcode).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable bitmap, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            _bitmap = bitmap;
                            ivQrcode.setImageDrawable(bitmap);
                        }
                    });

                    // Sex "0" selects nv_icon; every other value selects nan_icon.
                    ivSex.setImageResource(t.result.sex.equals("0") ? com.lc.fxmedia.R.mipmap.nv_icon : com.lc.fxmedia.R.mipmap.nan_icon);
                }
            }


            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        }).execute();
    }

    @Override
    public void onRightItemClick(View v) {
        // Ignores the tap until the QR code has loaded, so the saved card includes the code image.
        if (_bitmap == null) {
            return;
        }
        // Storage permission is requested on every tap, and the save dialog appears only after it
        // is granted.
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(new
                                                                                 PermissionUtils.SimpleCallback() {
                                                                                     @Override
                                                                                     public void onGranted() {
                                                                                         new GroupCodeDialog(QrCodeActivity.this.context) {
                                                                                             @Override
                                                                                             protected void save() {
                                                                                                 generatBitmap(card);
                                                                                             }
                                                                                         }.show();
                                                                                     }

                                                                                     @Override
                                                                                     public void onDenied() {
                                                                                         ToastUtils.showShort("请允许权限");
                                                                                     }
                                                                                 }).request();
    }

    /**
     * Measures the card with UNSPECIFIED specs so it takes its own desired size, lays it out at
     * the origin at that size, and captures its drawing cache.
     */
    private void generatBitmap(LinearLayout card) {
        card.setDrawingCacheEnabled(true);

        card.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
        card.buildDrawingCache();
        //第一步
        Bitmap bitmap = Bitmap.createBitmap(card.getDrawingCache());
        card.setDrawingCacheEnabled(false);
        // Gravity is changed after the capture, so it affects later drawing and not this bitmap.
        card.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        //第二步
        if (FileUtil.saveImageToGallery(context, bitmap)) {
            ToastUtils.showShort("保存相册成功");
        }
    }
}
