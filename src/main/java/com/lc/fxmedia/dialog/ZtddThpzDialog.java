/*
 * Shows a pickup voucher for one PrivateStoreItem: labelled lines for code, store, goods and
 * amount, plus a QR code and a barcode both built from documentTitle. The constructor does all the
 * work in order: it sets the layout and window, fills the text views, draws the two codes at sizes
 * scaled by ScaleScreenHelperFactory, and then restyles the label lines through
 * MoneyUtils.setStartColor using the text it has just set.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.PrivateStoreItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ZtddThpzDialog extends BaseDialog {

    public ZtddThpzDialog(@NonNull Context context, PrivateStoreItem ztddItem) {
        super(context);
        setContentView(R.layout.ztdd_ztpz);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        thm.setText("提货码:  "+ztddItem.documentTitle);
        mZtddDiaAddress.setText("自提门店:  "+ztddItem.address_name);
        // The count in the goods line is the fixed text 1, not taken from the item.
        mZtddDiaGood.setText("商品信息:  "+ztddItem.good_name+"等"+"1"+"件商品");
        mZtddDiaMoney.setText("实付金额:  "+ztddItem.good_price+"元");
        // If drawing the QR code fails, the error is only printed, the image stays empty and the
        // dialog still shows. The barcode call below sits outside this try.
        try {
            Bitmap widthheight = QRCodeUtil.Create2DCode(ztddItem.documentTitle,
                    ScaleScreenHelperFactory.getInstance().getWidthHeight(280),
                    ScaleScreenHelperFactory.getInstance().getWidthHeight(280));
            qrcode.setImageBitmap(widthheight);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap barCode = QRCodeUtil.creatBarcode(context, ztddItem.documentTitle,
                ScaleScreenHelperFactory.getInstance().getWidthHeight(600),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(119), false);
        hcode.setImageBitmap(barCode);

        // Each line is read back from its view and passed with a character count, 6 for the store
        // line and 5 for the others, and color s20. mZtddDiaTime gets no text above, so its layout
        // text is what is restyled.
        mZtddDiaAddress.setText(MoneyUtils.setStartColor(context, mZtddDiaAddress.getText().toString(),6, R.color.s20));
        mZtddDiaTime.setText(MoneyUtils.setStartColor(context, mZtddDiaTime.getText().toString(),5, R.color.s20));
        mZtddDiaGood.setText(MoneyUtils.setStartColor(context, mZtddDiaGood.getText().toString(),5, R.color.s20));
        mZtddDiaMoney.setText(MoneyUtils.setStartColor(context, mZtddDiaMoney.getText().toString(),5, R.color.s20));
    }

    /**
     * Dismisses the dialog for a view with id good_attribut_close and ignores any other id.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.good_attribut_close:
                dismiss();
                break;
        }
    }
    TextView thm,mZtddDiaAddress,mZtddDiaTime,mZtddDiaGood,mZtddDiaMoney;
    ImageView qrcode,hcode;
}
