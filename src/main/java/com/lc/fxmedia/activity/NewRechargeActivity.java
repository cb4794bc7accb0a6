/*
 * Lets the user enter an amount, pick one of four payment routes and start a balance recharge.
 * onCreate reads the launching intent and, for a "supermarket_card" source, shows the receiving
 * shop; sysSet then asks the server which routes to show. On confirm, onViewClicked validates the
 * input and takes one of two paths. Routes 0 and 1 run commonOrderPost, which pays directly
 * through WeChat or Alipay. Routes 2 and 3 chain getOrderNumber, then getWXRCode or getALiQRCode,
 * then fyWXRecharge or fyALiRecharge, which hand off to an outside app and then open a
 * confirmation dialog. The dialog's confirm button calls QueryPayStatus, which sends the
 * order_number and attach values saved earlier in that chain.
 */
package com.lc.fxmedia.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CommonOrderPost;
import com.lc.fxmedia.conn.HuiFuGetNumberPost;
import com.lc.fxmedia.conn.HuiFuNumberPost;
import com.lc.fxmedia.conn.NewSysSetPost;
import com.lc.fxmedia.conn.QueryPayStatusPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.NewSysSetBean;
import com.lc.fxmedia.pay.ALiPayAction;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.MyPriceEditText;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NewRechargeActivity extends BaseActivity {

    @BindView(R.id.recharge_money_et)
    MyPriceEditText moneyEt;
    @BindView(R.id.recharge_wx_checkbox)
    CheckBox wxCheckbox;
    @BindView(R.id.recharge_zfb_checkbox)
    CheckBox aliCheckbox;
    @BindView(R.id.fy_wx_checkbox)
    CheckBox wxHFCheckbox;
    @BindView(R.id.fy_zfb_checkbox)
    CheckBox aliHFCheckbox;
    @BindView(R.id.recharge_confirm_tv)
    TextView rechargeConfirmTv;
    @BindView(R.id.recharge_wx_layout)
    LinearLayout recharge_wx_layout;
    @BindView(R.id.recharge_ali_layout)
    LinearLayout recharge_ali_layout;
    @BindView(R.id.fy_wx_layout)
    LinearLayout fy_wx_layout;
    @BindView(R.id.fy_ali_layout)
    LinearLayout fy_ali_layout;

    @BindView(R.id.ll_confirm_shop)
    LinearLayout llShop;
    @BindView(R.id.cb_confirm_shop)
    CheckBox cbShop;

    @BindView(R.id.tv_confirm_shop)
    TextView tvShop;

    /**
     * Route code: -1 means nothing chosen yet, 0 and 1 are the direct WeChat and Alipay routes,
     * and 2 and 3 are the fy WeChat and Alipay routes. It is set only by the row clicks and is
     * read again later by the order-number callback.
     */
    private int payType = -1;
    /**
     * Copied from the edit text only after confirm passes validation, so the later callbacks all
     * use the amount that was validated.
     */
    private String money = "";
    /**
     * order_number and attach are written during the fy chain and read back by QueryPayStatus,
     * which is how the status query matches the payment just started.
     */
    private String order_number = "";
    private String attach = "";

    private String shopId = "";
    private String shopName = "";

    /**
     * This is null when the intent has no such extra, so every comparison below tests for null
     * before calling equals.
     */
    private String  sourceType = "";
    private int support_shop_card = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_recharge_layout);
        ButterKnife.bind(this);
        sourceType = getIntent().getStringExtra("sourceType");
        // The shop row appears only for the supermarket card source. Its checkbox starts ticked,
        // and confirm refuses to go on if the user unticks it.
        if (sourceType != null && sourceType.equals("supermarket_card")) {
            llShop.setVisibility(View.VISIBLE);
            shopId = getIntent().getStringExtra("shop_id");
            shopName = getIntent().getStringExtra("shop_name");
            tvShop.setText("收款超市: " + shopName);
            cbShop.setChecked(true);
        }
        setTitleName("充值");
        // This runs after ButterKnife.bind because its callback writes the visibility of the bound
        // route rows.
        sysSet();
    }

    private void sysSet() {
        new NewSysSetPost(new AsyCallBack<NewSysSetBean>() {
            @Override
            public void onSuccess(String toast, int type, NewSysSetBean newSysSetBean) throws Exception {
                NewSysSetBean.DataBean data = newSysSetBean.data;
                // Each route row is visible only when its flag is exactly "1"; any other value
                // hides it, so the user can never select that route.
                recharge_wx_layout.setVisibility(data.ys_wx.equals("1")?View.VISIBLE:View.GONE);
                recharge_ali_layout.setVisibility(data.ys_ali.equals("1")?View.VISIBLE:View.GONE);
                fy_wx_layout.setVisibility(data.fy_wx.equals("1")?View.VISIBLE:View.GONE);
                fy_ali_layout.setVisibility(data.fy_ali.equals("1")?View.VISIBLE:View.GONE);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                ToastUtils.showShort(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {

            }
        }).execute(false);
    }

    @OnClick({R.id.recharge_wx_layout, R.id.recharge_ali_layout, R.id.fy_wx_layout, R.id.fy_ali_layout, R.id.recharge_confirm_tv,R.id.recharge_delete_img, R.id.recharge_describtion_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each route row sets payType and ticks only its own box, clearing the other three by
            // hand so that exactly one box shows as chosen.
            case R.id.recharge_wx_layout:
                payType = 0;
                wxCheckbox.setChecked(true);
                aliCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(false);

                break;
            case R.id.recharge_ali_layout:
                payType = 1;
                aliCheckbox.setChecked(true);
                wxCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(false);

                break;
            case R.id.fy_wx_layout:
                payType = 2;
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(true);
                aliHFCheckbox.setChecked(false);

                break;
            case R.id.fy_ali_layout:
                payType = 3;
                aliCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                wxHFCheckbox.setChecked(false);
                aliHFCheckbox.setChecked(true);
                break;
            case R.id.recharge_confirm_tv:
                // The checks run in order: empty, zero, unticked shop, no route. The first one
                // that fails shows a toast and stops; for example "0.00" parses to 0 and gets the
                // zero-amount message.
                if (TextUtil.isNull(moneyEt.getEditableText().toString())) {
                    ToastUtils.showShort(moneyEt.getHint());
                } else if (Double.parseDouble(moneyEt.getEditableText().toString()) == 0) {
                    ToastUtils.showShort("充值金额不能为0");
                } else if (sourceType != null && sourceType.equals("supermarket_card") && !cbShop.isChecked()) {
                    ToastUtils.showShort("如需充值到超市卡，请核对后勾选店铺");
                } else if (payType == -1) {
                    ToastUtils.showShort("请选择支付方式");
                } else {
                    money = moneyEt.getEditableText().toString();
                    // Routes 2 and 3 both start getOrderNumber, and its callback branches on
                    // payType again to pick WeChat or Alipay. Routes 0 and 1 hand payType to
                    // execute, and the callback below branches on the same 0 and 1 values.
                    switch (payType) {
                        case 2:
                            getOrderNumber();
                            break;
                        case 3:
                            getOrderNumber();
                            break;
                        case 0:
                        case 1:
                            commonOrderPost.execute(payType);
                            break;
                    }
                }
                break;
            case R.id.recharge_delete_img:
                moneyEt.setText("");
                break;
            case R.id.recharge_describtion_tv:
                WebActivity.startActivitys(this, "充值说明", "https://m.shop.example/v2.0/html/article_view?article_id=24");
                break;
        }
    }

    /**
     * Created once with the activity and reused on every confirm. Both branches build the attach
     * as "recharge|1|<uid>|<money>" from the raw entered text, whereas the fy routes put the
     * amount in cents.
     */
    private CommonOrderPost commonOrderPost = new CommonOrderPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, final Info info) throws Exception {
            if (type == 0) {//微信余额充值
                BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "充值", "recharge|1|" + BaseApplication.basePreferences.readUid() + "|" + money, info.result, MoneyUtils.getWXPrice(money)+"");
            } else if (type == 1) {//支付宝余额充值
                try {
                    // On Alipay success this opens the success screen, calls retainActivity with
                    // MainActivity, and sends setBroad(2).
                    new ALiPayAction(NewRechargeActivity.this, "https://m.shop.example/v2.0/ali/notifyurl") {
                        @Override
                        protected void onPaySuccess() {
                            startActivity(new Intent(NewRechargeActivity.this.context, RechargeSuccessActivity.class));
                            BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                            setBroad(2);
                        }

                        @Override
                        protected void onPayEnd() {

                        }
                    }.pay(getResources().getString(R.string.app_name) + "充值", "recharge|1|" + BaseApplication.basePreferences.readUid() + "|" + money, info.result, money);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * Asks the server for a new order number and stores it for QueryPayStatus. It then dispatches
     * on payType; any value other than 2 or 3 does nothing more.
     */
    private void getOrderNumber(){
        HuiFuGetNumberPost huiFuNumberPost = new HuiFuGetNumberPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object huiFuGetNumberPostInfo, String orderNumber) {
                order_number = orderNumber;
                if(payType == 2){
                    getWXRCode(order_number);
                }else if(payType == 3){
                    getALiQRCode(order_number);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        huiFuNumberPost.execute(this);
    }

    /**
     * Builds the fy WeChat request with pay_type "1". The price is the entered text, and the
     * attach carries the amount in cents.
     */
    private void getWXRCode(String number) {
        HuiFuNumberPost wxHuifupost = new HuiFuNumberPost(new AsyCallBack<HuiFuNumberPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, HuiFuNumberPost.Info s) throws Exception {
                // The flow continues only when the code is 0 and wx_to_path is non-null. Otherwise
                // the server's toast is shown and no dialog opens.
                if (s.code == 0&&s.result.data.wx_to_path!=null){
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
        wxHuifupost.pay_type = "1";
        wxHuifupost.price = money;
        wxHuifupost.body = "充值";
        String service_id = BaseApplication.basePreferences.readUid();
        // Worked example: "12.345" times 100 gives 1234.500, and HALF_UP rounding to 0 places
        // gives 1235, so the attach ends in "|1235".
        BigDecimal subtotal = new BigDecimal(money).multiply(new BigDecimal("100"));
        int totalPrice = subtotal.setScale(0, RoundingMode.HALF_UP).intValue();
        Log.e("isOpenHuiFu", "price =" + totalPrice);
        attach = wxHuifupost.attach = "recharge|1|" + service_id + "|" + totalPrice;
        wxHuifupost.order_number = number;
        // Store fields are sent only when the source is the supermarket card, shopId is non-empty
        // and the box is ticked. Otherwise the request carries neither field.
        if (sourceType != null && sourceType.equals("supermarket_card")) {
            if (shopId != null && !shopId.isEmpty()) {
                if (cbShop.isChecked()) {
                    wxHuifupost.recharge_type = "2";
                    wxHuifupost.store_id = shopId;
                    Log.i("超市卡", "" + wxHuifupost.store_id);
                }
            }
        }
        wxHuifupost.execute(this);
    }
    /**
     * Type 1 opens the mini program at wx_to_path through the WeChat SDK, and type 2 opens the
     * path as a URI with ACTION_VIEW. Any other type launches nothing but still shows the dialog.
     */
    private void fyWXRecharge(String wx_to_path, int type) {
        // Returning here skips showDialog, so without WeChat the user never gets the prompt to
        // query the payment status.
        if (!Utils.isWeiXinAvailable(this)) {
            Toast.makeText(NewRechargeActivity.this, "您未安装微信，请安装后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 1) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(NewRechargeActivity.this, "YOUR_WECHAT_APP_ID"); //自己的appid
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            String service_id = BaseApplication.basePreferences.readUid();
            req.path = wx_to_path;//自己的拼接路径，小程序那边识别接受这个参数
            // This recomputes attach with the same cents formula used in getWXRCode, so it ends up
            // holding the same value.
            BigDecimal subtotal = new BigDecimal(money).multiply(new BigDecimal("100"));
            int totalPrice = subtotal.setScale(0, RoundingMode.HALF_UP).intValue();
            Log.e("isOpenHuiFu", "price =" + totalPrice);
            attach = "recharge|1|" + service_id + "|" + totalPrice;
            req.userName = "YOUR_MINI_PROGRAM_ID";
            // 2 = preview build of the mini program
            req.miniprogramType = 2;
            iwxapi.sendReq(req);
        } else if (type == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wx_to_path));
            startActivity(intent);
        }
        showDialog();
    }

    /**
     * This mirrors getWXRCode with pay_type "2", but it never sets recharge_type or store_id, so
     * this route sends no shop.
     */
    private void getALiQRCode(String number) {
        HuiFuNumberPost aliHuifupost = new HuiFuNumberPost(new AsyCallBack<HuiFuNumberPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, HuiFuNumberPost.Info s) throws Exception {
                // The flow continues only when the code is 0 and ali_to_path is non-null;
                // otherwise the server's toast is shown.
                if (s.code == 0&&s.result.data.ali_to_path!=null){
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
        aliHuifupost.pay_type = "2";
        aliHuifupost.price = money;
        aliHuifupost.body = "充值";
        String service_id = BaseApplication.basePreferences.readUid();
        BigDecimal subtotal = new BigDecimal(money).multiply(new BigDecimal("100"));
        int totalPrice = subtotal.setScale(0, RoundingMode.HALF_UP).intValue();
        Log.e("isOpenHuiFu", "price =" + totalPrice);
        attach = aliHuifupost.attach = "recharge|1|" + service_id + "|" + totalPrice;
        aliHuifupost.order_number = number;
        aliHuifupost.execute(this);
    }
    /**
     * Opens the returned path with ACTION_VIEW, so the handling app is chosen by the URI. The
     * dialog is shown only if Alipay is installed.
     */
    private void fyALiRecharge(String path) {
        if (!Utils.checkAliPayInstalled(this)) {
            Toast.makeText(NewRechargeActivity.this, "您未安装支付宝，请安装后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        startActivity(intent2);
        showDialog();
    }

    /**
     * Sends the saved order_number and attach. On success it shows the returned info, opens
     * RechargeSuccessActivity and finishes this screen; on failure it only shows the toast.
     */
    private void QueryPayStatus() {
        QueryPayStatusPost aliQueryPayStatusPost = new QueryPayStatusPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int i, Object o, String info) throws Exception {
                UtilToast.show(info);
                startVerifyActivity(RechargeSuccessActivity.class);
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }

        });
        aliQueryPayStatusPost.order_number = order_number;
        aliQueryPayStatusPost.attach = attach;
        aliQueryPayStatusPost.execute(this);
    }
    private void showDialog() {
        // Touching outside the dialog does not dismiss it, so the user has to pick one of its two
        // buttons to close it.
        MyStyleDialog dialog = new MyStyleDialog(this, "提示", "如果您已支付成功,请点击我已支付。", "未支付", "我已支付") {
            @Override
            protected void onCancel() {
                dismiss();
            }

            // The "我已支付" button starts the status query. "未支付" only dismisses the dialog and
            // leaves the order unchecked.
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
}
