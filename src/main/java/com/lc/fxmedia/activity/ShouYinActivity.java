/*
 * Runs a checkout screen that shows an order total, lets the user pick one payment channel, and
 * drives that channel until the order is paid. On layout init it reads the order from Intent
 * extras, asks the server which channels to show, and asks whether a pay password exists. Tapping
 * pay first checks with the server that the order is still payable, then goToPay dispatches on
 * pay_method. Balance, face and fingerprint payments all end in the shared balancePayGet request,
 * whose out_trade_no is set once at init. WeChat SDK results go to WXPayEntryActivity through
 * static fields, while Alipay and the fy channels end in payFinish. Orders whose pay_attach starts
 * with "water|" skip the status check and always end by placing a water-machine order.
 */
package com.lc.fxmedia.activity;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BalancePayGet;
import com.lc.fxmedia.conn.GetOrderStatus;
import com.lc.fxmedia.conn.HuiFuNumberPost;
import com.lc.fxmedia.conn.NewSysSetPost;
import com.lc.fxmedia.conn.PayGroupAttachIdPost;
import com.lc.fxmedia.conn.QueryPayStatusPost;
import com.lc.fxmedia.conn.RechargeTypePost;
import com.lc.fxmedia.dialog.Affirm2Dialog;
import com.lc.fxmedia.dialog.FingerprintDialogPayFragment;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.GroupAttachId;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.NewSysSetBean;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.face.RegisterAndRecognizeActivity;
import com.lc.fxmedia.face.faceserver.FaceServer;
import com.lc.fxmedia.pay.ALiPayAction;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.scanpay.watermachine.WaterMachineApi;
import com.lc.fxmedia.scanpay.watermachine.WaterMachinePaySuccessActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.KeyStore;
import java.text.ParseException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouYinActivity extends BaseActivity {


    /**
     * Both price views are bound, but only mSytTvPrice gets text here; mSytBottomPrice doubles as
     * the pay button, whose click id is handled in onViewClicked.
     */
    @BindView(R.id.syt_tv_price)
    TextView mSytTvPrice;
    @BindView(R.id.syt_bottom_price)
    TextView mSytBottomPrice;
    @BindView(R.id.syt_pay_ali_layout)
    LinearLayout aliLayout;
    @BindView(R.id.syt_pay_wechat_layout)
    LinearLayout wechatLayout;
    /**
     * The six checkboxes act as one radio group kept in sync by hand. Each channel branch in
     * onViewClicked checks its own box and clears the other five. The fingerprint and face
     * branches clear all six, because those rows have no checkbox of their own.
     */
    @BindView(R.id.wx_checkbox)
    CheckBox wxCheckbox;
    @BindView(R.id.ali_checkbox)
    CheckBox aliCheckbox;
    @BindView(R.id.fy_wechat_layout)
    LinearLayout fy_wx_layout;
    @BindView(R.id.wx_h_f_checkbox)
    CheckBox wxHFCheckbox;
    @BindView(R.id.ali_h_f_checkbox)
    CheckBox aliHFCheckbox;
    @BindView(R.id.fy_ali_layout)
    LinearLayout fy_ali_layout;
    @BindView(R.id.bank_checkbox)
    CheckBox bankCheckbox;
    @BindView(R.id.syt_pay_bank_layout)
    LinearLayout bankLayout;
    @BindView(R.id.balance_checkbox)
    CheckBox balanceCheckbox;
    /**
     * Together with the next two rows, these are the balance, fingerprint and face rows, which
     * onViewClicked maps to pay_method 1, 5 and 4.
     */
    @BindView(R.id.syt_pay_balance_account_layout)
    LinearLayout accountLayout;
    @BindView(R.id.syt_pay_balance_fingerprint_layout)
    LinearLayout fingerprintLayout;
    @BindView(R.id.syt_pay_balance_face_layout)
    LinearLayout faceLayout;

    public String balance;
    /**
     * Holds the raw total_price extra in yuan as text. The WeChat SDK and water-machine paths
     * parse it into fen, while Alipay, the fy channels and the status check send it unchanged.
     */
    public String price;
    public String goods_id;
    /**
     * Built anew each time balance payment starts and null until then, which is why every callback
     * that touches it checks for null first.
     */
    public KeyboardDialog keyboardDialog;
    /**
     * Pay-password flag handed to KeyboardDialog. rechargeTypePost fills it from has_pay_password,
     * and any SecurityType event forces it to "1"; it stays null until one of the two happens.
     */
    public String passType;

    /**
     * Alias under which initKey generates the fingerprint key and from which initCipher reads it
     * back; both must use the same name.
     */
    private static final String DEFAULT_KEY_NAME = "default_key";
    /**
     * Assigned only inside initKey; initCipher dereferences it, so initCipher must always run
     * after initKey.
     */
    KeyStore keyStore;

    /**
     * Packs an order into extras whose keys must match the getStringExtra reads in this class. The
     * orderid argument is stored under "orderId" and order_type under "ORDER_TYPE".
     */
    public static void StartActivity(Context context, String comeType, String orderNumber, String orderid, String total_price, String order_type, String goods_type, String type, String order_attach_id) {
        context.startActivity(new Intent(context, ShouYinActivity.class)
                .putExtra("comeType", comeType)
                .putExtra("orderNumber", orderNumber)
                .putExtra("orderId", orderid)
                .putExtra("total_price", total_price)
                .putExtra("ORDER_TYPE", order_type)
                .putExtra("goods_type", goods_type)
                .putExtra("type", type)
                .putExtra("order_attach_id", order_attach_id)
        );
    }

    /**
     * Entry point for water-machine payments. It fixes comeType "0", ORDER_TYPE "5", goods_type
     * "0" and type "1", and leaves the order ids empty. The water-specific completion runs only if
     * attach starts with "water|"; any other attach follows the normal order flow but still
     * replaces the default attach.
     */
    public static void StartActivityWithAttach(Context context, String orderNumber, String totalPrice,
                                               String attach, String equipCode, String tdh, String feeTitle) {
        context.startActivity(new Intent(context, ShouYinActivity.class)
                .putExtra("comeType", "0")
                .putExtra("orderNumber", orderNumber)
                .putExtra("orderId", "")
                .putExtra("total_price", totalPrice)
                .putExtra("ORDER_TYPE", "5")
                .putExtra("goods_type", "0")
                .putExtra("type", "1")
                .putExtra("order_attach_id", "")
                .putExtra("pay_attach", attach)
                .putExtra("water_equip_code", equipCode)
                .putExtra("water_tdh", tdh)
                .putExtra("water_fee_title", feeTitle)
        );
    }

    /**
     * Records the creation time so both Affirm2Dialog exit confirmations receive it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shouyintai);
        startTimeMills = System.currentTimeMillis();
    }

    public ShouYinActivity() throws ParseException {
    }





    private long startTimeMills;

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must happen first, because the lines below write to bound views and sysSet's
        // callback changes their visibility.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.syt));
        // Registration lets onEvent receive SecurityType; onDestroy unregisters to balance it.
        EventBus.getDefault().register(this);
        // Sets price as a side effect while building the label, for example "12.50" is displayed
        // as "12.50元". Every later channel reads this field.
        mSytTvPrice.setText((price = getIntent().getStringExtra("total_price")) + "元");
        payAttach = getIntent().getStringExtra("pay_attach");
        // A missing comeType extra keeps the field default "0".
        if (getIntent().getStringExtra("comeType") != null) comeType = getIntent().getStringExtra("comeType");
        android.util.Log.e("PayFlow", "[ShouYin] 进入收银台 comeType=" + comeType
                + ", orderNumber=" + getIntent().getStringExtra("orderNumber")
                + ", total_price=" + price
                + ", ORDER_TYPE=" + getIntent().getStringExtra("ORDER_TYPE")
                + ", goods_type=" + getIntent().getStringExtra("goods_type")
                + ", type=" + getIntent().getStringExtra("type"));
        // The request is asynchronous, so the four channel rows keep their layout visibility until
        // the response arrives.
        sysSet();
        // When comeType is "0", the order-building screens are also closed so back navigation
        // cannot reach them. Both branches copy orderNumber into out_trade_no, which every channel
        // later uses as the order number.
        if (comeType.equals("0")) {
            balancePayGet.out_trade_no = getIntent().getStringExtra("orderNumber");
            ActivityStack.finishActivity(ConfirmOrderActivity.class);
            ActivityStack.finishActivity(SingleOrderActivity.class);
            ActivityStack.finishActivity(CollageDetailsActivity.class);
            ActivityStack.finishActivity(InvoiceDetailsActivity.class);
        } else {
            balancePayGet.out_trade_no = getIntent().getStringExtra("orderNumber");
        }
        // Type "0" is sent with this request; its result only sets passType.
        rechargeTypePost.type = "0";
        rechargeTypePost.execute();
    }

    /**
     * 支付总设置
     */
    private void sysSet() {
        new NewSysSetPost(new AsyCallBack<NewSysSetBean>() {
            @Override
            public void onSuccess(String toast, int type, NewSysSetBean bean) throws Exception {
                // Each flag hides or shows exactly one row: "1" shows it and any other value hides
                // it. The balance, bank, fingerprint and face rows are not touched here. A null
                // flag would throw inside onSuccess.
                NewSysSetBean.DataBean data = bean.data;
                android.util.Log.e("PayFlow", "[ShouYin] sysSet onSuccess ys_wx=" + data.ys_wx
                        + ", ys_ali=" + data.ys_ali + ", fy_wx=" + data.fy_wx + ", fy_ali=" + data.fy_ali);
                wechatLayout.setVisibility(data.ys_wx.equals("1") ? View.VISIBLE : View.GONE);
                aliLayout.setVisibility(data.ys_ali.equals("1") ? View.VISIBLE : View.GONE);
                fy_wx_layout.setVisibility(data.fy_wx.equals("1") ? View.VISIBLE : View.GONE);//富友微信
                fy_ali_layout.setVisibility(data.fy_ali.equals("1") ? View.VISIBLE : View.GONE);//富友支付宝
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                android.util.Log.e("PayFlow", "[ShouYin] sysSet onFail toast=" + toast + ", type=" + type);
                // A failed settings request leaves all rows as laid out and only shows the server
                // message.
                ToastUtils.showShort(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {

            }
        }).execute(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases this activity from the event bus. Dismissing a visible keyboard
        // dialog stops it from outliving its window.
        EventBus.getDefault().unregister(this);
        if (keyboardDialog != null && keyboardDialog.isShowing()) {
            keyboardDialog.dismiss();
        }
    }

    /**
     * Any SecurityType event marks the pay password as present, so the next KeyboardDialog is
     * built with "1".
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType event) {
        passType = "1";
    }

    /**
     * Called only when balancePayGet returns code 0 (balance, face or fingerprint payment). It
     * picks the next screen from comeType and ORDER_TYPE, using the ids carried in info.
     */
    public void paySuccess(Info info) {
        String orderType = getIntent().getStringExtra("ORDER_TYPE");
        android.util.Log.e("PayFlow", "[ShouYin] paySuccess comeType=" + comeType + ", ORDER_TYPE=" + orderType + ", out_trade_no=" + balancePayGet.out_trade_no);
        // Water-machine orders take precedence over all routing below and never post OrderItem
        // here.
        if (!android.text.TextUtils.isEmpty(payAttach) && payAttach.startsWith("water|")) {
            payFinishWaterMachine();
            return;
        }
        // For comeType "0", ORDER_TYPE must be non-null because a switch on a null String throws.
        // For example, "3" opens CutDetailsActivity with info.cut_activity_id and status false,
        // while any unlisted type such as "5" opens OrderSuccessActivity with the price and order
        // number.
        if (comeType.equals("0")) {
            switch (orderType) {
                case "2":
                    android.util.Log.e("PayFlow", "[ShouYin] paySuccess -> 拼团详情页 ORDER_TYPE=2");
                    startActivity(new Intent(context, CollageDetailsActivity.class).putExtra("integral_order_id", info.group_activity_attach_id));
                    break;
                case "3":
                    android.util.Log.e("PayFlow", "[ShouYin] paySuccess -> 砍价详情页 ORDER_TYPE=3");
                    startActivity(new Intent(context, CutDetailsActivity.class).putExtra("order_id", info.cut_activity_id).putExtra("status", false));
                    break;
                case "6":
                    android.util.Log.e("PayFlow", "[ShouYin] paySuccess -> 拼购详情页 ORDER_TYPE=6");
                    SpellOrderDetActivity.start(info.merge_activity_attach_id);
                    break;
                case "7":
                    android.util.Log.e("PayFlow", "[ShouYin] paySuccess -> 发票成功页 ORDER_TYPE=7");
                    startActivity(new Intent(context, InvoiceSuccessActivity.class));
                    break;
                default:
                    android.util.Log.e("PayFlow", "[ShouYin] paySuccess -> 通用订单成功页 ORDER_TYPE=" + orderType);
                    startActivity(new Intent(context, OrderSuccessActivity.class)
                            .putExtra("goods_type", getIntent().getStringExtra("goods_type"))
                            .putExtra("money", price)
                            .putExtra("out_trade_no", balancePayGet.out_trade_no)
                    );
                    break;
            }
            // After the detail page is launched, listeners get OrderItem, setBroad(2) is sent, and
            // this screen closes. balancePayGet has already sent setBroad(1) before calling here.
            EventBus.getDefault().post(new OrderItem());
            setBroad(2);
            finish();
        } else {
            // Non-"0" callers get no success page; they are only notified through OrderItem before
            // the screen closes.
            EventBus.getDefault().post(new OrderItem());
            finish();
        }
    }


    /**
     * Codes stored in pay_method: 1 balance, 2 WeChat, 3 Alipay, 4 face, 5 fingerprint, 6 bank, 10
     * fy WeChat, 20 fy Alipay. goToPay and getPayTypeText branch on these same numbers.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.syt_pay_wechat_layout:// 微信支付
                pay_method = 2;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(true);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(false);
                break;
            case R.id.syt_pay_ali_layout:// 支付宝支付
                pay_method = 3;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(true);
                bankCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(false);
                break;
            case R.id.fy_wechat_layout:// 富友微信
                pay_method = 10;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(true);
                aliHFCheckbox.setChecked(false);
                break;
            case R.id.fy_ali_layout:// 富友支付宝
                pay_method = 20;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(true);
                break;
            case R.id.syt_pay_bank_layout:// 银行卡支付
                pay_method = 6;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(true);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(false);
                break;
            case R.id.syt_pay_balance_account_layout://余额支付
                pay_method = 1;
                balanceCheckbox.setChecked(true);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(false);
                break;
            // Choosing fingerprint starts the fingerprint flow right away, without waiting for the
            // pay button. supportFingerprint shows its own toast when it returns false.
            case R.id.syt_pay_balance_fingerprint_layout://指纹支付
                pay_method = 5;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(false);

                if (supportFingerprint()) {
                    initKey();
                    initCipher();
                }
                break;
            // Face selection also acts immediately. With no enrolled face, it toasts, sends the
            // user to SecurityActivity and returns with pay_method still 4. Otherwise it starts
            // recognition with request code 100, which onActivityResult completes.
            case R.id.syt_pay_balance_face_layout://人脸支付
                pay_method = 4;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(false);
                int faceNumber = FaceServer.getInstance().getFaceNumber(this);
                if (faceNumber == 0) {
                    UtilToast.show("您还未注册人脸");
                    startVerifyActivity(SecurityActivity.class);
                    return;
                }
                startActivityForResult(new Intent(this, RegisterAndRecognizeActivity.class)
                        .putExtra("phone", "")
                        .putExtra("type", "3"), 100);
                break;
            case R.id.syt_bottom_price:// 支付
                // A tap rejected by Utils.notFastClick does nothing, so repeated taps cannot start
                // two payments.
                if (!Utils.notFastClick()) return;

                android.util.Log.e("isOpenHuiFu", "pay_method = " + pay_method);
                // pay_method starts at 1, so pressing pay without touching any row takes the
                // balance path.
                if (pay_method < 1) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                // 饮水机支付：直接跳转支付，不需要检查订单状态
                if (!android.text.TextUtils.isEmpty(payAttach) && payAttach.startsWith("water|")) {
                    // Water-machine orders skip the server status check and go straight to the
                    // selected channel.
                    goToPay();
                    return;
                }
                // All other orders reach goToPay only if checkOrderStatus receives code 0.
                checkOrderStatus();
                break;
        }
    }

    //判断是否能支付
    public void checkOrderStatus() {
        // Server codes decide the outcome. Code 0 pays, -101 shows a dialog whose two buttons both
        // close this screen, and -1 toasts, notifies OrderItem listeners and closes. Any other
        // code is only logged, leaving the user on this screen.
        GetOrderStatus getOrderStatus = new GetOrderStatus(new AsyCallBack<BaseModel>() {
            @Override
            public void onSuccess(String toast, int type, BaseModel baseModle) throws Exception {
                super.onSuccess(toast, type, baseModle);
                android.util.Log.e("PayFlow", "[ShouYin] checkOrderStatus onSuccess code=" + baseModle.code + ", message=" + baseModle.message);
                switch (baseModle.code) {
                    case 0:
                        android.util.Log.e("PayFlow", "[ShouYin] checkOrderStatus -> goToPay()");
                        goToPay();
                        break;
                    case -101://如果code为-101，则退出支付
                        android.util.Log.e("PayFlow", "[ShouYin] checkOrderStatus 订单异常(code=-101), message=" + baseModle.message);
                        new MyStyleDialog(ShouYinActivity.this, baseModle.message, "", "取消", "确认") {
                            @Override
                            protected void onCancel() {
                                finish();
                            }

                            @Override
                            protected void OnConfirm() {
                                finish();
                            }
                        }.show();
                        break;
                    case -1://订单不可支付
                        android.util.Log.e("PayFlow", "[ShouYin] checkOrderStatus 订单不可支付(code=-1), message=" + baseModle.message);
                        ToastUtils.showShort(baseModle.message);
                        EventBus.getDefault().post(new OrderItem());
                        finish();
                        break;
                    default:
                        android.util.Log.e("PayFlow", "[ShouYin] checkOrderStatus 未处理的code=" + baseModle.code);
                        break;
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                android.util.Log.e("PayFlow", "[ShouYin] checkOrderStatus onFail toast=" + toast + ", type=" + type);
                ToastUtils.showShort(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                Http.getInstance().show();
            }
        });
        // The request carries the order number from the extras, the displayed total, and type "1",
        // which identifies the cashier screen.
        getOrderStatus.number = getIntent().getStringExtra("orderNumber");
        getOrderStatus.price = price;
        getOrderStatus.type = "1";//收银台传1
        android.util.Log.e("PayFlow", "[ShouYin] checkOrderStatus 请求 number=" + getOrderStatus.number + ", price=" + price);
        getOrderStatus.execute();
        Http.getInstance().show();
    }

    /**
     * 去支付
     */
    private final BalancePayGet balancePayGet = new BalancePayGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // One request object serves balance, face and fingerprint payments. Its out_trade_no,
            // pay_password and is_face fields persist between executions, and nothing here resets
            // is_face after a face or fingerprint attempt.
            android.util.Log.e("PayFlow", "[ShouYin] 余额支付 onSuccess code=" + info.code + ", message=" + info.message + ", out_trade_no=" + balancePayGet.out_trade_no);
            ToastUtils.showShort(info.message);
            // Only code 0 counts as paid. setBroad(1) goes out before paySuccess routes onward.
            // Code -3 and every other code dismiss the keyboard and clear the typed password, so
            // the next attempt starts empty; the server message is toasted in every case.
            if (info.code == 0) {
                setBroad(1);
                paySuccess(info);
            } else if (info.code == -3) {//清空密码，重新输入
                if (keyboardDialog != null) {
                    keyboardDialog.dismiss();
                    keyboardDialog.clearPassWord();
                }
            } else {
                if (keyboardDialog != null) {
                    keyboardDialog.dismiss();
                    keyboardDialog.clearPassWord();
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            android.util.Log.e("PayFlow", "[ShouYin] 余额支付 onFail toast=" + toast + ", type=" + type);
            // Network or server failures get a longer toast and the same dismiss-and-clear
            // handling as a rejected password.
            ToastUtils.showLong(toast);
            if (keyboardDialog != null) {
                keyboardDialog.dismiss();
                keyboardDialog.clearPassWord();
            }
        }
    });

    /**
     * 判断支付密码是否设置
     */
    public RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        // If balance payment starts before this response arrives, KeyboardDialog receives passType
        // as it stood at that moment, possibly null.
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {
            passType = info.has_pay_password;
        }
    });

    /**
     * 支付方式
     */
    private int pay_method = 1;
    /**
     * Empty or null means an ordinary order. A non-empty value replaces the default attach on
     * every channel, and the prefix "water|" switches completion to payFinishWaterMachine.
     */
    private String payAttach;// 饮水机等外部传入的attach

    /**
     * Dispatches on pay_method. A value with no branch here is only logged.
     */
    private void goToPay() {
        android.util.Log.e("PayFlow", "[ShouYin] goToPay pay_method=" + pay_method + ", price=" + price + ", orderNumber=" + balancePayGet.out_trade_no);
        if (pay_method == 1) {//余额支付
            android.util.Log.e("PayFlow", "[ShouYin] goToPay -> 余额支付(pay_method=1) out_trade_no=" + balancePayGet.out_trade_no);
            ToastUtils.showShort("余额支付");
            // Each press builds a new dialog with passType, comeType and price. When input
            // finishes, the password is stored on balancePayGet and the request is executed;
            // cancelling only logs.
            keyboardDialog = new KeyboardDialog(context, passType, comeType, price);
            keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String psw) {
                    android.util.Log.e("PayFlow", "[ShouYin] 余额支付 输入密码完毕, 准备提交 out_trade_no=" + balancePayGet.out_trade_no);
                    balancePayGet.pay_password = psw;
                    balancePayGet.execute();
                }

                @Override
                public void cancel() {
                    android.util.Log.e("PayFlow", "[ShouYin] 余额支付 用户取消输入密码");
                }

                @Override
                public void dismiss() {

                }
            }).show();
        } else if (pay_method == 2) {//微信支付
            android.util.Log.e("PayFlow", "[ShouYin] goToPay -> 微信支付(pay_method=2) orderNumber=" + balancePayGet.out_trade_no
                    + ", price分=" + ((int) (Double.valueOf(price) * 100))
                    + ", attach=" + (android.text.TextUtils.isEmpty(payAttach) ? "pay|1" : payAttach));
            // Static fields hand the order context to WXPayEntryActivity, which handles the WeChat
            // result after control leaves this screen. They must be set before pay is called.
            WXPayEntryActivity.price = price;
            WXPayEntryActivity.payType = getIntent().getStringExtra("ORDER_TYPE");
            WXPayEntryActivity.goods_type = getIntent().getStringExtra("goods_type");
            WXPayEntryActivity.out_trade_no = balancePayGet.out_trade_no;
            WXPayEntryActivity.payAttach = payAttach;
            WXPayEntryActivity.waterEquipCode = getIntent().getStringExtra("water_equip_code");
            WXPayEntryActivity.waterTdh = getIntent().getStringExtra("water_tdh");
            WXPayEntryActivity.waterFeeTitle = getIntent().getStringExtra("water_fee_title");
            // Ordinary orders send "pay|1" as attach; water orders send their own attach.
            String attach = !android.text.TextUtils.isEmpty(payAttach) ? payAttach : "pay|1";
            // The amount goes out in fen, rounded half up. For example, "12.34" becomes 1234 and
            // "0.015" becomes 2. BigDecimal.valueOf takes the double's shortest decimal form, so
            // 12.34 is not distorted into 1233.
            BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付",
                    attach,
                    balancePayGet.out_trade_no,
                    BigDecimal.valueOf(Double.parseDouble(price)).multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).intValue() + "");
        } else if (pay_method == 3) {//支付宝支付
            android.util.Log.e("PayFlow", "[ShouYin] goToPay -> 支付宝支付(pay_method=3) orderNumber=" + balancePayGet.out_trade_no
                    + ", price=" + price
                    + ", attach=" + (android.text.TextUtils.isEmpty(payAttach) ? "pay|1" : payAttach));
            // Unlike WeChat, Alipay receives the yuan string unchanged. Only onPaySuccess
            // continues the flow, through payFinish; onPayEnd does nothing.
            final String attach = !android.text.TextUtils.isEmpty(payAttach) ? payAttach : "pay|1";
            new ALiPayAction(this, "https://pay.example/v2.0/ali/notifyurl") {
                @Override
                protected void onPaySuccess() {
                    android.util.Log.e("PayFlow", "[ShouYin] ALiPayAction onPaySuccess");
                    payFinish();
                }

                @Override
                protected void onPayEnd() {

                }
            }.pay(getResources().getString(R.string.app_name) + "支付",
                    attach,
                    balancePayGet.out_trade_no,
                    price);
        } else if (pay_method == 4) {//人脸支付
            // Reached only when pay is pressed with face still selected. Here an empty face store
            // only toasts and does not redirect to SecurityActivity as the row tap does.
            android.util.Log.e("PayFlow", "[ShouYin] goToPay -> 人脸支付(pay_method=4)");
            int faceNumber = FaceServer.getInstance().getFaceNumber(this);
            if (faceNumber == 0) {
                UtilToast.show("您还未注册人脸");
                return;
            }
            startActivityForResult(new Intent(this, RegisterAndRecognizeActivity.class)
                    .putExtra("phone", "")
                    .putExtra("type", "3"), 100);
        } else if (pay_method == 5) {//指纹支付
            android.util.Log.e("PayFlow", "[ShouYin] goToPay -> 指纹支付(pay_method=5)");
            if (supportFingerprint()) {
                initKey();
                initCipher();
            }
        } else if (pay_method == 10) {//富友微信
            // The fy channels first ask the server for a jump path, then open the wallet and wait
            // for the user to confirm in showPayDialog.
            android.util.Log.e("PayFlow", "[ShouYin] goToPay -> 富友微信(pay_method=10) order_number=" + balancePayGet.out_trade_no);
            getWXQRCode(balancePayGet.out_trade_no);
        } else if (pay_method == 20) {//富友支付宝
            android.util.Log.e("PayFlow", "[ShouYin] goToPay -> 富友支付宝(pay_method=20) order_number=" + balancePayGet.out_trade_no);
            getALiQRCode(balancePayGet.out_trade_no);
        } else {
            android.util.Log.e("PayFlow", "[ShouYin] goToPay 未处理的pay_method=" + pay_method);
        }
    }


    // 富友微信
    private String attach = "";

    /**
     * The attach is kept in a field because QueryPayStatus must send the same value later. Its
     * default is "pay|1|" plus the uid, for example uid 42 gives "pay|1|42", which differs from
     * the "pay|1" used by the SDK channels.
     */
    private void getWXQRCode(String orderNumber) {
        android.util.Log.e("PayFlow", "[ShouYin] getWXQRCode 请求 order_number=" + orderNumber + ", price=" + price);
        HuiFuNumberPost huiFuNumberPost = new HuiFuNumberPost(new AsyCallBack<HuiFuNumberPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object all, HuiFuNumberPost.Info info) throws Exception {
                android.util.Log.e("PayFlow", "[ShouYin] getWXQRCode onSuccess code=" + info.code
                        + ", wx_to_path=" + (info.result != null && info.result.data != null ? info.result.data.wx_to_path : "null"));
                // Proceeds only with code 0 and a non-null wx_to_path. wx_to_type then chooses how
                // fyWXRecharge opens it.
                if (info.code == 0 && info.result.data.wx_to_path != null) {
                    fyWXRecharge(info.result.data.wx_to_path, info.result.data.wx_to_type);
                } else {
                    android.util.Log.e("PayFlow", "[ShouYin] getWXQRCode 失败 toast=" + toast);
                    UtilToast.show(toast);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                android.util.Log.e("PayFlow", "[ShouYin] getWXQRCode onFail toast=" + toast + ", type=" + type);
                UtilToast.show(toast);
            }
        });
        // pay_type "1" requests a WeChat path ("2" requests Alipay in getALiQRCode). price is sent
        // in yuan; the cent figure is computed only for the log.
        huiFuNumberPost.pay_type = "1";
        huiFuNumberPost.price = price;
        huiFuNumberPost.body = "购买商品";
        String uid = BaseApplication.basePreferences.readUid();
        android.util.Log.e("isOpenHuiFu", "price =" + new BigDecimal(price).multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).intValue());
        attach = android.text.TextUtils.isEmpty(payAttach) ? "pay|1|" + uid : payAttach;
        huiFuNumberPost.attach = attach;
        huiFuNumberPost.order_number = orderNumber;
        huiFuNumberPost.execute(this);
    }

    /**
     * WeChat must be installed. Type 1 launches the mini program at wx_to_path through the open
     * SDK, type 2 opens wx_to_path as a URI, and any other type opens nothing but still shows the
     * confirmation dialog.
     */
    private void fyWXRecharge(String wx_to_path, int type) {
        boolean checkWeiXinInstalled = Utils.isWeiXinAvailable(this);
        if (checkWeiXinInstalled) {
            if (type == 1) {
                String appId = "YOUR_WX_APP_ID";  // 填应用AppId
                IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
                api.registerApp(appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                String uid = BaseApplication.basePreferences.readUid();
                req.path = wx_to_path;  //拉起小程序页面的可带参路径
                // Recomputes the same attach as getWXQRCode, so QueryPayStatus sees a consistent
                // value.
                attach = android.text.TextUtils.isEmpty(payAttach) ? "pay|1|" + uid : payAttach;
                req.userName = "YOUR_MINI_PROGRAM_ID"; //拉起的小程序的username
                // 可选打开 开发版，体验版和正式版
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            } else if (type == 2) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wx_to_path));
                startActivity(intent);
            }
            // The payment happens outside the app, so the user must come back and confirm before
            // the status is queried.
            showPayDialog();
        } else {
            Toast.makeText(this, "您未安装微信，请安装后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    //富友支付宝
    private void getALiQRCode(String orderNumber) {
        android.util.Log.e("PayFlow", "[ShouYin] getALiQRCode 请求 order_number=" + orderNumber + ", price=" + price);
        HuiFuNumberPost huiFuNumberPost = new HuiFuNumberPost(new AsyCallBack<HuiFuNumberPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object all, HuiFuNumberPost.Info info) throws Exception {
                android.util.Log.e("PayFlow", "[ShouYin] getALiQRCode onSuccess code=" + info.code
                        + ", ali_to_path=" + (info.result != null && info.result.data != null ? info.result.data.ali_to_path : "null"));
                if (info.code == 0 && info.result.data.ali_to_path != null) {
                    fyALiRecharge(info.result.data.ali_to_path);
                } else {
                    android.util.Log.e("PayFlow", "[ShouYin] getALiQRCode 失败 toast=" + toast);
                    UtilToast.show(toast);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                android.util.Log.e("PayFlow", "[ShouYin] getALiQRCode onFail toast=" + toast + ", type=" + type);
                UtilToast.show(toast);
            }
        });
        huiFuNumberPost.pay_type = "2";
        huiFuNumberPost.price = price;
        huiFuNumberPost.body = "购买商品";
        String uid = BaseApplication.basePreferences.readUid();

        android.util.Log.e("isOpenHuiFu", "price =" + new BigDecimal(price).multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).intValue());
        attach = android.text.TextUtils.isEmpty(payAttach) ? "pay|1|" + uid : payAttach;
        huiFuNumberPost.attach = attach;
        huiFuNumberPost.order_number = orderNumber;
        huiFuNumberPost.execute(this);
    }


    /**
     * Opens the returned path as a URI only when Alipay is installed, then waits for manual
     * confirmation; without Alipay it only toasts.
     */
    private void fyALiRecharge(String ali_to_path) {
        boolean checkAliPayInstalled = Utils.checkAliPayInstalled(this);
        if (checkAliPayInstalled) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ali_to_path));
            startActivity(intent);
            showPayDialog();
        } else {
            Toast.makeText(this, "您未安装支付宝，请安装后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * "Unpaid" dismisses the dialog and closes the screen, while "paid" queries the server.
     * Touches outside the dialog are ignored so the user must choose.
     */
    private void showPayDialog() {
        MyStyleDialog dialog = new MyStyleDialog(this, "提示", "如果您已支付成功,请点击我已支付。", "未支付", "我已支付") {
            @Override
            protected void onCancel() {
                dismiss();
                finish();
            }

            @Override
            protected void OnConfirm() {
                QueryPayStatus();
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                return false;
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Any onSuccess counts as paid and leads to payFinish; onFail only toasts the message. The
     * query uses the same order number and attach sent when the path was requested.
     */
    private void QueryPayStatus() {
        android.util.Log.e("PayFlow", "[ShouYin] QueryPayStatus 请求 order_number=" + balancePayGet.out_trade_no + ", attach=" + attach);
        QueryPayStatusPost queryPayStatusPost = new QueryPayStatusPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object all, String info) throws Exception {
                android.util.Log.e("PayFlow", "[ShouYin] QueryPayStatus onSuccess toast=" + toast);
                UtilToast.show("支付成功");
                payFinish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                android.util.Log.e("PayFlow", "[ShouYin] QueryPayStatus onFail toast=" + toast + ", type=" + type);
                UtilToast.show(toast);
            }
        });
        queryPayStatusPost.order_number = balancePayGet.out_trade_no;
        queryPayStatusPost.attach = attach;
        queryPayStatusPost.execute(this);
    }

    /**
     * Completion for Alipay SDK and fy payments. Water orders divert first; others route by
     * ORDER_TYPE, which must be non-null for the switch.
     */
    private void payFinish() {
        String orderType = getIntent().getStringExtra("ORDER_TYPE");
        android.util.Log.e("PayFlow", "[ShouYin] payFinish ORDER_TYPE=" + orderType + ", out_trade_no=" + balancePayGet.out_trade_no);
        if (!android.text.TextUtils.isEmpty(payAttach) && payAttach.startsWith("water|")) {
            payFinishWaterMachine();
            return;
        }
        // groupAttachIdPost needs the order number before executing. execute(0) for "2" and
        // execute(1) for "3" match the type 0 and type 1 branches in its callback, which also
        // closes this screen.
        groupAttachIdPost.out_trade_no = balancePayGet.out_trade_no;
        switch (orderType) {
            case "2":
                android.util.Log.e("PayFlow", "[ShouYin] payFinish -> 拼团成功页");
                groupAttachIdPost.execute(0);
                break;
            case "3":
                android.util.Log.e("PayFlow", "[ShouYin] payFinish -> 砍价成功页");
                groupAttachIdPost.execute(1);
                break;
            case "7":
                android.util.Log.e("PayFlow", "[ShouYin] payFinish -> 发票成功页");
                startActivity(new Intent(context, InvoiceSuccessActivity.class));
                break;
            default:
                android.util.Log.e("PayFlow", "[ShouYin] payFinish -> 通用订单成功页");
                startActivity(new Intent(context, OrderSuccessActivity.class)
                        .putExtra("goods_type", getIntent().getStringExtra("goods_type"))
                        .putExtra("money", price)
                        .putExtra("out_trade_no", balancePayGet.out_trade_no));
                finish();
                break;
        }
    }

    /**
     * 饮水机支付完成后下单
     */
    private void payFinishWaterMachine() {
        // Runs after payment on any channel for a water order. Success or failure of placeOrder
        // both lead to the result page, told apart by the place_success extra.
        final String orderNo = balancePayGet.out_trade_no;
        String equipCode = getIntent().getStringExtra("water_equip_code");
        String tdh = getIntent().getStringExtra("water_tdh");
        // Without a tdh extra, "1" is sent.
        if (android.text.TextUtils.isEmpty(tdh)) tdh = "1";
        int amountFen = 0;
        try {
            // Converts yuan to fen, for example "3.5" to 350. A price that cannot be parsed leaves
            // amountFen at 0 instead of throwing.
            amountFen = BigDecimal.valueOf(Double.parseDouble(price)).multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).intValue();
        } catch (Exception ignore) {
        }
        android.util.Log.e("PayFlow", "[ShouYin] payFinishWaterMachine orderNo=" + orderNo
                + ", equipCode=" + equipCode
                + ", tdh=" + tdh
                + ", amount=" + amountFen);
        final String attach = payAttach;
        WaterMachineApi.placeOrder(orderNo, equipCode, amountFen, tdh, attach, new WaterMachineApi.ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                android.util.Log.e("PayFlow", "[ShouYin] placeOrder success: " + msg);
                goWaterMachineSuccess(orderNo, true, msg);
            }

            @Override
            public void onFail(String msg) {
                android.util.Log.e("PayFlow", "[ShouYin] placeOrder fail: " + msg);
                goWaterMachineSuccess(orderNo, false, msg);
            }
        });
    }

    /**
     * Stamps the current local time, fixes quantity at "1", and uses price for both the unit and
     * total amounts. A null message becomes "" before the screen closes.
     */
    private void goWaterMachineSuccess(String orderNo, boolean placeSuccess, String placeMessage) {
        String finishTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        startActivity(new Intent(context, WaterMachinePaySuccessActivity.class)
                .putExtra("pay_price", price)
                .putExtra("billing_standard", getIntent().getStringExtra("water_fee_title"))
                .putExtra("quantity", "1")
                .putExtra("total_amount", price)
                .putExtra("pay_type", getPayTypeText())
                .putExtra("order_number", orderNo)
                .putExtra("finish_time", finishTime)
                .putExtra("place_success", placeSuccess)
                .putExtra("place_message", placeMessage == null ? "" : placeMessage));
        finish();
    }

    /**
     * Direct and fy variants of a wallet share one label. Face (4), fingerprint (5) and bank (6)
     * map to an empty string.
     */
    private String getPayTypeText() {
        switch (pay_method) {
            case 1:
                return "余额支付";
            case 3:
            case 20:
                return "支付宝支付";
            case 2:
            case 10:
                return "微信支付";
            default:
                return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the face-recognition launch, and result code 200 is taken as a verified
        // face. The balance request is then sent with is_face "1" and whatever pay_password it
        // already holds.
        if (requestCode == 100 && resultCode == 200) {
            balancePayGet.is_face = "1";
            balancePayGet.execute(true);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. Leaving always goes
        // through Affirm2Dialog, whose confirm dismisses any keyboard dialog first.
        new Affirm2Dialog(this, startTimeMills) {
            @Override
            public void onAffirm() {
                if (keyboardDialog != null && keyboardDialog.isShowing()) {
                    keyboardDialog.dismiss();
                }
                finish();
            }
        }.show();
    }

    @Override
    public void onBack(final View view) {
        // The title-bar back button gets the same confirmation as the hardware back key.
        new Affirm2Dialog(this, startTimeMills) {
            @Override
            public void onAffirm() {
                if (keyboardDialog != null && keyboardDialog.isShowing()) {
                    keyboardDialog.dismiss();
                }
                finish();
            }
        }.show();
    }


    /**
     * 初始化指纹支付
     */
    private void initKey() {
        try {
            // Creates an AES key for CBC with PKCS7 padding that requires user authentication, so
            // the cipher built from it is usable only after a fingerprint check. Any failure is
            // rethrown as a RuntimeException out of the click or pay handler.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded before it is used; it takes no input
            // stream.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    DEFAULT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7);

            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void initCipher() {
        try {
            // The transformation must match the block mode and padding the key was generated with,
            // or init fails. This method needs initKey to have assigned keyStore.
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME,
                    null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            showFingerPrintDialog(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void showFingerPrintDialog(Cipher cipher) {
        // The fragment receives the cipher before it is shown under the tag "fingerprint".
        FingerprintDialogPayFragment fragment = new FingerprintDialogPayFragment();
        fragment.setCipher(cipher);
        fragment.show(getSupportFragmentManager(), "fingerprint");
    }

    /**
     * Completes a fingerprint payment by reusing the balance request with is_face "1".
     * pay_password is not changed here.
     */
    public void onAuthenticated() {
        balancePayGet.is_face = "1";
        balancePayGet.execute();
    }

    @TargetApi(23)
    public boolean supportFingerprint() {
        if (Build.VERSION.SDK_INT < 23) {
            Toast.makeText(this, "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else {
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            if (!fingerprintManager.isHardwareDetected()) {
                Toast.makeText(this, "您的手机不支持指纹功能", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!keyguardManager.isKeyguardSecure()) {
                Toast.makeText(this, "您还未设置锁屏，请先设置锁屏并添加一个指纹", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(this, "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * 拼团/砍价支付成功后跳转
     */
    private final PayGroupAttachIdPost groupAttachIdPost = new PayGroupAttachIdPost(new AsyCallBack<GroupAttachId>() {
        @Override
        public void onSuccess(String toast, int type, GroupAttachId groupAttachId) throws Exception {
            // Type 0 opens group details with group_activity_attach_id, and type 1 opens cut
            // details with cut_activity_id. Any other type opens nothing.
            if (type == 0) {
                ShouYinActivity.this.startActivity(new Intent(ShouYinActivity.this.context, CollageDetailsActivity.class).putExtra("integral_order_id", groupAttachId.data.group_activity_attach_id));
            } else if (type == 1) {
                ShouYinActivity.this.startActivity(new Intent(ShouYinActivity.this.context, CutDetailsActivity.class).putExtra("order_id", groupAttachId.data.cut_activity_id).putExtra("status", false));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // If the id lookup fails, the user still gets the generic order-success page for this
            // order.
            ShouYinActivity.this.startActivity(new Intent(ShouYinActivity.this.context, OrderSuccessActivity.class)
                    .putExtra("goods_type", ShouYinActivity.this.getIntent().getStringExtra("goods_type"))
                    .putExtra("money", ShouYinActivity.this.price)
                    .putExtra("out_trade_no", ShouYinActivity.this.balancePayGet.out_trade_no));
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Whatever the lookup's outcome, this closes the screen.
            ShouYinActivity.this.finish();
        }
    });

    /**
     * "0" means the order came from an order-building flow: those screens are closed on entry and
     * balance success opens a detail page. Other values only notify OrderItem listeners and close.
     */
    public String comeType = "0";

}
