/*
 * Screen for collecting an amount through a scanned code. It shares the pay screen's layout,
 * relabelled for collection. onAsyLayoutInit wires the views, then initData reads member_id,
 * salting and expire from the intent and fetches the other member's details with type "out_code".
 * Pressing the button posts PayPaymentPost directly with the amount, remark and expire, with no
 * password step. Success opens QRPayFinishActivity with the price, code -101 shows PayFailDialog,
 * and any other code shows the server's toast.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.scanpay.PayFailDialog;
import com.lc.fxmedia.scanpay.qrapi.CollectionPayInfoPost;
import com.lc.fxmedia.scanpay.qrapi.PayPaymentPost;
import com.lc.fxmedia.scanpay.qrbean.CollectionPayInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class PayPaymentActivity extends BaseActivity {
    private RoundedImageView storeImage;
    private TextView storeName, storeAddress, editTitle, payBtn;
    private EditText priceEdit, remarkEdit;
    /**
     * expire comes only from the intent and is forwarded unchanged with the post; getStringExtra
     * leaves it null when the extra is absent.
     */
    private String member_id, salting, expire;
    /**
     * Filled only by a lookup that returns data; this screen displays it but does not pass it on
     * to the finish screen.
     */
    CollectionPayInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_scan_qr_pay);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        // Views must exist first, because the lookup callback writes into them.
        initData();
    }

    private void initData() {
        member_id = getIntent().getStringExtra("member_id");
        salting = getIntent().getStringExtra("salting");
        expire = getIntent().getStringExtra("expire");
        CollectionPayInfoPost infoPost = new CollectionPayInfoPost(new AsyCallBack<CollectionPayInfoBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, CollectionPayInfoBean collectionInfoBean) throws Exception {
                if (collectionInfoBean != null && collectionInfoBean.data != null) {
                    bean = collectionInfoBean;
                    // A null or empty avatar shows the placeholder; otherwise the old image is
                    // cleared before Glide loads the new one.
                    if (bean.data.avatar != null && !bean.data.avatar.isEmpty()) {
                        storeImage.setImageDrawable(null);
                        Glide.with(context).load(bean.data.avatar).into(storeImage);
                    } else {
                        storeImage.setImageResource(R.mipmap.image_holder);
                    }
                    storeName.setText(bean.data.nickname);
                    storeAddress.setText("(实名信息：" + bean.data.real_name + ")");
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        infoPost.member_id = member_id;
        infoPost.salting = salting;
        // "out_code" is sent again with PayPaymentPost, so the lookup and the request use matching
        // parameters.
        infoPost.type = "out_code";
        infoPost.execute(true);
    }

    private void initView() {
        setMyTitleName();
        storeImage = findViewById(R.id.store_image);
        storeName = findViewById(R.id.store_name);
        storeAddress = findViewById(R.id.store_address);
        priceEdit = findViewById(R.id.price_edit);
        remarkEdit = findViewById(R.id.remark_edit);
        payBtn = findViewById(R.id.pay_btn);
        editTitle = findViewById(R.id.edit_title);
        // Relabels the shared layout's amount title and button for collection.
        editTitle.setText("收款金额");
        payBtn.setText("收款");
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty amount is refused here; the trimmed text is sent as typed, after
                // the two-decimal cap below.
                String prices = priceEdit.getText().toString().trim();
                if (prices.equals("")) {
                    UtilToast.show("请输入金额");
                } else {
                    PayPaymentPost payamentPost = new PayPaymentPost(new AsyCallBack<PayPaymentPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, PayPaymentPost.Info info) throws Exception {
                            // Success passes only the price to QRPayFinishActivity, so that screen
                            // gets no avatar or names from here.
                            if (info.code == 0) {
                                startActivity(new Intent(PayPaymentActivity.this, QRPayFinishActivity.class)
                                        .putExtra("price", prices)
                                );
                                finish();
                            } else if (info.code == -101) {
                                // -101 shows PayFailDialog and keeps this screen open with the
                                // entered amount.
                                new PayFailDialog(PayPaymentActivity.this).show();
                            } else {
                                UtilToast.show(toast);
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            UtilToast.show(toast);
                        }
                    });
                    payamentPost.type = "out_code";
                    payamentPost.member_id = member_id;
                    payamentPost.salting = salting;
                    payamentPost.price = prices;
                    payamentPost.expire = expire;
                    payamentPost.content = remarkEdit.getText().toString().trim();
                    payamentPost.execute(true);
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
                // Same two-decimal cap as the pay screen: "0.999" becomes "0.99", and when the
                // watcher fires again it finds no match and stops.
                String temp = priceEdit.getText().toString();
                if (!temp.isEmpty()) {
                    if (temp.contains(".") && temp.matches("^\\d*\\.\\d{3,}")) {
                        priceEdit.setText(temp.substring(0, temp.indexOf(".") + 3));
                        priceEdit.setSelection(priceEdit.length());
                    }
                }
            }
        });
    }

    public void setMyTitleName() {
        FrameLayout statusBarHightLayout = findViewById(R.id.title_bar_high_layout);
        int height = UIUtil.getNoticeHeight(this);
        UIUtil.setStatusBarHeight(statusBarHightLayout, height);

        TextView tv = findViewById(R.id.title_tv);
        tv.setVisibility(View.VISIBLE);
        tv.setText("收款");
        FrameLayout back = findViewById(R.id.back_iv);
        back.setVisibility(View.VISIBLE);
        // The back button finishes the screen, then hides the soft keyboard while the focused view
        // is still reachable.
        back.setOnClickListener((view) -> {
            finish();
            // 隐藏软件盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
