/*
 * The payment path goes from pay through the server request to startPay, which runs PayTask on its
 * own thread and posts the result status back to the main looper. There onPaySuccess (only for
 * "9000") and then onPayEnd always run, so the end hook fires exactly once per pay call, whether
 * the server step or Alipay failed. auth is a separate path reporting only to the AuthCallback
 * given to the second constructor; with the first constructor its outcome reaches nobody.
 */
package com.lc.fxmedia.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.lc.fxmedia.conn.PostAlipayParams;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.Map;
import java.util.UUID;

/**
 * Alipay app payment and account authorization. pay asks the server (ali/getParams) for the
 * signed order string and hands it to Alipay's PayTask. onPaySuccess runs only when Alipay reports
 * the payment done ("9000"); onPayEnd runs after every attempt. Both run on the main thread.
 */
public abstract class ALiPayAction {

    /**
     * Alipay's resultStatus for a completed operation; auth checks the same value.
     */
    private static final String PAY_SUCCESS = "9000";
    /**
     * Only changes the toast; onPaySuccess is not called and onPayEnd still runs.
     */
    private static final String PAY_CANCEL = "6001";
    private static final String AUTH_APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String AUTH_PID = "YOUR_ALIPAY_PID";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by the auth constructor; stays null otherwise.
     */
    private AuthCallback authCallback;

    /**
     * notifyUrl is not sent: the order string the server signs carries its own notify address.
     */
    public ALiPayAction(Activity activity, String notifyUrl) {
        this.activity = activity;
    }

    public ALiPayAction(Activity activity, AuthCallback authCallback) {
        this.activity = activity;
        this.authCallback = authCallback;
    }

    protected abstract void onPaySuccess();

    protected abstract void onPayEnd();

    public interface AuthCallback {
        void onSuccess(String authCode);

        void onError();
    }

    /**
     * @param subject     the order title
     * @param body        passed back unchanged in the server notification, e.g. "pay|1|uid"
     * @param outTradeNo  the order number from the server
     * @param totalAmount the amount in yuan
     */
    public void pay(String subject, String body, String outTradeNo, String totalAmount) {
        PostAlipayParams post = new PostAlipayParams(new AsyCallBack<BaseEntity<PostAlipayParams.PayParamsEntity>>() {
            @Override
            public void onSuccess(String toast, int type, BaseEntity<PostAlipayParams.PayParamsEntity> entity) throws Exception {
                // The server may put the payload in result or in data; result wins when both are
                // present.
                PostAlipayParams.PayParamsEntity params = entity == null ? null
                        : entity.result != null ? entity.result : entity.data;
                // Without a signed order string Alipay cannot be opened, so the server's message,
                // or a fallback text, is shown and the attempt ends here.
                if (params == null || TextUtils.isEmpty(params.sign)) {
                    ToastUtils.showShort(entity != null && !TextUtils.isEmpty(entity.message) ? entity.message : "获取支付信息失败");
                    onPayEnd();
                    return;
                }
                // params.sign is the whole signed order string that PayTask expects.
                startPay(params.sign);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                ToastUtils.showShort(TextUtils.isEmpty(toast) ? "获取支付信息失败" : toast);
                onPayEnd();
            }
        });
        post.subject = subject;
        post.body = body;
        post.out_trade_no = outTradeNo;
        post.total_amount = totalAmount;
        post.execute(activity, true, 0, null);
    }

    private void startPay(final String orderInfo) {
        // payV2 blocks until Alipay returns, so it runs on a fresh thread and only the result is
        // posted back to the main thread.
        new Thread(() -> {
            String status;
            try {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A missing map or status, like an exception, leaves status null, which ends in
                // the failure branch below.
                status = result == null ? null : result.get("resultStatus");
            } catch (Exception e) {
                e.printStackTrace();
                status = null;
            }
            final String resultStatus = status;
            mainHandler.post(() -> {
                if (PAY_SUCCESS.equals(resultStatus)) {
                    ToastUtils.showShort("支付成功");
                    onPaySuccess();
                } else if (PAY_CANCEL.equals(resultStatus)) {
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
                // Runs after every outcome, after onPaySuccess when the payment succeeded.
                onPayEnd();
            });
        }).start();
    }

    /**
     * Asks Alipay for an authorization code for this app; the code goes to AuthCallback.onSuccess,
     * any other outcome to onError.
     */
    public void auth() {
        // target_id is a random UUID without its four dashes: 32 hex characters, new on every
        // call.
        final String authInfo = "apiname=com.alipay.account.auth&app_id=" + AUTH_APP_ID
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&pid=" + AUTH_PID
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + UUID.randomUUID().toString().replace("-", "");
        new Thread(() -> {
            String code = null;
            try {
                Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                if (result != null && PAY_SUCCESS.equals(result.get("resultStatus"))) {
                    String text = result.get("result");
                    // The code is taken only when both the status is "9000" and the result text
                    // reports result_code=200; e.g. "success=true&result_code=200&auth_code=abc"
                    // yields "abc". If several auth_code pairs appear, the last one wins.
                    if (text != null && text.contains("result_code=200")) {
                        for (String pair : text.split("&")) {
                            if (pair.startsWith("auth_code=")) {
                                code = pair.substring("auth_code=".length());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String authCode = code;
            mainHandler.post(() -> {
                // With no callback the outcome is dropped.
                if (authCallback == null) {
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    authCallback.onError();
                } else {
                    authCallback.onSuccess(authCode);
                }
            });
        }).start();
    }
}
