// Stand-in for the Alipay SDK (not served by any registry): only the members this app calls.
// Alipay can't run here, so every payment answers unpaid (resultStatus 4000, "payment failed").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once and ignores orderInfo, unlike Alipay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return AuthTask.unavailable();
    }
}
