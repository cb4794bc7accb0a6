/*
 * Takes a store id, goods id and salting value from the intent, loads the store's details with
 * QRPayShopInfoPost, and shows its logo, name and address while keeping the user's free_money
 * value and the store's free_config list. When the user taps pay, the entered amount is checked:
 * amounts of 1 or more open QRChoseFreeMoneyDialog, and whatever the user picks there sends the
 * order, while smaller amounts send it straight away with an empty free config id. post builds a
 * ConfirmOrderPost with fixed order fields plus one store JSON entry carrying the remark, and a
 * reply with code 0 opens ShouYinActivity with the returned order number, id and total.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.ShouYinActivity;
import com.lc.fxmedia.conn.ConfirmOrderPost;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.scanpay.QRChoseFreeMoneyDialog;
import com.lc.fxmedia.scanpay.qrapi.QRPayShopInfoPost;
import com.lc.fxmedia.scanpay.qrbean.QRPayShopInfoBean;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanQRPayActivity extends BaseActivity {

    private RoundedImageView storeImage;
    private TextView storeName;
    private TextView storeAddress;
    private EditText priceEdit;
    private EditText remarkEdit;
    private TextView payBtn;

    private String storeId;
    private String goodsId;
    private String salting;
    /**
     * Parsed from user_info.free_money in the shop info response; it stays 0 until that response
     * arrives and is passed to the dialog as its balance argument.
     */
    private float money = 0;

    /**
     * Null until the shop info request succeeds; the pay button checks it before opening the
     * dialog.
     */
    private QRPayShopInfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_scan_qr_pay);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        storeId = getIntent().getStringExtra("store_id");
        goodsId = getIntent().getStringExtra("goods_id");
        salting = getIntent().getStringExtra("salting");
        Log.e("ScanQRPayLog", storeId + "//" + goodsId + "//" + salting);
        QRPayShopInfoPost qrPayShopInfoPost = new QRPayShopInfoPost(new AsyCallBack<QRPayShopInfoBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, QRPayShopInfoBean infoBean1) throws Exception {
                infoBean = infoBean1;
                // A null or empty logo shows the placeholder; clearing the drawable first keeps an
                // old image from showing while Glide loads the new one.
                if (infoBean.result.logo != null && !infoBean.result.logo.isEmpty()) {
                    storeImage.setImageDrawable(null);
                    Glide.with(context).load(infoBean.result.logo).into(storeImage);
                } else {
                    storeImage.setImageResource(R.mipmap.image_holder);
                }
                storeName.setText(infoBean.result.store_name);
                storeAddress.setText("地址：" + infoBean.result.address);
                money = Float.parseFloat(infoBean.result.user_info.free_money);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {

            }
        });
        qrPayShopInfoPost.goods_id = goodsId;
        qrPayShopInfoPost.store_id = storeId;
        qrPayShopInfoPost.salting = salting;
        qrPayShopInfoPost.execute(true);
    }

    private void initView() {
        setMyTitleName();
        storeImage = findViewById(R.id.store_image);
        storeName = findViewById(R.id.store_name);
        storeAddress = findViewById(R.id.store_address);
        priceEdit = findViewById(R.id.price_edit);
        remarkEdit = findViewById(R.id.remark_edit);
        payBtn = findViewById(R.id.pay_btn);

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string asks for an amount; text that is not a number, such as a lone
                // ".", fails parseFloat and shows the same prompt.
                String price = priceEdit.getText().toString().trim();
                if (price.equals("")) {
                    UtilToast.show("请输入金额");
                } else {
                    float allprice;
                    try {
                        allprice = Float.parseFloat(price);
                    } catch (NumberFormatException e) {
                        UtilToast.show("请输入金额");
                        return;
                    }
                    // For example, 0.5 posts at once with an empty free config id, while 1 or 12.5
                    // first opens the dialog.
                    if (allprice >=1){
                        if (infoBean == null) {
                            UtilToast.show("店铺信息加载中");
                            return;
                        }
                        // Only the store's free_config list is passed on; the dialog is built with
                        // the parsed amount, the user's money and user_info.free_content.
                        List list = infoBean.result.free_config;
                        new QRChoseFreeMoneyDialog(ScanQRPayActivity.this, list, allprice, money, infoBean.result.user_info.free_content) {
                            @Override
                            public void setFreeMoney(String id, String money) {
                                // The dialog supplies only the config id here; the amount sent is
                                // still the text the user typed, not the dialog's money argument.
                                post(id, price);
                            }
                        }.show();
                    }else {
                        post("", price);
                    }
                }
            }
        });

        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input with more than two decimals is cut back: "12.345" matches and becomes
                // "12.34", since substring ends three places after the dot. The setText call fires
                // this watcher again, but the shorter text no longer matches, so it stops. Text
                // such as "12.3" is left unchanged.
                String str = priceEdit.getText().toString();
                if (!str.isEmpty()) {
                    if (str.contains(".")) {
                        if (str.matches("^\\d*\\.\\d{3,}")) {//如果输入的金额小数点后面的位数超过2，截取到两位
                            priceEdit.setText(str.substring(0, str.indexOf(".") + 3));
                            priceEdit.setSelection(priceEdit.length());
                        }
                    }
                }
            }
        });
    }


    /**
     * free_config_id is empty when no dialog was used; new_total_price is the trimmed amount
     * string the user typed.
     */
    private void post(String free_config_id, String new_total_price) {
        ConfirmOrderPost post = new ConfirmOrderPost(new AsyCallBack<ConfirmOrderPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, ConfirmOrderPost.Info info) throws Exception {
                if (info.code == 0) {
                    ToastUtils.showShort(info.message);
                    // Any other code only shows the server message and stays on this screen.
                    ShouYinActivity.StartActivity(context, "0",info.order_number,info.order_id,info.total_price,"1","1","1","");
                } else {
                    ToastUtils.showShort(info.message);
                }
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {

            }
        });

        post.free_config_id = free_config_id;
        post.cut_activity_id = "";
        post.group_activity_id = "";
        post.id_set = "1";
        post.invoice_attr = "";
        post.member_address_id = "";
        post.member_platform_coupon_id = "";
        post.order_type = "1";
        post.origin_type = "5";
        post.pay_channel = "1";
        post.used_integral = "0";
        post.new_total_price = new_total_price;

        // execute sits inside the try, so if building the store entry throws, the order request is
        // never sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("member_shop_coupon_id", "");
            jsonObject.put("store_id", storeId);
            jsonObject.put("pay_type", "1");
            jsonObject.put("products_id", "");
            jsonObject.put("goods_attr", "");
            jsonObject.put("quantity", "1");
            // The remark field is sent as the store entry's message.
            jsonObject.put("message", remarkEdit.getText().toString());
            jsonObject.put("appointment_time", "");
            jsonObject.put("distribution_type", "4");
            jsonObject.put("take_id", "");
            jsonObject.put("invoice_set", "");
            post.store_set.put(jsonObject);
            post.execute(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setMyTitleName() {
        // Same title bar setup as the save screen, titled 支付; the back button also hides the
        // keyboard when a focused window token exists.
        int h = UIUtil.getNoticeHeight(this);
        FrameLayout back_iv_layout = (FrameLayout) findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(back_iv_layout, h);
        TextView title = (TextView) findViewById(R.id.title_tv);
        title.setVisibility(View.VISIBLE);
        title.setText("支付");
        FrameLayout left = (FrameLayout) findViewById(R.id.back_iv);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(v -> {
            finish();
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
