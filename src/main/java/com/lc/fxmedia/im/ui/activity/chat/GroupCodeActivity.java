/*
 * Shows a group's QR code card and lets the user save it as an image. onCreate sets the name from
 * the group_name extra and runs GroupCodeDao with the targetId extra. On a "0" code, Glide loads
 * info.result into the QR view and keeps the drawable in _bitmap. The toolbar's right item works
 * only after that image has arrived: it asks for storage permission, then opens GroupCodeDialog,
 * whose save renders the card layout into a bitmap and writes it to the gallery.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.GroupCodeDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.ui.dialog.GroupCodeDialog;
import com.lc.fxmedia.im.utils.FileUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.http.AsyCallBack;

public class GroupCodeActivity extends BaseActivity {

    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.card)
    LinearLayout card;

    /**
     * Null until Glide delivers the QR image; onRightItemClick uses it only as a loaded flag.
     */
    private Drawable _bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_code);
        ButterKnife.bind(this);

        setTitleName("群二维码名片");
        setRightImage(R.mipmap.collage_more);


        String targetId = getIntent().getStringExtra("targetId");
        String group_name = getIntent().getStringExtra("group_name");
        tvName.setText(group_name);


        GroupCodeDao dao = new GroupCodeDao(new AsyCallBack<BaseEntity<String>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<String> info) throws Exception {

                // Only code "0" loads the image; any other code shows nothing.
                if (info.code.equals("0")) {

                    // A SimpleTarget receives the drawable directly, so it can be kept in _bitmap
                    // as well as shown.
                    Glide.with(context).load(info.result).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable bitmap, GlideAnimation<? super GlideDrawable> glideAnimation) {

                            _bitmap = bitmap;

                            ivQrcode.setImageDrawable(_bitmap);
                        }
                    });

                }



            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });

        // The group id must be set before execute, which sends the request.
        dao.chat_group_id = targetId;

        dao.execute();
    }


    @Override
    public void onRightItemClick(View v) {

        // Before the QR image arrives there is nothing to save, so the tap does nothing.
        if(_bitmap==null){

            return;
        }

        // Storage permission is needed to write the image into the gallery; refusing it only shows
        // a toast.
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                new GroupCodeDialog(context){


                    @Override
                    protected void save() {

                        // Renders the whole card, name and avatar included, not just the QR view.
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

    private void generatBitmap(LinearLayout ll) {

        ll.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED lets the card take its natural size, which layout then
        // applies, so the drawing cache has those bounds.
        ll.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ll.layout(0, 0, ll.getMeasuredWidth(),
                ll.getMeasuredHeight());

        ll.buildDrawingCache();
        // The cache bitmap is copied before the cache is disabled, because disabling it releases
        // that bitmap.
        Bitmap bitmap = Bitmap.createBitmap(ll.getDrawingCache());
        ll.setDrawingCacheEnabled(false);

        ll.setGravity(Gravity.CENTER);

        // The success toast shows only when saving returns true; a failed save shows nothing.
        if (FileUtil.saveImageToGallery(context, bitmap)) {
            ToastUtils.showShort("保存相册成功");

        }
    }


}
