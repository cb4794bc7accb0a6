/*
 * Intercepts each parsed server response, treats code 0 as success and forwards the URL, message
 * and code to a main-thread Handler. The handler shows the server message as a toast only for
 * chosen endpoints: follow and unfollow on success, order payment confirmation on failure.
 */
package com.lc.fxmedia2.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.miretix.okhttp.OkhttpResponseInterceptor;
import com.miretix.utils.ActivityAdmin;
import com.miretix.utils.BaseUtil;
import com.miretix.utils.ToastUtil;

/**
 * 描述：数据响应拦截器
 */

public class DataResponse extends OkhttpResponseInterceptor<Result<?>> {

    /**
     * Endpoints whose success message is shown; matched by prefix, so a query string after the
     * path still matches.
     */
    private final String[] needTipApiArray      = new String[]{
            Api.ATTENTION_MERCHANT_ENTERPRISE,
            Api.CANCEL_ATTENTION_MERCHANT_ENTERPRISE};
    private final String[] needErrorTipApiArray = new String[]{Api.ATTACH_PAY};

    /**
     * Posting through the main looper moves the toast onto the main thread, whatever thread
     * onResponse runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        Bundle data = msg.getData();
        if (data != null) {
            String apiUrl = data.getString("ApiUrl");
            String tip = data.getString("tip");
            if (data.getInt("code") == 0) {
                if (!BaseUtil.isEmpty(apiUrl)) {
                    for (String s : needTipApiArray) {
                        if (apiUrl.startsWith(s)) {
                            ToastUtil.Toast(ActivityAdmin.getInstance().currentActivity(), tip);
                            return false;
                        }
                    }
                }
            } else {
                if (!BaseUtil.isEmpty(apiUrl)) {
                    for (String s : needErrorTipApiArray) {
                        if (apiUrl.startsWith(s)) {
                            ToastUtil.Toast(ActivityAdmin.getInstance().currentActivity(), tip);
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    });

    @Override
    public boolean onResponse(String url, String result, Result<?> bean) {
        // The returned flag depends on code 0 alone; the message is sent for every endpoint and
        // filtered only in the handler.
        boolean success = bean.getCode() == 0;
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("ApiUrl", url);
        data.putString("tip", bean.getMessage());
        data.putInt("code", bean.getCode());
        msg.setData(data);
        handler.sendMessage(msg);
        return success;
    }

    @Override
    public boolean onError(String url, String result, String err) {
        // Transport errors give no toast and report failure.
        return false;
    }
}
