/*
 * Screen for paying another member through a scanned code. It shows the payee fetched from the
 * server and sends an amount, a remark and a payment password. setContentViewAsy leads to
 * onAsyLayoutInit, which wires the views before initData reads member_id and salting from the
 * intent and requests the payee's details. Pressing pay first checks whether a payment password
 * exists, then send() opens the password keyboard, and its inputFinish posts the payment.
 * member_id, salting and bean are shared between the lookup and the payment, and bean may still be
 * null if the lookup has not succeeded.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.content.Context;
import android.content.Intent;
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
import com.lc.fxmedia.activity.NewRechargeActivity;
import com.lc.fxmedia.activity.SetPayPswActivity;
import com.lc.fxmedia.conn.SecurityPost;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.scanpay.qrapi.CollectionPayInfoPost;
import com.lc.fxmedia.scanpay.qrapi.PayCollectionPost;
import com.lc.fxmedia.scanpay.qrbean.CollectionPayInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import org.greenrobot.eventbus.EventBus;

public class PayCollectionActivity extends BaseActivity {
    private RoundedImageView storeImage;
    private TextView storeName, storeAddress, payBtn;
    private EditText priceEdit, remarkEdit;
    private String member_id, salting;
    /**
     * Set only when the lookup returns non-null data, so bean.data is non-null whenever bean is;
     * it stays null if the lookup fails.
     */
    CollectionPayInfoBean bean;
    /**
     * Kept as a field so the payment callbacks and onDestroy can clear and close the same dialog
     * instance.
     */
    KeyboardDialog keyboardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_scan_qr_pay);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Views must exist before initData, because its callback writes to storeImage and the name
        // fields.
        initView();
        initData();
    }

    private void initData() {
        member_id = getIntent().getStringExtra("member_id");
        salting = getIntent().getStringExtra("salting");

        Log.e("ScanQRPayLog", member_id + "//" + salting);
        CollectionPayInfoPost infoPost = new CollectionPayInfoPost(new AsyCallBack<CollectionPayInfoBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, CollectionPayInfoBean collectionInfoBean) throws Exception {
                if (collectionInfoBean != null && collectionInfoBean.data != null) {
                    bean = collectionInfoBean;
                    if (bean.data.avatar != null && !bean.data.avatar.isEmpty()) {
                        // Clears any earlier image before Glide loads the new one; a null or empty
                        // avatar shows the placeholder instead.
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
        // The same "in_code" type is sent again with PayCollectionPost, so the lookup and the
        // payment use matching parameters.
        infoPost.type = "in_code";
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
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the text watcher below caps the number of
                // decimals.
                String prices = priceEdit.getText().toString().trim();
                if (prices.equals("")) {
                    UtilToast.show("请输入金额");
                } else {
                    // Checks the account's password state before asking for a password. A non-zero
                    // code does nothing, and a pay_state other than "1" sends the user to set a
                    // password.
                    SecurityPost securityPost = new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, SecurityPost.Info info) throws Exception {
                            if (info.code == 0) {
                                if (info.pay_state.equals("1")) {//0未设置支付密码 1已设置
                                    // prices is captured when pay is tapped, so edits made while
                                    // the keyboard is open do not change the amount that is sent.
                                    send(prices);
                                } else {
                                    UtilToast.show("请设置支付密码");
                                    startVerifyActivity(SetPayPswActivity.class);
                                }

                            }

                        }
                    });
                    securityPost.execute(true);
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
                // Trims the amount to two decimals: "12.345" matches, and substring up to
                // indexOf(".") + 3 gives "12.34". The regex must match the whole text, so "12.34"
                // and "1.2.345" pass unchanged.
                String temp = priceEdit.getText().toString();
                if (!temp.isEmpty()) {
                    if (temp.contains(".") && temp.matches("^\\d*\\.\\d{3,}")) {
                        // setText fires this watcher again, but the shortened text no longer
                        // matches, so it does not loop. The cursor is moved to the end because
                        // setText resets it.
                        priceEdit.setText(temp.substring(0, temp.indexOf(".") + 3));
                        priceEdit.setSelection(priceEdit.length());
                    }
                }
            }
        });
    }

    /**
     * Shows the password keyboard for the amount; PayCollectionPost is built and sent only after
     * the user finishes typing.
     */
    private void send(String prices) {
        keyboardDialog = new KeyboardDialog(this, "1", "", prices);
        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void cancel() {

            }

            @Override
            public void inputFinish(String data) {
                // Every outcome clears the typed password and closes the keyboard, so a retry
                // starts from an empty entry.
                PayCollectionPost payCollectionPost = new PayCollectionPost(new AsyCallBack<PayCollectionPost.PayInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, PayCollectionPost.PayInfo payInfo) throws Exception {
                        if (payInfo.code == 0) {
                            keyboardDialog.clearPassWord();
                            keyboardDialog.dismiss();
                            // These extras are null when the payee lookup never succeeded;
                            // checking bean avoids reading bean.data in that case.
                            startActivity(new Intent(PayCollectionActivity.this, QRPayFinishActivity.class)
                                    .putExtra("avatar", bean != null ? bean.data.avatar : null)
                                    .putExtra("real_name", bean != null ? bean.data.real_name : null)
                                    .putExtra("nickname", bean != null ? bean.data.nickname : null)
                                    .putExtra("price", prices)
                            );
                            finish();
                        } else if (payInfo.code == -101) {//余额不足
                            keyboardDialog.clearPassWord();
                            keyboardDialog.dismiss();
                            // Confirming clears the amount and opens NewRechargeActivity;
                            // cancelling only closes this dialog and keeps the screen as it is.
                            new MyStyleDialog(PayCollectionActivity.this, "余额不足", "当前账户可用余额不足，请充值后继续支付", "取消", "去充值") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    priceEdit.setText("");
                                    startActivity(new Intent(PayCollectionActivity.this, NewRechargeActivity.class));
                                    dismiss();
                                }
                            }.show();
                        } else {
                            UtilToast.show(toast);
                            keyboardDialog.clearPassWord();
                            keyboardDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        UtilToast.show(toast);
                        keyboardDialog.clearPassWord();
                        keyboardDialog.dismiss();
                    }
                });
                payCollectionPost.type = "in_code";
                payCollectionPost.member_id = member_id;
                payCollectionPost.salting = salting;
                payCollectionPost.price = prices;
                payCollectionPost.pay_password = data;
                // The remark is read when the password is finished, not when pay was tapped.
                payCollectionPost.content = remarkEdit.getText().toString().trim();
                payCollectionPost.execute(true);
            }

            @Override
            public void dismiss() {

            }
        });
        keyboardDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes a keyboard that is still showing, so its window is not left attached to the
        // destroyed activity.
        if (null != keyboardDialog && keyboardDialog.isShowing()) {
            keyboardDialog.dismiss();
        }
    }

    /**
     * Sizes the top spacer to the status bar height, sets the title, and makes the back button
     * finish the screen.
     */
    public void setMyTitleName() {
        FrameLayout statusBarHightLayout = this.findViewById(R.id.title_bar_high_layout);
        int height = UIUtil.getNoticeHeight(this);
        UIUtil.setStatusBarHeight(statusBarHightLayout, height);

        TextView tv = this.findViewById(R.id.title_tv);
        tv.setVisibility(View.VISIBLE);
        tv.setText("付款");
        FrameLayout back = this.findViewById(R.id.back_iv);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener((view) -> {
            // finish only schedules teardown, so the focused view is still available for hiding
            // the soft keyboard just after it.
            finish();
            // 隐藏软件盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
