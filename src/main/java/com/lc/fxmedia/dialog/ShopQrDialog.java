/*
 * Shows a centered QR image, loaded from a URL through GlideLoader or set from a bitmap. On show
 * it builds a heading from the given title according to one of four type constants.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.zcx.helper.glide.GlideLoader;

public class ShopQrDialog extends BaseDialog {

    public static final int TYPE_STORE = 1;
    public static final int TYPE_PAYEE = 2;
    public static final int TYPE_FRIEND = 3;
    public static final int TYPE_FREE_MONEY = 4;

    TextView mShopQrShopname;
    ImageView mShopQrShopqr;
    TextView tvBottomHint;
    /**
     * Kept for show(int), which builds the heading from it on each call.
     */
    private final String title;

    public ShopQrDialog(Context context, String shopqr, String title) {
        super(context);
        this.title = title;
        setContentView(R.layout.shop_qr);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);


        GlideLoader.getInstance().get(context, shopqr, mShopQrShopqr);
    }

    public ShopQrDialog(Context context, Bitmap shopQrBitmap, String title) {
        super(context);
        this.title = title;
        setContentView(R.layout.shop_qr);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        mShopQrShopqr.setImageBitmap(shopQrBitmap);
    }


    /**
     * Views are bound in the constructor, so setting text after super.show() works. For example,
     * title "A" with TYPE_PAYEE gives "A收款码". An unlisted type leaves the heading and hint as the
     * layout had them.
     */
    public void show(int type) {
        super.show();
        if (type == TYPE_STORE) {
            mShopQrShopname.setText(title);
        } else if (type == TYPE_PAYEE) {
            mShopQrShopname.setText(String.format("%s收款码", title));
            // The hint is never made visible again here, so a later show(TYPE_STORE) on the same
            // dialog keeps it hidden.
            tvBottomHint.setVisibility(View.GONE);
        } else if (type == TYPE_FRIEND) {
            mShopQrShopname.setText(String.format("%s的方信二维码", title));
            tvBottomHint.setVisibility(View.GONE);
        }else if (type == TYPE_FREE_MONEY) {
            mShopQrShopname.setText(String.format("%s无忧金二维码", title));
            tvBottomHint.setVisibility(View.GONE);
        }
    }
}
