/*
 * Connects a web page in a WebView to the shared rewarded-video ad and reports every ad event back
 * to the page. The page calls two methods through the JavaScript interface: one requests a reward
 * ad and one closes the hosting activity. Both methods move their work onto the UI thread.
 * showRewardAd shows a loading dialog and installs a listener that turns each ad event into a JSON
 * object for the page's loadAdResultCallbackInGame function. It then shows a ready ad, waits for a
 * load already in progress, or starts a new load. The pendingShow flag carries the show request
 * from that decision into the later onLoad callback.
 */
package cj.mobile.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.dialog.LoadingDialog2;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardWebBridge {
    public Activity activity;
    public String slotId;
    public WebView webView;

    /**
     * Comes from CJRewardVideo.getInstance(), so the instance may be shared. Each showRewardAd
     * call installs a fresh listener on it.
     */
    public CJRewardVideo rewardVideo;
    /**
     * Shown at the start of showRewardAd and dismissed only in onShow or onError. onClose leaves
     * it as it is.
     */
    public LoadingDialog2 loadingDialog;
    // Set when the ad should be shown as soon as loading finishes
    public boolean pendingShow;

    public RewardWebBridge(Activity activity, WebView webView, String slotId) {
        this.rewardVideo = CJRewardVideo.getInstance();
        this.activity = activity;
        loadingDialog = new LoadingDialog2(activity);
        this.webView = webView;
        this.slotId = slotId;
    }

    @JavascriptInterface
    public void loadRewardAdInGame(final int index) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardAd(index);
            }
        });
    }

    @JavascriptInterface
    public void backInGame() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /**
     * index is typed Object so that JSONObject.put stores the boxed int as a JSON number. Calling
     * loadRewardAdInGame(2) leads onReward to send
     * {"eventType":"onReward","adType":"rewardVideo","requestId":...,"index":2}.
     */
    public final void showRewardAd(final Object index) {
        loadingDialog.show();
        rewardVideo.setListener(new CJRewardListener() {
            @Override
            public void onLoad() {
                JSONObject jsonObject = new JSONObject();
                // A JSONException is only logged, and in that case no message reaches the page for
                // this event. Every callback below follows the same pattern.
                try {
                    jsonObject.put("eventType", "onLoad");
                    jsonObject.put("adType", "rewardVideo");
                    sendToWebView(activity, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The flag is cleared before showAd, so a later onLoad, for example from another
                // load, does not show the ad a second time.
                if (pendingShow) {
                    pendingShow = false;
                    rewardVideo.showAd(activity);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Dismissing here stops the dialog from blocking the page after a failed load. The
                // page receives the SDK's code and msg strings unchanged.
                loadingDialog.dismiss();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("eventType", "onError");
                    jsonObject.put("adType", "rewardVideo");
                    jsonObject.put("code", code);
                    jsonObject.put("msg", msg);
                    sendToWebView(activity, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClick() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("eventType", "onClick");
                    jsonObject.put("adType", "rewardVideo");
                    sendToWebView(activity, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVideoStart() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("eventType", "onVideoStart");
                    jsonObject.put("adType", "rewardVideo");
                    sendToWebView(activity, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVideoEnd() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("eventType", "onVideoEnd");
                    jsonObject.put("adType", "rewardVideo");
                    sendToWebView(activity, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReward(String requestId) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("eventType", "onReward");
                    jsonObject.put("adType", "rewardVideo");
                    jsonObject.put("requestId", requestId);
                    jsonObject.put("index", index);
                    sendToWebView(activity, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // RewardHolder.listener is a static hook for native code. It is notified after the
                // page, and a null listener is skipped.
                CJRewardListener listener = RewardHolder.listener;
                if (listener != null) {
                    listener.onReward(requestId);
                }
            }

            @Override
            public void onClose() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("eventType", "onClose");
                    jsonObject.put("adType", "rewardVideo");
                    sendToWebView(activity, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShow() {
                // The dialog covers the wait from request to display, so it is closed once the ad
                // is on screen.
                loadingDialog.dismiss();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("eventType", "onShow");
                    jsonObject.put("adType", "rewardVideo");
                    sendToWebView(activity, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // There are three cases. A valid ad is shown at once. If a load is already running, only
        // pendingShow is set and onLoad will show the ad. Otherwise pendingShow is set before
        // loadAd, so an onLoad that arrives during loadAd still shows the ad.
        if (rewardVideo.isValid()) {
            rewardVideo.showAd(activity);
        } else if (rewardVideo.isLoading()) {
            pendingShow = true;
        } else {
            pendingShow = true;
            rewardVideo.setMainActivity(activity);
            rewardVideo.loadAd(slotId);
        }
    }

    /**
     * The JSONObject's toString output is placed directly into a javascript: URL. For a click this
     * gives javascript:loadAdResultCallbackInGame({"eventType":"onClick","adType":"rewardVideo"}).
     * WebView methods must be called on the UI thread, so the call is posted there even when the
     * callback already runs on it.
     */
    public void sendToWebView(final Activity activity, final JSONObject data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:loadAdResultCallbackInGame(" + data + ")");
            }
        });
    }
}
