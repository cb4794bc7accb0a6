/*
 * Lets the user ask for a price-drop notice on one item by entering a lower expected price.
 * StartActivity passes the goods id, store id and current price as intent extras and stores the
 * caller's callback in the static Price field. onClick checks the input and sends the request; on
 * a zero result code the callback gets the requested price and the screen closes. onDestroy clears
 * the static callback so it does not outlive the screen.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.PriceReducationGet;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

public class PriceReductionActivity extends BaseActivity {

    TextView mPrice;
    EditText mInput;
    LinearLayout mConfirm;

    private PriceReducationGet priceReducationGet = new PriceReducationGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The toast appears on any successful response; only code 0 fires the callback and
            // closes the activity.
            ToastUtils.showShort("订阅成功");
            if (info.code == 0) {
                if (Price != null) {
                    Price.onPrice(priceReducationGet.price);
                }
                finish();
            }
        }
    });

    public static Price Price;

    public interface Price {
        void onPrice(String price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_price_reducation);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.jjtz));
        // The raw price string stays on the request so onClick can compare against it; only the
        // displayed text is formatted through money2points.
        priceReducationGet.goods_price = getIntent().getStringExtra("price");
        mPrice.setText("¥" + Utils.money2points(priceReducationGet.goods_price));
        priceReducationGet.goods_id = getIntent().getStringExtra("goods_id");
        priceReducationGet.store_id = getIntent().getStringExtra("store_id");
        ChangeUtils.setTextColor(mPrice);
        ChangeUtils.setViewColor(mConfirm);
    }

    public void onClick() {
        if (TextUtils.isEmpty(mInput.getText().toString().trim())) {
            ToastUtils.showShort("请输入期望价格");
            return;
        }
        float input;
        try {
            input = Float.valueOf(mInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("期望价格有误，请重新输入");
            return;
        }
        // Only a strictly lower price is accepted: with goods price 99.00, input 80 is sent as
        // "80", while 99 or 120 shows the error toast. The request carries the trimmed text, not
        // the parsed float.
        if (input < Float.valueOf(priceReducationGet.goods_price)) {
            priceReducationGet.price = mInput.getText().toString().trim();
            priceReducationGet.execute();
        } else {
            ToastUtils.showShort("期望价格有误，请重新输入");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Price = null;
    }

    public static void StartActivity(Context context, String goods_id, String store_id, String price, Price price1) {
        Price = price1;
        context.startActivity(new Intent(context, PriceReductionActivity.class)
                .putExtra("goods_id", goods_id)
                .putExtra("store_id", store_id)
                .putExtra("price", price));
    }
}
