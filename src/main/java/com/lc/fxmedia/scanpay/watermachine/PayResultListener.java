/*
 * Adapts a JSON API listener to a result callback by mapping the success object onto a
 * WaterPayBean with Gson, and forwards failure messages unchanged.
 */
package com.lc.fxmedia.scanpay.watermachine;

import com.google.gson.Gson;

import org.json.JSONObject;

class PayResultListener implements WaterApiClient.ApiListener {
    final WaterMachineApi.ResultCallback callback;

    PayResultListener(WaterMachineApi.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject data) {
        WaterPayBean bean = new Gson().fromJson(data.toString(), WaterPayBean.class);
        // The fallback means the callback is never handed null, even if Gson yields nothing.
        callback.onSuccess(bean == null ? new WaterPayBean() : bean);
    }

    @Override
    public void onFail(String message) {
        callback.onFail(message);
    }
}
