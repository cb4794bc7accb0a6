/*
 * Lets the user pay an order whose id and amount come from the fragment arguments, choosing
 * between a password payment (PayWay.FXPAY) and the two options in rgPayWay. onInitFinish reads
 * the arguments and wires the radio listeners that keep payWay in step with the checked button,
 * and onClick then branches on payWay. FXPAY opens a KeyboardDialog whose finished input fills the
 * shared fxPayPasswordPost and executes it. The other ways ask ApiRequest.attachPay for a prepay
 * signature and hand it to WXPayEntryActivity.sendPay. On success either path posts a JSCallbean
 * carrying the order id on the default EventBus and finishes the page.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.FXPayPasswordPost;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.wxapi.WXPayEntryActivity;
import com.lc.fxmedia2.beans.JSCallbean;
import com.lc.fxmedia2.beans.PrePayBean;
import com.lc.fxmedia2.enums.EventBusType;
import com.lc.fxmedia2.enums.PayWay;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.miretix.utils.EventBusMsg;
import com.miretix.utils.ToastUtil;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.StyleTextView;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CashierDeskFrag extends BaseFragment {
    private AppBarLayout ablActionBar;
    private StyleTextView stvMoney;
    private ConstraintLayout clFxPay;
    private RadioButton rbFxPayHelper;
    private RadioButton rbFxPay;
    private RadioGroup rgPayWay;

    /**
     * The order id from the arguments; it is sent with every payment request and copied into the
     * JSCallbean posted on success.
     */
    private int id;
    private String money;
    /**
     * Null until the user picks a way or "from" is "H5balance"; onClick refuses to pay while it is
     * null.
     */
    private PayWay payWay;
    private String from;
    public KeyboardDialog keyboardDialog;  //身份确认弹出框
    /**
     * One request object serves every password attempt; showPayKey overwrites its password, amount
     * and order id fields before each execute.
     */
    private FXPayPasswordPost fxPayPasswordPost = new FXPayPasswordPost(new AsyCallBack<BaseModel>() {

        @Override
        public void onSuccess(String toast, int type, BaseModel info) throws Exception {
            ToastUtils.showShort(info.message);
            // Code 0 is success. Any other code keeps the page open and clears the dialog's
            // entered password so it can be typed again. keyboardDialog is set here because
            // execute is only called from that dialog's input callback.
            if (info.code == 0) {
                Logger.t("nan").e("支付成功");
                JSCallbean custom = new JSCallbean();
                custom.setProperty_order_id(id);

                //发送给付款成功
                EventBus.getDefault().post(custom);

                finish();
            } else {
                keyboardDialog.clearPassWord();
            }
        }


        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    @Override
    protected void onCreateUI(View mView, ViewGroup container, Bundle savedInstanceState) {
        ablActionBar = findViewById(R.id.abl_action_bar);
        stvMoney = findViewById(R.id.stv_money);
        clFxPay = findViewById(R.id.cl_fx_pay);
        rbFxPayHelper = findViewById(R.id.rb_fx_pay_helper);
        rbFxPay = findViewById(R.id.rb_fx_pay);
        rgPayWay = findViewById(R.id.rg_pay_way);

        setOnClickListener(R.id.tv_confirm_payment);


    }

    @Override
    protected void onInitFinish(View mView, Bundle savedInstanceState) {
        ablActionBar.setAppBarType(RouteModule.CASHIER_DESK);

        if (getArguments() != null) {
            id = getArguments().getInt("id");
            money = getArguments().getString("money");
            from = getArguments().getString("from");
            stvMoney.setStvTextFormatFill(money);
        }

        // Coming from "H5balance" fixes the way to FXPAY and hides the other options, so the user
        // cannot switch away from it.
        if ("H5balance".equals(from)) {
            payWay = PayWay.FXPAY;
            rbFxPayHelper.setChecked(true);
            rgPayWay.setVisibility(View.GONE);
        }

        rgPayWay.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            // rbFxPay's listener calls clearCheck(), which fires this callback with -1. Returning
            // here keeps payWay at FXPAY; otherwise it would be overwritten with ALIPAY and
            // rbFxPay unchecked again.
            if (checkedId == -1) {
                return;
            }
            // Picking a group option unchecks both FX radios; rbFxPay's own listener then passes
            // the unchecked state on to the helper radio.
            rbFxPay.setChecked(false);
            rbFxPayHelper.setChecked(false);
            payWay = checkedId == R.id.rb_wechat ? PayWay.WXPAY : PayWay.ALIPAY;
        });

        // rbFxPayHelper copies rbFxPay's checked state whether it turns on or off, but only
        // turning on sets FXPAY and clears the group.
        rbFxPay.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                payWay = PayWay.FXPAY;
                rgPayWay.clearCheck();
            }
            rbFxPayHelper.setChecked(isChecked);
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm_payment) {
            if (payWay == null) {
                ToastUtil.Toast(activity, "请选择支付方式");
                return;
            }
            if (payWay == PayWay.FXPAY) {
                showPayKey();
            } else {
                ApiRequest.attachPay(money, 1, id, payWay, new ApiRequest.Callback<PrePayBean>() {
                    @Override
                    public void onSuccess(String json, PrePayBean prePayBean) {
                        HashMap<String, String> params = new HashMap<>();
                        // The sign object of the attachPay response supplies the prepay id and
                        // nonce that sendPay is given.
                        params.put("prepayId", prePayBean.getSign().getPrepay_id());
                        params.put("nonceStr", prePayBean.getSign().getNonce_str());
                        WXPayEntryActivity.sendPay(params, resp -> {
                            // Only ERR_OK acts; any other result code leaves the page open with
                            // payWay unchanged.
                            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                                //关闭两方的支付密码框
                                EventBus.getDefault().post(new EventBusMsg(EventBusType.PAYMENT_VIEW_PHONE, 0));

                                JSCallbean custom = new JSCallbean();
                                custom.setProperty_order_id(id);

                                //发送付款成功
                                EventBus.getDefault().post(custom);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });

            }
        }
    }


    private void showPayKey() {
        // A dialog that is still showing is cleared and dismissed before a new one replaces the
        // reference, so a second tap does not leave the old dialog on screen.
        if (keyboardDialog != null && keyboardDialog.isShowing()) {
            keyboardDialog.clearPassWord();
            keyboardDialog.dismiss();
        }

        keyboardDialog = new KeyboardDialog(getActivity(), "1", "", money);
        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                fxPayPasswordPost.pay_password = psw;  //设置支付密码
                fxPayPasswordPost.total_fee = money;    //设置支付金额
                fxPayPasswordPost.property_order_id = id + "";    //设置物业订单号
                fxPayPasswordPost.execute(true);
            }

            @Override
            public void cancel() {

            }

            @Override
            public void dismiss() {

            }
        }).show();
    }

    @Override
    protected int getContentId() {
        return R.layout.frag_cashier_desk;
    }

    @Override
    protected void onShowChanged(boolean isShow) {

    }

}
