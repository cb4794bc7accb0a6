/*
 * Drives the BeiZi fusion SDK for splash, interstitial and native express ads, reporting load,
 * failure, success, show and click through HttpUtil under the source tag "as" and handing results
 * to an AdCallback. Each load method resets the shared loaded flag, arms a 2000 ms timeout on
 * timeoutHandler and creates the SDK ad; the first of timeout, failure or load callback sets
 * loaded and reports, and later ones return early. A loaded ad is checked against the floor price
 * when bidding, then cut by deductRate before callback.onLoaded. Set ecpm, bidding and deductRate
 * before loading, since the load callbacks read them.
 */
package cj.mobile.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.common.AdCallback;
import cj.mobile.common.AppConfig;
import cj.mobile.common.DisplayUtil;
import cj.mobile.common.HttpUtil;
import cj.mobile.common.LogUtil2;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJSplashListener;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.InterstitialAd;
import com.beizi.fusion.InterstitialAdListener;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.beizi.fusion.SplashAd;

public class AdSourceLoader {
    public String adType;
    /**
     * When true, a load succeeds only if the SDK price reaches ecpm, and the SDK price then
     * replaces ecpm.
     */
    public boolean bidding;
    /**
     * Replaced by each load; the timeout handler reports to whichever callback was set last.
     */
    public AdCallback callback;
    public View adView;
    /**
     * Boxed flag shared by the timeout and all SDK callbacks: each load sets it false and the
     * first outcome sets it true. It is null until the first load.
     */
    public Boolean loaded;
    /**
     * Starts as the price from setEcpm; a successful load overwrites it with the deducted price,
     * which later show and click reports send.
     */
    public int ecpm;
    public int deductRate;
    public String posId;
    public SplashAd splashAd;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;

    /**
     * Returns the view kept by the last native express load that passed the price check, or null
     * if none has.
     */
    public View getView() {
        return adView;
    }

    // Fires when the SDK has not answered in time
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj carries the adIdStr of the load that armed this timeout. A timeout arriving
            // after loaded is true does nothing; otherwise it claims the outcome, reports
            // "timeOut" and tells the callback of the latest load.
            String adIdStr = (String) msg.obj;
            if (loaded) {
                return;
            }
            loaded = true;
            LogUtil2.log(adType, "as-" + adIdStr + "----timeOut");
            HttpUtil.reportFail("as", adIdStr, posId, "timeOut");
            callback.onError("as", adIdStr);
        }
    };

    /**
     * Sets the price used in reports; with bidding on it is also the floor the SDK price must
     * reach.
     */
    public AdSourceLoader setEcpm(int ecpm) {
        this.ecpm = ecpm;
        return this;
    }

    public AdSourceLoader setBidding(boolean bidding) {
        this.bidding = bidding;
        return this;
    }

    public AdSourceLoader setDeductRate(int deductRate) {
        this.deductRate = deductRate;
        return this;
    }

    public void init(Context context, String appId) {
        initSdk(context, appId);
    }

    /**
     * Runs on a new thread, so it returns before the SDK is ready. AppConfig.appId is set first
     * because every load method reads it too; personalization stays on unless
     * AppConfig.personalizedDisabled, and the log records the SDK version and the init time in
     * milliseconds.
     */
    public void initSdk(final Context context, final String appId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                AppConfig.appId = appId;
                BeiZis.init(context, AppConfig.appId);
                BeiZis.setSupportPersonalized(!AppConfig.personalizedDisabled);
                long endTime = System.currentTimeMillis();
                LogUtil2.log("init-as", "version-" + BeiZis.getSdkVersion() + ":" + (endTime - startTime));
            }
        }).start();
    }

    public void loadSplash(final Context context, final String cjId, final String adIdPrefix, final String adIdStr, int width, int height, final CJSplashListener listener, final AdCallback callback) {
        com.beizi.fusion.d.b.a();
        com.beizi.fusion.d.b.a = AppConfig.appId;
        this.callback = callback;
        this.posId = adIdPrefix;
        adType = "splash";
        // The log tag becomes, for example, "splash-load" or, with bidding on,
        // "splash-load-bidding".
        String loadStr = adType + "-load";
        if (bidding) {
            loadStr = loadStr + "-bidding";
        }
        LogUtil2.log(loadStr, "as-" + adIdStr);
        HttpUtil.reportLoad("as", adIdStr, adIdPrefix);
        loaded = false;
        Message timeoutMessage = new Message();
        timeoutMessage.obj = adIdStr;
        // Clearing pending messages drops a timeout still armed by an earlier load on this
        // instance, so it cannot end the new one; only one load per instance is tracked at a time.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.sendMessageDelayed(timeoutMessage, 2000L);
        splashAd = new SplashAd(context, null, adIdStr, new AdListener() {
            @Override
            public void onAdClicked() {
                HttpUtil.reportClick(context, cjId, "as", adIdStr, ecpm, deductRate, "", adIdPrefix);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            // A failure after the timeout or a load already settled the outcome is ignored, so the
            // callback hears at most one result per load.
            @Override
            public void onAdFailedToLoad(int code) {
                if (loaded) {
                    return;
                }
                loaded = true;
                LogUtil2.log(adType, "as-" + adIdStr + "-" + code);
                HttpUtil.reportFail("as", adIdStr, adIdPrefix, code);
                if (callback != null) {
                    callback.onError("as", adIdStr);
                }
            }

            @Override
            public void onAdLoaded() {
                if (loaded) {
                    return;
                }
                loaded = true;
                if (splashAd == null) {
                    // A null ad object here is treated as a failure with reason "AD=null".
                    HttpUtil.reportFail("as", adIdStr, adIdPrefix, "AD=null");
                    LogUtil2.log(adType, "as-" + adIdStr + "-AD=null");
                    if (callback != null) {
                        callback.onError("as", adIdStr);
                    }
                } else {
                    if (bidding) {
                        // With bidding, the SDK price must reach the floor: floor 800 and SDK 600
                        // fails with a below-floor report, while SDK 1200 replaces ecpm with 1200
                        // before the deduction.
                        if (splashAd.getECPM() < ecpm) {
                            HttpUtil.reportFail("as", adIdStr, adIdPrefix, "bidding-eCpm<后台设定");
                            LogUtil2.log(adType, "as-" + adIdStr + "-" + splashAd.getECPM() + "-bidding-eCpm<后台设定");
                            if (callback != null) {
                                callback.onError("as", adIdStr);
                            }
                            return;
                        }
                        ecpm = splashAd.getECPM();
                    }
                    // apply the deduction rate, given in ten-thousandths
                    ecpm = (int) (ecpm * ((10000 - deductRate) / 10000.0));
                    // The success report and callback carry the price after deduction, not the raw
                    // SDK price.
                    HttpUtil.reportSuccess("as", ecpm, deductRate, adIdStr, adIdPrefix);
                    if (callback != null) {
                        callback.onLoaded("as", adIdStr, ecpm);
                    }
                }
            }

            @Override
            public void onAdShown() {
                // Show and click reports send ecpm as it stands at that moment, the deducted price
                // once a load has succeeded.
                HttpUtil.reportShow(context, cjId, "as", adIdStr, ecpm, deductRate, "", adIdPrefix);
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdTick(long l) {

            }
        }, 2000L);
        // Width and height arrive in dp and are converted to pixels for the SDK.
        splashAd.loadAd(DisplayUtil.dpToPx(context, width), DisplayUtil.dpToPx(context, height));
    }

    /**
     * Shows the splash kept from the last load; does nothing if none was created.
     */
    public void showSplash(ViewGroup container) {
        if (splashAd != null) {
            splashAd.show(container);
        }
    }

    /**
     * Takes adIdStr before adIdPrefix, the reverse of loadSplash and loadNativeExpress, so callers
     * must watch the argument order.
     */
    public void loadInterstitial(final Context context, final String cjId, final String adIdStr, final String adIdPrefix, final CJInterstitialListener listener, final AdCallback callback) {
        com.beizi.fusion.d.b.a();
        com.beizi.fusion.d.b.a = AppConfig.appId;
        this.callback = callback;
        this.posId = adIdPrefix;
        adType = "interstitial";
        String loadStr = adType + "-load";
        if (bidding) {
            loadStr = loadStr + "-bidding";
        }
        LogUtil2.log(loadStr, "as-" + adIdStr);
        HttpUtil.reportLoad("as", adIdStr, adIdPrefix);
        // Same timeout steps as the splash load: loaded reset, any pending timeout cleared, a
        // fresh 2000 ms one armed before the ad is created.
        loaded = false;
        Message timeoutMessage = new Message();
        timeoutMessage.obj = adIdStr;
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.sendMessageDelayed(timeoutMessage, 2000L);
        interstitialAd = new InterstitialAd(context, adIdStr, new InterstitialAdListener() {
            @Override
            public void onAdClick() {
                HttpUtil.reportClick(context, cjId, "as", adIdStr, ecpm, deductRate, "", adIdPrefix);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAdFailed(int code) {
                if (loaded) {
                    return;
                }
                loaded = true;
                LogUtil2.log(adType, "as-" + adIdStr + "-" + code);
                HttpUtil.reportFail("as", adIdStr, adIdPrefix, code);
                if (callback != null) {
                    callback.onError("as", adIdStr);
                }
            }

            @Override
            public void onAdLoaded() {
                if (loaded) {
                    return;
                }
                loaded = true;
                if (interstitialAd == null) {
                    HttpUtil.reportFail("as", adIdStr, adIdPrefix, "AD=null");
                    LogUtil2.log(adType, "as-" + adIdStr + "-AD=null");
                    if (callback != null) {
                        callback.onError("as", adIdStr);
                    }
                } else {
                    if (bidding) {
                        if (interstitialAd.getECPM() < ecpm) {
                            HttpUtil.reportFail("as", adIdStr, adIdPrefix, "bidding-eCpm<后台设定");
                            LogUtil2.log(adType, "as-" + adIdStr + "-" + interstitialAd.getECPM() + "-bidding-eCpm<后台设定");
                            if (callback != null) {
                                callback.onError("as", adIdStr);
                            }
                            return;
                        }
                        ecpm = interstitialAd.getECPM();
                    }
                    // Deduction example: ecpm 999 with deductRate 500 gives 999 × 0.95 = 949.05,
                    // truncated by the int cast to 949; deductRate 0 leaves ecpm unchanged.
                    ecpm = (int) (ecpm * ((10000 - deductRate) / 10000.0));
                    HttpUtil.reportSuccess("as", ecpm, deductRate, adIdStr, adIdPrefix);
                    if (callback != null) {
                        callback.onLoaded("as", adIdStr, ecpm);
                    }
                }
            }

            @Override
            public void onAdShown() {
                HttpUtil.reportShow(context, cjId, "as", adIdStr, ecpm, deductRate, "", adIdPrefix);
                if (listener != null) {
                    listener.onShow();
                }
            }
        }, 2000L);
        interstitialAd.loadAd();
    }

    /**
     * Does nothing unless a load has created interstitialAd.
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        }
    }

    /**
     * Same flow as loadSplash, but the loaded view is kept in adView for getView and passed to the
     * listener's click, show and close callbacks.
     */
    public void loadNativeExpress(final Context context, final String cjId, final String adIdPrefix, final String adIdStr, int width, int height, final CJNativeExpressListener listener, final AdCallback callback) {
        com.beizi.fusion.d.b.a();
        com.beizi.fusion.d.b.a = AppConfig.appId;
        this.callback = callback;
        this.posId = adIdPrefix;
        adType = "nativeExpress";
        String loadStr = adType + "-load";
        if (bidding) {
            loadStr = loadStr + "-bidding";
        }
        LogUtil2.log(loadStr, "as-" + adIdStr);
        HttpUtil.reportLoad("as", adIdStr, adIdPrefix);
        loaded = false;
        Message timeoutMessage = new Message();
        timeoutMessage.obj = adIdStr;
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.sendMessageDelayed(timeoutMessage, 2000L);
        nativeAd = new NativeAd(context, adIdStr, new NativeAdListener() {
            @Override
            public void onAdClick() {
                HttpUtil.reportClick(context, cjId, "as", adIdStr, ecpm, deductRate, "", adIdPrefix);
                if (listener != null) {
                    listener.onClick(adView);
                }
            }

            // The SDK has two close callbacks: this one passes the stored adView, the overload
            // below passes the view the SDK supplies.
            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onClose(adView);
                }
            }

            @Override
            public void onAdClosed(View view) {
                if (listener != null) {
                    listener.onClose(view);
                }
            }

            @Override
            public void onAdFailed(int code) {
                if (loaded) {
                    return;
                }
                loaded = true;
                LogUtil2.log(adType, "as-" + adIdStr + "-" + code);
                HttpUtil.reportFail("as", adIdStr, adIdPrefix, code);
                if (callback != null) {
                    callback.onError("as", adIdStr);
                }
            }

            @Override
            public void onAdLoaded(View view) {
                if (loaded) {
                    return;
                }
                loaded = true;
                if (nativeAd == null) {
                    HttpUtil.reportFail("as", adIdStr, adIdPrefix, "AD=null");
                    LogUtil2.log(adType, "as-" + adIdStr + "-AD=null");
                    if (callback != null) {
                        callback.onError("as", adIdStr);
                    }
                } else {
                    if (bidding) {
                        if (nativeAd.getECPM() < ecpm) {
                            HttpUtil.reportFail("as", adIdStr, adIdPrefix, "bidding-eCpm<后台设定");
                            LogUtil2.log(adType, "as-" + adIdStr + "-" + nativeAd.getECPM() + "-bidding-eCpm<后台设定");
                            if (callback != null) {
                                callback.onError("as", adIdStr);
                            }
                            return;
                        }
                        ecpm = nativeAd.getECPM();
                    }
                    // adView is stored only after the price check passes, so a failed or
                    // underpriced load leaves the previous value in place.
                    adView = view;
                    ecpm = (int) (ecpm * ((10000 - deductRate) / 10000.0));
                    HttpUtil.reportSuccess("as", ecpm, deductRate, adIdStr, adIdPrefix);
                    if (callback != null) {
                        callback.onLoaded("as", adIdStr, ecpm);
                    }
                }
            }

            @Override
            public void onAdShown() {
                HttpUtil.reportShow(context, cjId, "as", adIdStr, ecpm, deductRate, "", adIdPrefix);
                if (listener != null) {
                    listener.onShow(adView);
                }
            }
        }, 2000L, 1);
        // Width is converted from dp to pixels; the height argument is unused and 0 is passed
        // instead.
        nativeAd.loadAd(DisplayUtil.dpToPx(context, width), 0.0F);
    }

    public void release() {

    }
}
