/*
 * Wraps the water service endpoints in typed calls: each method builds its parameter map, picks
 * the HTTP method through WaterApiClient and turns the delivered JSON into a bean or list with
 * Gson before calling the ResultCallback. Token handling, the single retry and main-thread
 * delivery all come from WaterApiClient.
 */
package com.lc.fxmedia.scanpay.watermachine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaterMachineApi {
    /**
     * Typed result for one call: success carries the converted data, failure carries a message
     * ready to show.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onFail(String message);
    }

    public static void getPriceList(final ResultCallback<List<WaterPriceBean>> callback) {
        WaterApiClient.getObject("v2.0/water/parameterList", null, new WaterApiClient.ApiListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // A missing list key yields an empty list rather than null, because "[]" is parsed
                // in its place.
                JSONArray array = data.optJSONArray("list");
                List<WaterPriceBean> list = new Gson().fromJson(
                        array == null ? "[]" : array.toString(),
                        new TypeToken<List<WaterPriceBean>>() {}.getType());
                callback.onSuccess(list);
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    public static void checkIc(String equipCode,String tdh, final ResultCallback<WaterCheckIcBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The equipment code is trimmed and lower-cased before sending; null or empty becomes an
        // empty string.
        params.put("equipCode", toLower(equipCode));
        params.put("tdh", tdh);
        // checkIc is sent as a PUT with a JSON body.
        WaterApiClient.putObject("v1/sell/consume/checkIc", params, new WaterApiClient.ApiListener() {
            @Override
            public void onSuccess(JSONObject data) {
                WaterCheckIcBean bean = new Gson().fromJson(data.toString(), WaterCheckIcBean.class);
                callback.onSuccess(bean == null ? new WaterCheckIcBean() : bean);
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    public static void createOrder(String deviceNo, String price, final ResultCallback<WaterCreateOrderBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("device_no", toLower(deviceNo));
        params.put("price", price);
        // water_volume is always sent as "5", whatever the arguments are.
        params.put("water_volume", "5");
        WaterApiClient.postForm("v2.0/water/create", params, new WaterApiClient.ApiListener() {
            @Override
            public void onSuccess(JSONObject data) {
                WaterCreateOrderBean bean = new Gson().fromJson(data.toString(), WaterCreateOrderBean.class);
                callback.onSuccess(bean == null ? new WaterCreateOrderBean() : bean);
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    /**
     * paymentAmount is sent as its decimal string, an empty tdh defaults to "1", and attach is
     * included only when it is non-empty. Success reports the server's message, or an empty string
     * when there is none.
     */
    public static void placeOrder(String orderId, String equipCode, int paymentAmount, String tdh, String attach, final ResultCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("equipCode", toLower(equipCode));
        params.put("paymentAmount", String.valueOf(paymentAmount));
        params.put("tdh", TextUtils.isEmpty(tdh) ? "1" : tdh);
        params.put("consumeType", "1");
        params.put("describe", "取水");
        params.put("checkIc", "1");
        if (!TextUtils.isEmpty(attach)) {
            params.put("attach", attach);
        }
        WaterApiClient.postForm("v1/sell/consume/placeOrder", params, new WaterApiClient.ApiListener() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess("");
            }

            // postForm calls this overload, so this is the success path that runs for placeOrder.
            @Override
            public void onSuccess(JSONObject data, String message) {
                callback.onSuccess(message == null ? "" : message);
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    private static String toLower(String value) {
        // Lower-cases with the device's default locale; e.g. " AB12 " becomes "ab12".
        return TextUtils.isEmpty(value) ? "" : value.trim().toLowerCase(Locale.getDefault());
    }
}
