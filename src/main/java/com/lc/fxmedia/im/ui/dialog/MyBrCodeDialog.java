/*
 * Shows a user's card: avatar, nickname, region, an image loaded from the user's qrcode value, and
 * a sex icon. All data is bound once, in the constructor.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.BaseDialog;
import com.lc.fxmedia.im.entity.UserEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

public class MyBrCodeDialog extends BaseDialog {
    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    public MyBrCodeDialog(Context context, UserEntity userBean) {
        super(context);
        setContentView(R.layout.dialog_my_br_code);
        ButterKnife.bind(this);

        // With a null user, the layout stays at its inflated defaults. Null fields below are
        // replaced with empty strings before use.
        if (userBean == null)
            return;

        GlideLoader.getInstance().get(userBean.avatar==null?"":userBean.avatar, riv);

        tvName.setText(userBean.nickname==null?"":userBean.nickname);
        tvLocation.setText(userBean.region==null?"":userBean.region);

        GlideLoader.getInstance().get(userBean.qrcode != null ? userBean.qrcode : "", ivCode);

        // Only the exact string "0" picks nv_icon; any other value, null included, picks nan_icon.
        ivSex.setImageResource("0".equals(userBean.sex) ? R.mipmap.nv_icon : R.mipmap.nan_icon);
    }
}
