// Stand-in for the Alipay SDK (not served by any registry): only the members this app calls.
// Alipay can't run here, so sign-in through it fails (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Returns at once and ignores its arguments, whereas Alipay's call blocks while the user signs
     * in.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return unavailable();
    }

    static Map<String, String> unavailable() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is not available");
        result.put("result", "");
        return result;
    }
}
