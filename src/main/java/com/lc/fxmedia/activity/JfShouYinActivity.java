/*
 * Cashier screen for paying an exchange order whose number and price come from intent extras.
 * Tapping a method layout sets pay_method and checks only the matching box. Tapping the pay button
 * passes a fast-click guard; checkOrderStatus then asks the server about the order, and on code 0
 * goToPay dispatches to WeChat, Alipay or balance payment according to pay_method. Balance payment
 * opens KeyboardDialog, and the password entered there is sent through balancePayIntGoodPost. The
 * activity registers with EventBus on layout init and unregisters in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BalancePayIntGoodPost;
import com.lc.fxmedia.conn.GetOrderStatus;
import com.lc.fxmedia.conn.RechargeTypePost;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.IntegralBean;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.pay.ALiPayAction;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.wxapi.WXPayEntryActivity;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银台
 */
public class JfShouYinActivity extends BaseActivity {
    LinearLayout accountLayout;
    CheckBox balanceCheckbox;

    LinearLayout wechatLayout;
    CheckBox wxCheckbox;

    LinearLayout aliLayout;
    CheckBox aliCheckbox;

    LinearLayout bankLayout;
    CheckBox bankCheckbox;

    TextView mSytTvPrice;
    TextView mSytBottomPrice;
    TextView mTitleName;
    LinearLayout faceLayout;
    LinearLayout fingerprintLayout;

    /**
     * Defaults to 1, so balance payment is used if the user taps pay without choosing a method.
     */
    private int pay_method = 1;// 支付方式：0为未选择，1为余额支付，2微信，3支付宝/银行卡，4人脸，5指纹

    public String order_number,price;

    public KeyboardDialog keyboardDialog;
    /**
     * Passed to KeyboardDialog. It is "1" until the RechargeTypePost reply replaces it with
     * has_pay_password, and a SecurityType event resets it to "1".
     */
    public String passType;
    public String goods_id;

    public RechargeTypePost rechargeTypePost=new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {
            passType = info.has_pay_password;
        }
    });

    /**
     * 获取余额支付回调接口
     */
    public BalancePayIntGoodPost balancePayIntGoodPost = new BalancePayIntGoodPost(new AsyCallBack<Info>() {//余额支付积分商品
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only code 0 triggers the follow-up steps; any other code just shows the server
            // message.
            if(info.code == 0){
                setBroad(1);
                // After posting IntegralBean(4), the password dialog is closed, ExchangeActivity
                // is finished through ActivityStack, and the points record page is opened.
                EventBus.getDefault().post(new IntegralBean(4));
                if(keyboardDialog!=null){
                    if(keyboardDialog.isShowing()){
                        keyboardDialog.dismiss();
                    }
                }
                ActivityStack.finishActivity(ExchangeActivity.class);
                startVerifyActivity(IntegralRecordActivity.class);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shouyintai);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.syt));
        // Registration happens here rather than in onCreate, and onDestroy unregisters it.
        EventBus.getDefault().register(this);

        order_number = getIntent().getStringExtra("order_number");
        price = getIntent().getStringExtra("price");
        // A missing "price" extra shows as "null元", and the WeChat amount conversion in goToPay
        // would then throw.
        mSytTvPrice.setText(price + "元");

        passType = "1";
        rechargeTypePost.type = "0";
        rechargeTypePost.execute();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType event) {
        //设置或修改了密保问题
        passType = "1";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void checkOrderStatus() {
        GetOrderStatus addIntegralDate = new GetOrderStatus(new AsyCallBack<BaseModel>() {
            @Override
            public void onSuccess(String toast, int type, BaseModel baseModle) throws Exception {
                super.onSuccess(toast, type, baseModle);
                // -1 means the order can no longer be paid: the message is shown, an OrderItem
                // event is posted and the cashier closes. 0 proceeds to payment; any other code
                // does nothing.
                switch (baseModle.code) {
                    case -1:
                        ToastUtils.showShort(baseModle.message);
                        EventBus.getDefault().post(new OrderItem());
                        finish();
                        break;
                    case 0:
                        goToPay();
                        break;
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        addIntegralDate.number = order_number;
        addIntegralDate.price = price;
        // The order number and price are sent with type "2" for this check.
        addIntegralDate.type = "2";
        addIntegralDate.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.syt_pay_ali_layout://支付宝
                pay_method = 3;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(true);
                bankCheckbox.setChecked(false);
                break;
            case R.id.syt_pay_bank_layout://银行卡
                pay_method = 3;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(true);
                break;
            case R.id.syt_pay_wechat_layout://微信支付
                pay_method = 2;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(true);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                break;
            case R.id.syt_pay_balance_account_layout://余额支付
                pay_method = 1;
                balanceCheckbox.setChecked(true);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                break;
            case R.id.syt_pay_balance_face_layout://人脸支付 (未开放)
                pay_method = 4;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                break;
            case R.id.syt_pay_balance_fingerprint_layout://指纹支付(未开放)
                pay_method = 5;
                balanceCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                break;
            case R.id.syt_bottom_price://立即支付
                // Repeated taps that Utils.notFastClick rejects are ignored, so the order status
                // check does not start again on a quick second tap.
                if (!Utils.notFastClick()) {
                    return;
                }

                if (pay_method < 1) {
                    ToastUtils.showShort("请选择支付方式");
                } else {
                    checkOrderStatus();
                }

                break;
        }
    }

    private void goToPay() {
        if (pay_method == 2) {//2微信
            // The order price and number are stored in static fields of WXPayEntryActivity before
            // the payment starts.
            WXPayEntryActivity.price = price;
            WXPayEntryActivity.out_trade_no = order_number;
            // The amount is sent in cents, rounded up: price "12.345" gives 1234.5, and CEILING
            // makes it 1235. A non-numeric price throws NumberFormatException. The attach string
            // is "exchange|1|" followed by the user id.
            BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付", "exchange|1|" + BaseApplication.basePreferences.readUid(), order_number, BigDecimal.valueOf(Double.valueOf(price)).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.CEILING).intValue() + "");
        } else if (pay_method == 3) {//3支付宝
            try {
                // The second argument is the server notify address. On success,
                // OrderSuccessActivity is opened with goods_type "0" and the paid price.
                new ALiPayAction(JfShouYinActivity.this, "https://m.shop.example/v2.0/ali/notifyurl") {
                    @Override
                    protected void onPaySuccess() {
                        startActivity(new Intent(JfShouYinActivity.this.context, OrderSuccessActivity.class)
                                .putExtra("goods_type", "0")
                                .putExtra("money", price));

                        setBroad(1);
                    }

                    @Override
                    protected void onPayEnd() {
                    }
                }.pay(getResources().getString(R.string.app_name) + "支付", "exchange|1|" + BaseApplication.basePreferences.readUid(), order_number, price);

            } catch (
                    Exception e) {
                // Any exception thrown while starting the Alipay payment is printed and swallowed,
                // so the user sees no error.
                e.printStackTrace();
            }

        } else if (pay_method == 1) {//1为余额支付
            // passType, "4" and the price are passed to the dialog; its finished input triggers
            // the balance payment request.
            keyboardDialog = new KeyboardDialog(context, passType, "4", price);
            keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String password) {
                    // The single balancePayIntGoodPost instance is reused, so its order number and
                    // password are overwritten on each attempt.
                    balancePayIntGoodPost.order_number = order_number;
                    balancePayIntGoodPost.pay_pass = password;
                    balancePayIntGoodPost.execute();
                }

                @Override
                public void cancel() {

                }

                @Override
                public void dismiss(){
                }
            });
            keyboardDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the password dialog first, then finishes ExchangeActivity through ActivityStack
        // along with this screen; super.onBackPressed is not called.
        if(keyboardDialog!=null){
            if(keyboardDialog.isShowing()){
                keyboardDialog.dismiss();
            }
        }
        ActivityStack.finishActivity(ExchangeActivity.class);
        finish();
    }
}
