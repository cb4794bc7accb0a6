/*
 * Sends WeChat Pay requests and receives their results. sendPay signs a PayReq and hands it to the
 * shared API in BaseApplication. WeChat then starts this activity, and onCreate or onNewIntent
 * pass the intent back so that onReq or onResp run. If a listener was registered through sendPay,
 * the result is toasted and forwarded to it. Otherwise the static order fields (payType,
 * goods_type, price, out_trade_no) and the screen found on top of the activity stack decide which
 * success screen opens and which checkout screens close. The listener and those fields are static
 * and shared by every instance, so callers must set them before WeChat answers.
 */
package com.lc.fxmedia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.activity.AccountBalanceActivity;
import com.lc.fxmedia.activity.CollageDetailsActivity;
import com.lc.fxmedia.activity.CutDetailsActivity;
import com.lc.fxmedia.activity.ExchangeActivity;
import com.lc.fxmedia.activity.InvoiceSuccessActivity;
import com.lc.fxmedia.activity.JfShouYinActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewRechargeActivity;
import com.lc.fxmedia.activity.OrderSuccessActivity;
import com.lc.fxmedia.activity.RechargeSuccessActivity;
import com.lc.fxmedia.activity.ShouYinActivity;
import com.lc.fxmedia.conn.PayGroupAttachIdPost;
import com.lc.fxmedia.entity.GroupAttachId;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.recharge.activity.RechargeListActivity;
import com.lc.fxmedia.recharge.activity.RechargeShouyinActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.module.weixin.order.StartOrder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * The field is static so that the instance WeChat starts can reach the callback given to
     * sendPay. onDestroy clears it, so a later payment made without a listener takes the routing
     * path in onResp.
     */
    private static OnPayListener onPayListener;

    /**
     * Builds the PayReq from the prepayId and nonceStr in map, and a missing key leaves that field
     * null. The listener is stored before sending, so it is already set when the result returns.
     */
    public static void sendPay(HashMap<String, String> map, OnPayListener listener) {
        onPayListener = listener;
        PayReq request = new PayReq();
        request.prepayId = map.get("prepayId");
        request.nonceStr = map.get("nonceStr");
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        // The millisecond clock is divided by 1000 because the timestamp is sent in whole seconds.
        request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        request.packageValue = "Sign=WXPay";

        // The sign covers these six values under their lowercase WeChat names, so each one must
        // equal the field actually sent in the request.
        StartOrder startOrder = new StartOrder();
        startOrder.addElement("appid", request.appId);
        startOrder.addElement("noncestr", request.nonceStr);
        startOrder.addElement("package", request.packageValue);
        startOrder.addElement("partnerid", request.partnerId);
        startOrder.addElement("prepayid", request.prepayId);
        startOrder.addElement("timestamp", request.timeStamp);

        request.sign = startOrder.genAppSign("YOUR_WECHAT_API_KEY");
        // BaseApplication.api must already exist. This call only dispatches the request, and the
        // outcome arrives later through onResp.
        BaseApplication.api.sendReq(request);
    }

    /**
     * Looks up the group-buy or bargain record for the paid order. The number passed to execute
     * comes back as what: 0 opens CollageDetailsActivity and 1 opens CutDetailsActivity.
     */
    private final PayGroupAttachIdPost groupAttachIdPost = new PayGroupAttachIdPost(new AsyCallBack<GroupAttachId>() {
        @Override
        public void onSuccess(String toast, int what, GroupAttachId groupAttachId) throws Exception {
            if (what == 0) {
                startActivity(new Intent(WXPayEntryActivity.this, CollageDetailsActivity.class)
                        .putExtra("integral_order_id", groupAttachId.data.group_activity_attach_id));
            } else if (what == 1) {
                startActivity(new Intent(WXPayEntryActivity.this, CutDetailsActivity.class)
                        .putExtra("order_id", groupAttachId.data.cut_activity_id)
                        .putExtra("status", false));
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // On failure the checkout screen closes and retainActivity is called with
            // MainActivity.
            ActivityStack.finishActivity(ShouYinActivity.class);
            BaseApplication.INSTANCE.retainActivity(MainActivity.class);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // When the request ends, the checkout screen is closed.
            ActivityStack.finishActivity(ShouYinActivity.class);
        }
    });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChat starts this activity with the result in its intent, and handleIntent parses it
        // and calls onReq or onResp on this handler.
        BaseApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when WeChat reuses an existing instance, and the new
        // intent is then parsed the same way as in onCreate.
        setIntent(intent);
        BaseApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("微信回调2", "onReq== openId" + baseReq.openId + " transaction= " + baseReq.transaction);
        if (onPayListener != null)
            onPayListener.onReq(baseReq);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onPayListener != null) {
            onPayListener = null;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String wxPayInvoke = "0";
        // In the listener path the outcome is toasted, the whole response goes to the caller and
        // the activity finishes, without reading the static order fields or the routing below.
        if (onPayListener != null) {
            switch (baseResp.errCode) {
                case 0:
                    ToastUtils.showShort("支付成功");

                    break;
                case -1:
                    ToastUtils.showShort("支付失败");
                    break;
                case -2:
                    ToastUtils.showShort("支付取消");
                    break;
                default:
                    break;
            }
            onPayListener.onResp(baseResp);
            finish();
            return;
        }
        Log.e("微信回调2", "onResp== openId" + baseResp.openId + " transaction= " + baseResp.transaction + " type= " + baseResp.getType());
        // Dismisses the shared Http helper's dialog before any result screen is shown.
        Http.getInstance().dismiss();
        switch (baseResp.errCode) {
            case 0:
                ToastUtils.showShort("支付成功");
                // Routing depends on the code checkActivity returns for the current top screen,
                // and 0 means the generic checkout.
                if (checkActivity() == 0) {
                    // The order number is copied into the lookup request before execute sends it.
                    groupAttachIdPost.out_trade_no = out_trade_no;
                    // Maps payType to a route: "2" to "0", "3" to "1", "7" to "2", and anything
                    // else to "-1". For example, payType "3" leads to execute(1), and onSuccess
                    // then opens CutDetailsActivity with cut_activity_id.
                    switch (payType) {
                        case "2":
                            wxPayInvoke = "0";
                            break;
                        case "3":
                            wxPayInvoke = "1";
                            break;
                        case "7":
                            wxPayInvoke = "2";
                            break;
                        default:
                            wxPayInvoke = "-1";
                            break;
                    }
                    switch (wxPayInvoke) {
                        case "0":
                            groupAttachIdPost.execute(0);
                            finish();
                            break;
                        case "1":
                            groupAttachIdPost.execute(1);
                            finish();
                            break;
                        case "2":
                            startActivity(new Intent(this, InvoiceSuccessActivity.class));
                            ActivityStack.finishActivity(ShouYinActivity.class);
                            finish();
                            break;
                        default:
                            // The default route passes the static goods_type, price and
                            // out_trade_no to the order success screen.
                            startActivity(new Intent(this, OrderSuccessActivity.class)
                                    .putExtra("goods_type", goods_type)
                                    .putExtra("money", price)
                                    .putExtra("out_trade_no", out_trade_no));
                            ActivityStack.finishActivity(ShouYinActivity.class);
                            BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                            finish();
                            break;
                    }
                    // Every branch above has already called finish, so this return skips the
                    // shared finish at the end.
                    return;
                }
                // checkActivity is called again for each test, and each call reads the current top
                // of the stack afresh. Code 1 is a balance recharge: a UserInfo with state 2 and
                // the stored token is posted so that subscribers refresh, and the balance and
                // recharge screens close.
                if (checkActivity() == 1) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.state = 2;
                    userInfo.token = BaseApplication.basePreferences.getToken();
                    EventBus.getDefault().post(userInfo);
                    ActivityStack.finishActivity(AccountBalanceActivity.class);
                    ActivityStack.finishActivity(NewRechargeActivity.class);
                    startActivity(new Intent(this, RechargeSuccessActivity.class));
                } else if (checkActivity() == 2) {
                    // Code 2 is the points checkout. It always passes goods_type "0", and it posts
                    // the same UserInfo refresh before closing the points checkout and exchange
                    // screens.
                    startActivity(new Intent(this, OrderSuccessActivity.class)
                            .putExtra("goods_type", "0")
                            .putExtra("money", price));
                    UserInfo userInfo = new UserInfo();
                    userInfo.state = 2;
                    userInfo.token = BaseApplication.basePreferences.getToken();
                    EventBus.getDefault().post(userInfo);
                    ActivityStack.finishActivity(JfShouYinActivity.class);
                    ActivityStack.finishActivity(ExchangeActivity.class);
                } else if (checkActivity() == 4) {
                    ActivityStack.finishActivity(RechargeShouyinActivity.class);
                    startActivity(new Intent(this, RechargeListActivity.class));
                }

                break;
            // Failure and cancel only show a toast. No screens are closed, so the user stays on
            // the checkout screen.
            case -1:
                ToastUtils.showShort("支付失败");

                break;
            case -2:
                ToastUtils.showShort("支付取消");

                break;
        }
        finish();
    }


    /**
     * Compares the top activity's class string with each checkout class string using contains, and
     * the first match wins. It returns 0, 1, 2 or 4 for the listed screens and 3 when none
     * matches.
     */
    private int checkActivity() {
        String activity = ActivityStack.getTopActivity().getClass().toString();
        if (activity.contains(ShouYinActivity.class.toString()))
            return 0;
        if (activity.contains(NewRechargeActivity.class.toString()))
            return 1;
        if (activity.contains(JfShouYinActivity.class.toString()))
            return 2;
        if (activity.contains(RechargeShouyinActivity.class.toString()))
            return 4;
        return 3;
    }


    public interface OnPayListener {
        /**
         * onReq has an empty default body, so implementers only have to supply onResp.
         */
        default void onReq(BaseReq baseReq) {
        }

        void onResp(BaseResp baseResp);
    }

    /**
     * These static order details are written before payment, and onResp reads payType, goods_type,
     * price and out_trade_no only in the path without a listener.
     */
    public static String payType;
    public static String goods_type;
    public static String price;
    public static String out_trade_no;
    public static boolean lifeHomePay;
    public static String payAttach, waterEquipCode, waterFeeTitle, waterTdh;
}
