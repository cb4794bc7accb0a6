/*
 * Launch screen that decides where the app starts. It asks for the privacy agreement once, then
 * loads two remote configs in sequence (colors, then system settings) before routing to the guide,
 * the splash ad, login, or IM login. While loading, a clipboard share payload can send the user to
 * registration instead. The chain is initColor, then sysSet from its onEnd, then a 1 s delay, and
 * finally proceedToAppOnce. Failure paths and a 4 s main-looper timeout jump straight to
 * proceedToAppOnce, and the appEntryStarted flag stops toApp from running twice.
 */
package com.lc.fxmedia.im.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.GuideActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.ad.SplashActivity;
import com.lc.fxmedia.conn.ColorMatchingGet;
import com.lc.fxmedia.conn.NewSysSetPost;
import com.lc.fxmedia.dialog.AgreementDialog;
import com.lc.fxmedia.dialog.AgreementRemindDialog;
import com.lc.fxmedia.entity.NewSysSetBean;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.ui.activity.account.RegisterActivity;
import com.lc.fxmedia.utils.ReviewModeManager;
import com.lc.fxmedia.utils.Utils;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.BuglyLog;
import com.miretix.utils.TimeUtil;
import com.zcx.helper.http.AsyCallBack;

public class WelcomeActivity extends BaseActivity {

    /**
     * Time limit for the whole remote-config chain. The timer starts when initColor begins and is
     * cancelled once entry starts. If the chain has not entered the app by then, entry is forced.
     */
    private static final long APP_ENTRY_TIMEOUT_MS = 4000L;
    private AgreementDialog agreementDialog;
    /**
     * Set only in proceedToAppOnce. Once it is true, every later entry attempt (timeout, failure
     * callback, delayed entry) returns without doing anything.
     */
    private boolean appEntryStarted;
    /**
     * Becomes true only after a clipboard payload has started RegisterActivity. Later calls to
     * handleClipboardRegistration then return true, so toApp stops there.
     */
    private boolean clipboardRegistrationStarted;
    private AgreementRemindDialog remindDialog;
    /**
     * On API 33 and above, a loss of window focus is taken as a sign that the system
     * notification-permission dialog appeared.
     */
    private boolean systemPermDialogShown;
    /**
     * Bound to the main looper and used only for the entry timeout, so
     * removeCallbacksAndMessages(null) clears exactly that timer.
     */
    private final Handler entryHandler = new Handler(Looper.getMainLooper());
    /**
     * Tracks which dialog has been shown: -1 means none, 0 the agreement dialog, 1 the remind
     * dialog. start shows the agreement dialog only while this is -1.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaunched from the launcher while the task already exists: just close this screen
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        requestCallNotificationPermission();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both keys are cleared on every cold launch. Because of this, clipboard text already
        // handled in an earlier launch no longer matches and gets parsed again.
        SPUtils.getInstance().put("clip_content", "");
        SPUtils.getInstance().put("welcome_clip_content", "");
        start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The notification permission is recorded as asked either when it is granted or after
            // a system dialog was seen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && !BaseApplication.basePreferences.readNotificationPermAsked()
                    && (ActivityCompat.checkSelfPermission(this, POST_NOTIFICATIONS_PERMISSION) == PackageManager.PERMISSION_GRANTED
                    || systemPermDialogShown)) {
                BaseApplication.basePreferences.saveNotificationPermAsked(true);
            }
            // After agreement, the clipboard is checked on every focus gain. This can open
            // registration before the config chain finishes; the stored last text stops the same
            // content from being parsed twice.
            if (BaseApplication.basePreferences.readIsAgreement()) {
                handleClipboardRegistration();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Losing focus here means the system permission dialog has been shown
            systemPermDialogShown = true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets toApp read the newest link data through getIntent().
        setIntent(intent);
        if (BaseApplication.basePreferences.readIsAgreement()) {
            BaseApplication.getInstance().handleUlinkUri(intent.getData());
        }
    }

    /**
     * Called only from the first agreement dialog's affirm, and only when
     * BaseApplication.isAdHasInit is false. The remind dialog's affirm skips it.
     */
    private void initAdSdk() {
        CJMobileAd.privacyCompliance(getApplication(), true); //隐私合规接口调用
        CJMobileAd.isCanUseAppList(false);
        CJMobileAd.init(this, "YOUR_CJ_AD_APP_ID", new CJInitListener() {
            @Override
            public void initFailed(String s) {
                Log.v("ly_ad", "initFailed");
            }

            @Override
            public void initSuccess() {
                Log.v("ly_ad", "initSuccess");
            }
        });
    }

    private void initColor() {
        // The timer is scheduled before the request is sent, so a request that never answers still
        // leads into the app.
        scheduleEntryTimeout();
        new ColorMatchingGet(new AsyCallBack<ColorMatchingGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, ColorMatchingGet.Info info) throws Exception {
                Log.e("initColor", "onSuccess");
                // Only code 0 saves values. Any other code saves nothing and still moves on
                // through onEnd.
                if (info.code == 0) {
                    BaseApplication.swichInfo = info.show_switch;
                    BaseApplication.basePreferences.saveContact(info.app_info.contact);
                    BaseApplication.basePreferences.saveMainTextColor(info.primary_hex);
                    BaseApplication.basePreferences.saveImageColor(info.primary_hex);
                    BaseApplication.basePreferences.saveSecondColor(info.deputy_hex);
                    BaseApplication.basePreferences.saveComany(info.app_info.business_name);
                    // The gradient color inserts "CC" after the first character. For example,
                    // "#FF5500" becomes "#CCFF5500", which is the same color with an alpha byte in
                    // front.
                    BaseApplication.basePreferences.saveJianbianColor(info.primary_hex.substring(0, 1) + "CC" + info.primary_hex.substring(1, info.primary_hex.length()));
                    BaseApplication.basePreferences.saveYOUXI(info.app_info.youxi);
                    BaseApplication.basePreferences.saveFUWU(info.app_info.shenghuofuwu);
                    BaseApplication.basePreferences.saveCHONGZHI(info.app_info.shoujichongzhi);
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                Log.e("initColor", "onEnd");
                // Chains the second request. If onFail already entered the app, the later
                // proceedToAppOnce from sysSet does nothing.
                sysSet();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                Log.e("initColor", "onFail");
                BuglyLog.d("welcomeActivity_initColor", "initColor错误:" + toast);
                // The saved colors are reset to empty strings, so values from a previous run are
                // not kept after a failed fetch.
                BaseApplication.basePreferences.saveMainTextColor("");
                BaseApplication.basePreferences.saveImageColor("");
                BaseApplication.basePreferences.saveSecondColor("");
                proceedToAppOnce();
            }
        }).execute(false);
    }


    /**
     * Without agreement, it shows the dialog once. With agreement but no network, it enters at
     * once without remote config. Otherwise it starts the config chain.
     */
    public void start() {
        if (!BaseApplication.basePreferences.readIsAgreement()) {
            if (type == -1) {
                showAgreementDialog();
            }
        } else {
            if (!Utils.isNetworkAvailable(this)) {
                Log.i("WelcomeActivity", "No network, enter app without remote config");
                proceedToAppOnce();
            } else {
                initColor();
            }
        }
    }

    // Enters the app anyway if the remote config requests take too long
    private void scheduleEntryTimeout() {
        // Clearing first keeps at most one timeout pending, even if initColor runs more than once.
        entryHandler.removeCallbacksAndMessages(null);
        entryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!appEntryStarted) {
                    Log.w("WelcomeActivity", "Entry timeout, force enter app");
                    proceedToAppOnce();
                }
            }
        }, APP_ENTRY_TIMEOUT_MS);
    }

    /**
     * Single gate into toApp, shared by the timeout, both failure callbacks, and the delayed
     * entry.
     */
    private void proceedToAppOnce() {
        if (appEntryStarted) {
            return;
        }
        appEntryStarted = true;
        // Cancels the pending timeout so it cannot fire after entry has started.
        entryHandler.removeCallbacksAndMessages(null);
        toApp();
    }

    /**
     * Affirm saves the agreement, reports the grant to MobSDK, starts the ad SDK if needed, and
     * begins the config chain. Cancel opens the remind dialog instead. Because the dialog is not
     * cancelable, the back key cannot close it without a choice.
     */
    private void showAgreementDialog() {
        type = 0;
        (agreementDialog = new AgreementDialog(this.context) {
            @Override
            public void onAffirm() {
                BaseApplication.basePreferences.saveIsAgreement(true);
                MobSDK.submitPolicyGrantResult(true);
                if (!BaseApplication.isAdHasInit) {
                    initAdSdk();
                }
                initColor();
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
                showRemindDialog();
            }

            @Override
            public void onUserAgreement() {
                WebActivity.startActivitys(WelcomeActivity.this.context, "用户协议", "https://m.app-host.example/download/user_agreement.html");
            }

            @Override
            public void onPrivacy() {
                WebActivity.startActivitys(WelcomeActivity.this.context, "隐私政策", "https://m.app-host.example/v2.0/html/article_view?article_id=126");
            }
        }).setCancelable(false);
        agreementDialog.show();
    }

    /**
     * Second chance after a refusal. Affirm does the same as the first dialog except for the ad
     * SDK setup; cancel closes the activity with no agreement saved.
     */
    private void showRemindDialog() {
        type = 1;
        (remindDialog = new AgreementRemindDialog(this.context) {
            @Override
            public void onAffirm() {
                BaseApplication.basePreferences.saveIsAgreement(true);
                MobSDK.submitPolicyGrantResult(true);
                initColor();
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
                finish();
            }

            @Override
            public void onUserAgreement() {
                WebActivity.startActivitys(WelcomeActivity.this.context, "用户协议", "https://m.app-host.example/download/user_agreement.html");
            }

            @Override
            public void onPrivacy() {
                WebActivity.startActivitys(WelcomeActivity.this.context, "隐私政策", "https://m.app-host.example/v2.0/html/article_view?article_id=126");
            }
        }).setCancelable(false);
        remindDialog.show();
    }

    /**
     * Adds a 1 s pause after sysSet. This Handler is not entryHandler, so proceedToAppOnce does
     * not remove it. If it fires after entry, the appEntryStarted guard makes it a no-op.
     */
    private void toAppDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                proceedToAppOnce();
            }
        }, 1000);
    }

    private void sysSet() {
        new NewSysSetPost(new AsyCallBack<NewSysSetBean>() {
            @Override
            public void onSuccess(String toast, int type, NewSysSetBean newSysSetBean) throws Exception {
                BaseApplication.basePreferences.saveOneKey(newSysSetBean.data.is_one_login);
                BaseApplication.basePreferences.saveIsOpenAD(newSysSetBean.data.is_ad);
                BaseApplication.basePreferences.saveIs_avatar(newSysSetBean.data.is_avatar);
                // An is_ad value of exactly "0" turns ads off; any other value turns them on.
                if (newSysSetBean.data.is_ad.equals("0")) {
                    BaseApplication.basePreferences.saveAd(false);
                } else {
                    BaseApplication.basePreferences.saveAd(true);
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // Entry comes through onEnd, so it happens after onSuccess has saved the settings.
                toAppDelayed();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // Failure skips the 1 s pause and enters immediately.
                super.onFail(toast, type);
                Log.e("initColor", "onFail");
                BuglyLog.d("welcomeActivity_initColor", "initColor错误:" + toast);
                proceedToAppOnce();
            }
        }).execute(false);

    }

    /**
     * Runs the app's default setup and checks the clipboard, which can divert to registration. It
     * then passes link data on and routes the user. If the guide has not been seen, GuideActivity
     * opens. If ads are enabled, SplashActivity opens. If either token is empty, login opens after
     * review mode refreshes. Otherwise IM login runs with this activity, which is not finished
     * here.
     */
    private void toApp() {

        Log.i("toApp_b", "启动花时间" + TimeUtil.getCurrTime("yyyy-MM-dd HH:mm:ss.SSS"));
        BaseApplication.getInstance().doDefSetWithAgreement();
        // Stops here so link handling and routing do not run once RegisterActivity has been
        // started.
        if (handleClipboardRegistration()) return;
        BaseApplication.getInstance().handleUlinkUri(getIntent().getData());
        Log.i("toApp_e", "启动花时间" + TimeUtil.getCurrTime("yyyy-MM-dd HH:mm:ss.SSS"));

        if (BaseApplication.basePreferences.readIsGuide()) {
            //广告
            if (BaseApplication.basePreferences.readAd()) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            } else if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken()) || TextUtils.isEmpty(BaseApplication.basePreferences.getRongToken())) {
                // finish runs inside the callback, so this screen stays open until the refresh
                // returns.
                ReviewModeManager.refresh(() -> {
                    startVerifyActivity(NewLoginActivity.class);
                    finish();
                });
            } else {
                IMController.login(this);
            }
        } else {
            startVerifyActivity(GuideActivity.class);
            finish();
        }
    }

    private static final String POST_NOTIFICATIONS_PERMISSION = "android.permission.POST_NOTIFICATIONS";
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_POST_NOTIFICATIONS = 4101;

    /**
     * Asks only on API 33 and above, and only when the permission is not already granted.
     */
    private void requestCallNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        if (ActivityCompat.checkSelfPermission(this, POST_NOTIFICATIONS_PERMISSION) == PackageManager.PERMISSION_GRANTED) return;
        ActivityCompat.requestPermissions(this, new String[]{POST_NOTIFICATIONS_PERMISSION}, REQUEST_POST_NOTIFICATIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_POST_NOTIFICATIONS) {
            // Any result for this request code counts as asked, whether the user granted or
            // denied.
            BaseApplication.basePreferences.saveNotificationPermAsked(true);
        }
    }

    /**
     * Returns true when registration has started, or had already started, and false when normal
     * entry should go on. Empty clipboards, repeated text, unknown formats, parse errors, a type
     * other than "dist", and a missing distribution_id all return false.
     */
    private boolean handleClipboardRegistration() {
        if (clipboardRegistrationStarted) {
            return true;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager == null ? null : clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return false;
        }
        CharSequence charSequence = clipData.getItemAt(0).getText();
        if (TextUtils.isEmpty(charSequence)) {
            return false;
        }

        String clipboardText = charSequence.toString();
        Log.i("U-Link", "Welcome clipboard content read, length " + clipboardText.length());

        String currentText = SPUtils.getInstance().getString("welcome_clip_content");
        // Identical text has already been tried. Saving happens before parsing, so text that fails
        // to parse is not retried.
        if (clipboardText.equals(currentText)) {
            return false;
        }
        SPUtils.getInstance().put("welcome_clip_content", clipboardText);

        String clipboardData = "";
        // Percent-decoding is applied first. For example, "fx%3AABC" decodes to "fx:ABC", and the
        // payload becomes "ABC".
        String decodedClipboardText = Uri.decode(clipboardText);
        if (decodedClipboardText != null && decodedClipboardText.startsWith("fx:")) {
            clipboardData = decodedClipboardText.substring(3);
        } else if (clipboardText.contains("\u20A4打開方信")) {
            clipboardData = Utils.subString(clipboardText, "\u20A4", "\u20A4");
        }
        if (TextUtils.isEmpty(clipboardData)) {
            return false;
        }

        try {
            // The payload is decrypted into JSON. Only a "dist" type with a non-empty
            // distribution_id is acted on; that id is saved as the superior id before registration
            // opens.
            String decryptedShareData = Utils.decryptRSA(clipboardData);
            Log.i("U-Link", "Welcome clipboard share data decrypted");
            JSONObject jsonObject = JSON.parseObject(decryptedShareData);
            if (!"dist".equals(jsonObject.getString("type"))) {
                return false;
            }

            String distributionId = jsonObject.getString("distribution_id");
            if (!TextUtils.isEmpty(distributionId)) {
                BaseApplication.basePreferences.saveSuperiorId(distributionId);
                clipboardRegistrationStarted = true;
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                return true;
            }
        } catch (Exception exception) {
            Log.w("U-Link", "Unable to parse welcome clipboard registration data", exception);
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Showing dialogs are dismissed when the activity is destroyed, since a dialog window must
        // not outlive its activity.
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
        }
        if (remindDialog != null && remindDialog.isShowing()) {
            remindDialog.dismiss();
        }
    }
}
