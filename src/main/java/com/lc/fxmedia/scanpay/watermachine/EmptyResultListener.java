/*
 * Adapts a JSON API listener to a result callback: success is reported as an empty string and the
 * response object is ignored, while failure messages pass through unchanged.
 */
package com.lc.fxmedia.scanpay.watermachine;

import org.json.JSONObject;

class EmptyResultListener implements WaterApiClient.ApiListener {
    final WaterMachineApi.ResultCallback callback;

    EmptyResultListener(WaterMachineApi.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject data) {
        callback.onSuccess("");
    }

    @Override
    public void onFail(String message) {
        callback.onFail(message);
    }
}
