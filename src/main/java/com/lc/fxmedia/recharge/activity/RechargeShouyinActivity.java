/*
 * Runs the checkout screen for a recharge order: the order number, price, code and product type
 * arrive as intent extras, and a server settings call decides which of the four payment options
 * are shown. Tapping an option records it in pay_type and checks only its own box. Tapping the
 * bottom button first runs a server-side pre-payment check, then goToPay dispatches on pay_type.
 * Direct WeChat and Alipay go through their SDK actions. The two "fy" routes fetch a redirect path
 * from the server, open WeChat or Alipay externally, and then rely on a dialog where the user
 * confirms before the order status is queried.
 */
package com.lc.fxmedia.recharge.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.HuiFuNumberPost;
import com.lc.fxmedia.conn.NewSysSetPost;
import com.lc.fxmedia.entity.NewSysSetBean;
import com.lc.fxmedia.pay.ALiPayAction;
import com.lc.fxmedia.recharge.api.PayAfterStatusPost;
import com.lc.fxmedia.recharge.api.PayFrontStatusPost;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RechargeShouyinActivity extends BaseActivity implements View.OnClickListener{
    private TextView sytTvPrice;
    private LinearLayout sytPayWechatLayout;
    private CheckBox sytPayWxCheckbox;
    private LinearLayout fyWechatLayout;
    private CheckBox fyWxCheckbox;
    private LinearLayout sytPayAliLayout;
    private CheckBox sytPayAliCheckbox;
    private LinearLayout fyAliLayout;
    private CheckBox fyAliCheckbox;
    /**
     * Empty until an option is tapped; onClick refuses to pay while it is empty, and its four
     * possible values "wx", "ali", "fy_wx" and "fy_ali" are exactly the cases handled in goToPay.
     */
    String pay_type = "";
    /**
     * The four order fields are filled once from intent extras in onAsyLayoutInit and then read by
     * every request and payment call below; a missing extra leaves the field null.
     */
    String order_number;
    String price;
    String code;
    String product_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through the base activity's asynchronous path, so view lookups and
        // intent reading happen in onAsyLayoutInit rather than here.
        setContentViewAsy(R.layout.activity_recharge_shouyin);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        // The settings request is started before the extras are read, but its callback only
        // toggles layout visibility, so it does not depend on the order fields.
        sysSet();
        order_number = getIntent().getStringExtra("order_number");
        price = getIntent().getStringExtra("price");
        code = getIntent().getStringExtra("code");
        product_type = getIntent().getStringExtra("product_type");
        sytTvPrice.setText("￥"+price);
        
        Log.e("PayFlow", "[RechargeShouYin] 进入充值收银台 order_number=" + order_number + ", price=" + price + ", code=" + code + ", product_type=" + product_type);
    }

    private void initView() {
        setTitleName("收银台");
        sytTvPrice = findViewById(R.id.syt_tv_price);
        sytPayWechatLayout = findViewById(R.id.syt_pay_wechat_layout);
        sytPayWxCheckbox = findViewById(R.id.syt_pay_wx_checkbox);
        sytPayWechatLayout.setOnClickListener(this);
        fyWechatLayout = findViewById(R.id.fy_wechat_layout);
        fyWxCheckbox = findViewById(R.id.fy_wx_checkbox);
        fyWechatLayout.setOnClickListener(this);
        sytPayAliLayout = findViewById(R.id.syt_pay_ali_layout);
        sytPayAliCheckbox = findViewById(R.id.syt_pay_ali_checkbox);
        sytPayAliLayout.setOnClickListener(this);
        fyAliLayout = findViewById(R.id.fy_ali_layout);
        fyAliCheckbox = findViewById(R.id.fy_ali_checkbox);
        fyAliLayout.setOnClickListener(this);
        // Despite its name, this view is the pay button; its click leads to checkPay.
        sytBottomPrice = findViewById(R.id.syt_bottom_price);
        sytBottomPrice.setOnClickListener(this);

    }
    private TextView sytBottomPrice;

    /**
     * 显示哪类支付方式
     */
    private void sysSet(){
        // Each flag is shown only when it equals "1"; any other value hides that payment option's
        // row.
        new NewSysSetPost(new AsyCallBack<NewSysSetBean>() {
            @Override
            public void onSuccess(String toast, int type, NewSysSetBean o) throws Exception {
                NewSysSetBean.DataBean data = o.data;
                Log.e("PayFlow", "[RechargeShouYin] sysSet ys_wx=" + data.ys_wx + ", ys_ali=" + data.ys_ali + ", fy_wx=" + data.fy_wx + ", fy_ali=" + data.fy_ali);
                sytPayWechatLayout.setVisibility(data.ys_wx.equals("1") ?View.VISIBLE:View.GONE);
                sytPayAliLayout.setVisibility(data.ys_ali.equals("1") ?View.VISIBLE:View.GONE);
                fyWechatLayout.setVisibility(data.fy_wx.equals("1") ?View.VISIBLE:View.GONE);
                fyAliLayout.setVisibility(data.fy_ali.equals("1") ?View.VISIBLE:View.GONE);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                Log.e("PayFlow", "[RechargeShouYin] sysSet onFail toast=" + toast);
                // On failure the four rows keep whatever visibility the layout gives them.
                ToastUtils.showShort(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {

            }
        }).execute(false);
    }
    private void checkPay() {
        // Pre-payment check: goToPay runs only from onSuccess, so no payment is started when the
        // server rejects the order at this stage; a failure only shows the server message.
        PayFrontStatusPost post = new PayFrontStatusPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String s) throws Exception {
                goToPay();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        post.code = code;
        post.order_number = order_number;
        post.price = price;
        post.product_type = product_type;
        post.execute(RechargeShouyinActivity.this);
    }
    private void goToPay() {
        switch (pay_type){
            case "wx"://微信
                // The WeChat result is delivered to WXPayEntryActivity rather than here, so the
                // order context is stored in its static fields before the payment request is sent.
                WXPayEntryActivity.price = price;
                WXPayEntryActivity.payType = "123";
                WXPayEntryActivity.goods_type = "0";
                WXPayEntryActivity.out_trade_no = order_number;
                // Attach text joins a fixed tag, the number 1 and the stored user id with "|".
                String weixin_desc = "life" + "|" + 1 + "|" + BaseApplication.basePreferences.readUid();

                BaseApplication.WXPayAction.pay(
                        getResources().getString(R.string.app_name) + "支付",//标题
                        weixin_desc,
                        order_number,
                        "" + new BigDecimal(price).multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).intValue()
                );
                break;
            case "ali"://支付宝
                // On Alipay SDK success the screen finishes at once via payFinish, without the
                // server status query the "fy" routes use.
                new ALiPayAction(RechargeShouyinActivity.this, "https://m.example/v2.0/ali/notifyurl") {
                    @Override
                    protected void onPaySuccess() {
                        payFinish();
                    }

                    @Override
                    protected void onPayEnd() {

                    }
                }.pay(
                        getResources().getString(R.string.app_name) + "支付",//标题
                        "life" + "|" + 1,
                        order_number,
                        price
                );
                break;
            case "fy_wx"://富友微信
                Log.e("isOpenHuiFu", "富友微信");
                getWXRCode(order_number);
                break;
            case "fy_ali"://富友支付宝
                Log.e("isOpenHuiFu","富友支付宝");
                getALiQRCode(order_number);
                break;
        }
    }
    /**
     * Asks the server for a WeChat redirect (pay_type "1"); it proceeds only when the response
     * code is 0 and wx_to_path is non-null, and otherwise shows the server's message.
     */
    private void getWXRCode(String order_number) {
        HuiFuNumberPost post = new HuiFuNumberPost(new AsyCallBack<HuiFuNumberPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, HuiFuNumberPost.Info s) throws Exception {
                if (s.code==0&&s.result.data.wx_to_path!=null) {
                    fyWXRecharge(s.result.data.wx_to_path, s.result.data.wx_to_type);
                }else {
                    UtilToast.show(toast);
                }
            }
            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        post.pay_type = "1";
        post.price = price;
        post.body = "缴费充值";
        // The amount in fen is computed only for the log line; the request itself carries the
        // original price string.
        BigDecimal a = new BigDecimal(price);
        BigDecimal b = new BigDecimal("100");
        int intValue = a.multiply(b).setScale(0,RoundingMode.HALF_UP).intValue();
        Log.e("isOpenHuiFu","price =" + intValue);
        post.attach = "life"+"|"+1+"|"+BaseApplication.basePreferences.readUid();
        post.order_number = order_number;
        post.execute(RechargeShouyinActivity.this);
    }

    /**
     * wx_to_type selects how the path is opened: 1 launches a WeChat mini program with the path,
     * and 2 opens it as a URI with ACTION_VIEW.
     */
    private void fyWXRecharge(String wx_to_path, int wx_to_type) {
        if (!Utils.isWeiXinAvailable(RechargeShouyinActivity.this)) {
            Toast.makeText(RechargeShouyinActivity.this, "您未安装微信，请安装后重试！", Toast.LENGTH_SHORT).show();
        } else {
            if (wx_to_type == 1) {
                //富友
                String appId = "YOUR_WECHAT_APP_ID";
                IWXAPI api = WXAPIFactory.createWXAPI(RechargeShouyinActivity.this, appId);
                api.registerApp(appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                BaseApplication.basePreferences.readUid();
                req.path = wx_to_path;
                // 小程序原始id
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.miniprogramType = 2;
                api.sendReq(req);
            } else if (wx_to_type == 2) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wx_to_path));
                startActivity(intent);
            }

            // Payment then happens in another app with no callback to this screen, so the
            // confirmation dialog is how the user comes back to check the result.
            showPayDialog();
        }
    }

    /**
     * Same flow as getWXRCode, but with pay_type "2", and it requires ali_to_path instead of
     * wx_to_path.
     */
    private void getALiQRCode(String order_number) {
        HuiFuNumberPost post = new HuiFuNumberPost(new AsyCallBack<HuiFuNumberPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, HuiFuNumberPost.Info s) throws Exception {
                if (s.code==0&&s.result.data.ali_to_path!=null) {
                    fyALiRecharge(s.result.data.ali_to_path);
                }else {
                    UtilToast.show(toast);
                }
            }
            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        post.pay_type = "2";
        post.price = price;
        post.body = "缴费充值";
        BigDecimal a = new BigDecimal(price);
        BigDecimal b = new BigDecimal("100");
        int intValue = a.multiply(b).setScale(0,RoundingMode.HALF_UP).intValue();
        Log.e("isOpenHuiFu","price =" + intValue);
        post.attach = "life"+"|"+1+"|"+BaseApplication.basePreferences.readUid();
        post.order_number = order_number;
        post.execute(RechargeShouyinActivity.this);
    }

    private void fyALiRecharge(String ali_to_path) {
        // The redirect path is opened only when Alipay is installed; otherwise no dialog is shown
        // and the user stays on the checkout screen.
        if (Utils.checkAliPayInstalled(RechargeShouyinActivity.this)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ali_to_path));
            startActivity(intent);

            showPayDialog();
        } else {
            Toast.makeText(RechargeShouyinActivity.this, "您未安装支付宝，请安装后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPayDialog() {
        // The cancel button closes both the dialog and the checkout screen without querying the
        // order; the confirm button asks the server whether the payment went through.
        MyStyleDialog dialog = new MyStyleDialog(RechargeShouyinActivity.this, "提示", "如果您已支付成功,请点击我已支付。", "未支付", "我已支付") {
            @Override
            protected void onCancel() {
                dismiss();
                finish();
            }

            @Override
            protected void OnConfirm() {
                // The dialog is not dismissed here, so after a failed query the user can press
                // confirm again.
                QueryPayStatus();
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                return false;
            }
        };
        // A touch outside the dialog does not close it, so the user must choose one of its
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 支付后获取订单状态
     */
    private void QueryPayStatus() {
        // Post-payment query: only a successful response is treated as paid and leads to
        // payFinish; a failure shows the server message and leaves the user where they are.
        PayAfterStatusPost post = new PayAfterStatusPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String s) throws Exception {
                UtilToast.show("支付成功");
                payFinish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        post.order_number = order_number;
        post.execute(RechargeShouyinActivity.this);
    }
    /**
     * Opens the recharge list and closes this screen, so going back does not return to the order
     * that was just paid.
     */
    private void payFinish() {
        startVerifyActivity(RechargeListActivity.class);
        finish();
    }
    @Override
    public void onClick(View v) {
        // Each option case sets pay_type and checks its own box while clearing the other three, so
        // at most one box is checked at a time.
        switch (v.getId()){
            case R.id.syt_pay_wechat_layout:
                pay_type = "wx";
                sytPayWxCheckbox.setChecked(true);
                fyWxCheckbox.setChecked(false);
                sytPayAliCheckbox.setChecked(false);
                fyAliCheckbox.setChecked(false);
                break;
            case R.id.fy_wechat_layout:
                pay_type = "fy_wx";
                sytPayWxCheckbox.setChecked(false);
                fyWxCheckbox.setChecked(true);
                sytPayAliCheckbox.setChecked(false);
                fyAliCheckbox.setChecked(false);
                break;
            case R.id.syt_pay_ali_layout:
                pay_type = "ali";
                sytPayWxCheckbox.setChecked(false);
                fyWxCheckbox.setChecked(false);
                sytPayAliCheckbox.setChecked(true);
                fyAliCheckbox.setChecked(false);
                break;
            case R.id.fy_ali_layout:
                pay_type = "fy_ali";
                sytPayWxCheckbox.setChecked(false);
                fyWxCheckbox.setChecked(false);
                sytPayAliCheckbox.setChecked(false);
                fyAliCheckbox.setChecked(true);
                break;
            case R.id.syt_bottom_price://去支付
                // Blocks the pre-check and payment until an option has been chosen.
                if (pay_type.equals("")){
                    UtilToast.show("请选择支付方式");
                    return;
                }
                checkPay();//去支付前先检验支付状态
                break;
        }
    }
}
