/*
 * Shows a payment barcode and keeps it current by polling. Once the async layout is bound, the
 * first PaymentCodePost request runs. Each request end posts the runnable on the handler after
 * TIME milliseconds, and the runnable fires the request again, so request, end, wait and request
 * repeat while the screen is alive. Leaving through onClick or onDestroy removes pending callbacks
 * and nulls handler, which breaks the loop because onEnd only reposts when handler is non-null.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.PaymentCodePost;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class HorizontalBarCodeActivity extends BaseActivity {
    LinearLayout mHorizontalBarcodeBack;
    TextView mHorizontalBarcodeName;
    ImageView mHorizontalBarcodePic;
    TextView mHorizontalBarcodeNumber;
    /**
     * Polling delay in milliseconds for postDelayed: 1000 asks for a new code about one second
     * after the previous request ends.
     */
    private int TIME=1000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_horizontal_barcode);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mHorizontalBarcodeName.setText("\u6761\u5f62\u7801\u4ec5\u80fd\u5728iShop\u95e8\u5e97\u4e2d\u4f7f\u7528,\u8bf7\u52ff\u6cc4\u9732");
        // Shows the number passed in the quantity extra until the first response replaces it.
        mHorizontalBarcodeNumber.setText(getIntent().getStringExtra("quantity"));
        paymentCodePost.execute();

    }
    /**
     * Launch helper that puts name and imagePath as extras too, though this activity reads only
     * quantity.
     */
    public static void startActivity(Context context, String name, String imagePath, String number){
        context.startActivity(new Intent(context,HorizontalBarCodeActivity.class)
                .putExtra("name",name)
                .putExtra("imagePath",imagePath)
                .putExtra("quantity",number)
        );
    }
    /**
     * Nulling handler here matters most: an onEnd that arrives after leaving then finds no handler
     * and does not repost the runnable.
     */
    public void onClick() {
        onBackPressed();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = null;
        handler = null;
    }
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler = null;
        super.onDestroy();
    }
    public Handler handler = new Handler();
    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                // The exception is printed so a failed poll does not propagate out of the
                // handler's message loop.
                paymentCodePost.execute(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public PaymentCodePost paymentCodePost=new PaymentCodePost(new AsyCallBack<PaymentCodePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PaymentCodePost.Info info) throws Exception {
            mHorizontalBarcodeNumber.setText(info.number);
            // Width and height are the scale helper's values for 900 and 240, and the barcode
            // encodes the same number shown as text.
            mHorizontalBarcodePic.setImageBitmap(QRCodeUtil.creatBarcode(context, info.number, ScaleScreenHelperFactory.getInstance().getWidthHeight(900), ScaleScreenHelperFactory.getInstance().getWidthHeight(240), false));
        }
        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // polling stops once the handler was released on leaving
            if (handler != null) {
                handler.postDelayed(runnable, TIME);
            }
        }
    });
}
