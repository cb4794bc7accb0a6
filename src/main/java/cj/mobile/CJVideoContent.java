/*
 * Fetches the ad configuration for a position id over HTTP and starts a video content load from
 * the first usable platform it lists. parseResponse and tryPlatforms never call the listener
 * directly: they store errorCode and errorMsg or the data array and post to handler, where message
 * 1 reports the error and message 2 walks the platform list. loadVideoContent must run first,
 * since it fills the activity, posId and listener fields the rest reads.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cj.mobile.ads.AdRequester;
import cj.mobile.common.AppConfig;
import cj.mobile.common.HttpCallback;
import cj.mobile.common.HttpUtil;
import cj.mobile.common.LogUtil2;
import cj.mobile.common.PrefsUtil;
import cj.mobile.listener.CJVideoContentListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJVideoContent {
    public Activity activity;
    public String posId;
    public CJVideoContentListener listener;

    public AdRequester loader;

    public String errorCode;
    public String errorMsg;

    public String rId;
    public JSONArray data;

    // 1: report the stored error, 2: try the configured platforms
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    listener.onError(errorCode, errorMsg);
                    break;
                case 2:
                    tryPlatforms(data);
                    break;
            }
        }
    };

    public void loadVideoContent(final Activity _activity, final String _posId, final CJVideoContentListener _listener) {
        activity = _activity;
        posId = _posId;
        listener = _listener;
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppConfig.appKey);
        params.put("advertId", posId);
        HttpUtil.post(_activity, "https://api.adserver.example/ad/map", params, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                // On network failure the last cached response is used instead; an empty string
                // means nothing was cached and the caller gets CJ-10001. A cached response takes
                // its rId from AppConfig.getRId() rather than from the cached JSON.
                String prefsData = PrefsUtil.get(_activity, "ad" + posId);
                if (prefsData.equals("")) {
                    errorCode = "CJ-10001";
                    errorMsg = "网络状态较差，请稍后重试~";
                    handler.sendEmptyMessage(1);
                } else {
                    parseResponse(prefsData, AppConfig.getRId());
                }
            }

            @Override
            public void onSuccess(String data) {
                // Every body reaching onSuccess is cached, even one whose code is not 1, so a
                // later offline fallback replays it as is.
                parseResponse(data, "");
                PrefsUtil.put(_activity, "ad" + posId, data);
            }
        });
    }

    public final void parseResponse(String data, String _rId) {
        try {
            LogUtil2.log("videoContent-http", data);
            JSONObject json = new JSONObject(data);
            int code = json.optInt("code");
            String message = json.optString("message");
            // Only code 1 counts as success; any other code becomes an error such as "CJ-5"
            // carrying the server message.
            if (code == 1) {
                this.data = json.optJSONArray("data");
                // An empty _rId marks a live response, whose own rId is used.
                if (_rId.equals("")) {
                    rId = json.optString("rId");
                } else {
                    rId = _rId;
                }
                if (this.data == null || this.data.length() == 0) {
                    errorCode = "CJ-10003";
                    errorMsg = "联系开发人员检查配置,广告位id'" + posId + "'";
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            } else {
                errorCode = "CJ-" + code;
                errorMsg = message;
                handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errorCode = "CJ-10002";
            errorMsg = "数据解析失败";
            handler.sendEmptyMessage(1);
        }
    }

    public final void tryPlatforms(JSONArray data) {
        int length = data == null ? 0 : data.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = data.optJSONObject(i);
            String plat = jsonObject.optString("plat");
            String id = jsonObject.optString("id");
            // Keeps the part before the first "-", so "ks-2" becomes "ks"; a "-" at index 0 leaves
            // the name whole.
            if (plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            // Only "ks" entries with a non-empty id and AppConfig.ksEnabled start a load, and the
            // first such entry returns, so later entries are never tried.
            switch (plat) {
                case "ks":
                    if (!TextUtils.isEmpty(id) && AppConfig.ksEnabled) {
                        loadKsAd(id.trim());
                        return;
                    }
                    break;
            }
        }
        // Reached only when no entry started a load, so the caller gets CJ-10004 after the report.
        HttpUtil.report(activity, posId, 0, rId, 0L);
        errorCode = "CJ-10004";
        errorMsg = "广告填充失败，请稍后尝试~";
        handler.sendEmptyMessage(1);
    }

    public final void loadKsAd(String id){
        if (loader == null) {
            loader = new AdRequester();
        }
        loader.request(activity, id, listener);
    }
}
