/*
 * Starts the cj.mobile SDK when WindMill initializes this custom network, and reports the SDK
 * version and the adapter protocol version. initializeADN reads an appid out of the JSON in
 * custom_info and reports the init outcome through callInitSuccess, or through callInitFail with
 * code 0.
 */
package cj.mobile.help.tobid;

import android.content.Context;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;

import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LYInitAdapter extends WMCustomAdapterProxy {
    @Override
    public String getNetworkSdkVersion() {
        return CJMobileAd.getSdkVersion();
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> serverExtra) {
        String json = serverExtra.get("custom_info").toString();
        String appid = "";
        // Invalid JSON only prints the stack trace, and init still runs with the empty appid;
        // optString also yields an empty string when the key is absent.
        try {
            JSONObject object = new JSONObject(json);
            appid = object.optString("appid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CJMobileAd.init(context, appid, new CJInitListener() {
            @Override
            public void initFailed(String s) {
                callInitFail(0, s);
            }

            @Override
            public void initSuccess() {
                callInitSuccess();
            }
        });
    }

    @Override
    public void notifyPrivacyStatusChange() {
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 10391;
    }
}
