/*
 * Registers this ad SDK as a custom network in the mediation SDK. It reports the SDK version and
 * initializes the SDK with the app id from the mediation config.
 */
package cj.mobile.help.gromore;

import android.content.Context;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public class LYInitLoader extends MediationCustomInitLoader {

    @Override
    public String getNetworkSdkVersion() {
        return CJMobileAd.getSdkVersion();
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig initConfig, Map<String, Object> localExtra) {
        // The isInit guard makes repeated initializeADN calls return without starting
        // initialization again.
        if (isInit()) {
            return;
        }
        // Only success is passed back through callInitSuccess. initFailed does nothing with msg.
        CJMobileAd.init(context, initConfig.getAppId(), new CJInitListener() {
            @Override
            public void initSuccess() {
                callInitSuccess();
            }

            @Override
            public void initFailed(String msg) {

            }
        });

    }
}
