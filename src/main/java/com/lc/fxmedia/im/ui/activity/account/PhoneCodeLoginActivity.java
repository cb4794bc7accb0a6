/*
 * Runs the phone login screen. The layout is set first, and onAsyLayoutInit then binds the views,
 * unticks the agreement box, prefills the last phone and builds the agreement text. onViewClick
 * routes taps: code requests and code login go through the two posts, password and gesture open
 * other screens, face goes to RegisterAndRecognizeActivity, and fingerprint is checked on the
 * device before loginOneClickDao logs in the remembered phone. Every successful path ends in
 * onLoginSuccess, which saves the member and starts IM.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.annotation.TargetApi;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.conn.PhoneLoginPost;
import com.lc.fxmedia.entity.AppUsernameLoginBean;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.face.RegisterAndRecognizeActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.LoginOneClickDao;
import com.lc.fxmedia.im.database.RealmManager;
import com.lc.fxmedia.im.database.UserDbEntity;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AgreementView;
import com.lc.fxmedia.view.MyClickText;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

/**
 * 手机验证码登录：手机号 + 短信验证码（login/sms），并可换用密码、刷脸、指纹、手势或本机号码登录。
 * A successful login stores the member like LoginActivity does and ends in IMController.login.
 */
public class PhoneCodeLoginActivity extends BaseActivity {

    /**
     * sms/send type of a login code (1 register, 2 reset / bind, 10 WeChat bind).
     */
    protected static final String SMS_TYPE_LOGIN = "3";

    RelativeLayout mLoginPhone;
    protected EditText mLoginPhonePhone;
    RelativeLayout mLoginVer;
    EditText mLoginPhoneVer;
    AppGetVerification mLoginPhoneGetver;
    LinearLayout mLoginLogin;
    protected AgreementView agreementView;
    TextView tvAgreement;

    /**
     * The fingerprint scan in progress, or null. Cancelling it ends that scan, so at most one scan
     * runs at a time.
     */
    private CancellationSignal fingerprintSignal;

    private final MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server's message is shown whether the send worked or not.
            ToastUtils.showShort(info.message);
            // Only a successful send starts the resend countdown and moves focus to the code box.
            if (info.code == 0) {
                mLoginPhoneGetver.startCountDown();
                mLoginPhoneVer.requestFocus();
            }
        }
    });

    private final PhoneLoginPost phoneLoginPost = new PhoneLoginPost(new AsyCallBack<PhoneLoginPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PhoneLoginPost.Info info) throws Exception {
            // Code 0 brings the member fields that onLoginSuccess stores; any other code only
            // shows the server's message.
            if (info.code == 0) {
                onLoginSuccess(info.phone, info.member_id, info.avatar, info.nickname);
            } else {
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("登录失败:" + toast);
        }
    });

    /**
     * Logs a remembered phone in without a code; used after a fingerprint check here and for
     * switching accounts on the login screen.
     */
    protected final LoginOneClickDao loginOneClickDao = new LoginOneClickDao(new AsyCallBack<AppUsernameLoginBean>() {
        @Override
        public void onSuccess(String toast, int type, AppUsernameLoginBean info) throws Exception {
            // These checks guard the fields read next, and a null body or null data falls through
            // to the generic hint.
            if (info != null && info.code == 0 && info.data != null) {
                onLoginSuccess(info.data.phone, info.data.member_id, info.data.avatar, info.data.nickname);
            } else {
                ToastUtils.showShort(info == null || TextUtils.isEmpty(info.message) ? "登录失败，请使用验证码登录" : info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("登录失败:" + toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View setup waits for onAsyLayoutInit and is not done here.
        setContentViewAsy(getLayoutId());
    }

    /**
     * A subclass can override this to use another layout, as long as that layout keeps the ids
     * that onViewClick and the bound fields rely on.
     */
    protected int getLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binds the views first, because every line below reads them.
        ButterKnife.bind(this);
        setTitleName("验证码登录");
        // The box starts unticked each time the screen is built, so login asks for consent again.
        agreementView.setCheck(false);
        String lastPhone = BaseApplication.basePreferences.getLastPhone();
        if (!TextUtils.isEmpty(lastPhone)) {
            mLoginPhonePhone.setText(lastPhone);
            // Puts the cursor after the last digit, for example position 11 for an 11-digit
            // number.
            mLoginPhonePhone.setSelection(lastPhone.length());
        }
        initTips();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.login_phone_getver:
                // A phone that fails PhoneUtils.checkPhone stops here, before any request is sent.
                if (!PhoneUtils.checkPhone(mLoginPhonePhone.getText().toString().trim())) {
                    return;
                }
                memberGetCodePost.phone = mLoginPhonePhone.getText().toString().trim();
                // Sends the login type so that the server issues a login code.
                memberGetCodePost.type = SMS_TYPE_LOGIN;
                memberGetCodePost.execute(context, true);
                break;
            case R.id.login_login:
                if (!PhoneUtils.checkPhone(mLoginPhonePhone.getText().toString().trim())) {
                    return;
                }
                if (TextUtils.isEmpty(mLoginPhoneVer.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // Consent is checked last, after the phone and the code, so the dialog appears
                // only for an otherwise complete login.
                if (!agreementView.isCheck()) {
                    // The retry goes through onViewClick again, so every check runs once more.
                    agreementView.showLoginAgreementDialog(context, "同意并登录", () -> view.performClick());
                    return;
                }
                // The trimmed values are sent, the same ones that were validated above.
                phoneLoginPost.phone = mLoginPhonePhone.getText().toString().trim();
                phoneLoginPost.code = mLoginPhoneVer.getText().toString().trim();
                phoneLoginPost.execute(context, true);
                break;
            case R.id.tv_psd:
                startVerifyActivity(LoginActivity.class);
                break;
            case R.id.tv_face:
                // Face, fingerprint and gesture login all need a phone remembered from an earlier
                // login; rememberedPhone tells the user when there is none.
                if (rememberedPhone() != null) {
                    startActivity(new Intent(context, RegisterAndRecognizeActivity.class)
                            .putExtra("phone", rememberedPhone())
                            .putExtra("type", "2"));
                }
                break;
            case R.id.tv_finger:
                if (rememberedPhone() != null) {
                    fingerprintLogin(rememberedPhone());
                }
                break;
            case R.id.tv_gesture:
                if (rememberedPhone() != null) {
                    startVerifyActivity(GestureActivity.class, new Intent().putExtra("phone", rememberedPhone()));
                }
                break;
            case R.id.tv_local_phone:
                // Reading this phone's own number needs the carrier's one-click SDK, which this app
                // does not have.
                ToastUtils.showShort("本机号码一键登录暂不可用，请使用验证码登录");
                break;
        }
    }

    /**
     * The phone of the last account that logged in on this device, which face, fingerprint and
     * gesture login sign in again; null (after telling the user) when there is none yet.
     */
    private String rememberedPhone() {
        String lastPhone = BaseApplication.basePreferences.getLastPhone();
        // An empty value and a null value are treated alike.
        if (TextUtils.isEmpty(lastPhone)) {
            ToastUtils.showShort("请先使用手机号验证码登录");
            return null;
        }
        return lastPhone;
    }

    /**
     * A fingerprint enrolled on this device unlocks the remembered account.
     */
    @TargetApi(23)
    private void fingerprintLogin(final String phone) {
        // getSystemService(Class) needs API 23, so older devices get null and see the unsupported
        // message.
        FingerprintManager fingerprintManager = Build.VERSION.SDK_INT >= 23 ? getSystemService(FingerprintManager.class) : null;
        try {
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                ToastUtils.showShort("您的手机不支持指纹功能");
                return;
            }
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                ToastUtils.showShort("您至少需要在系统设置中添加一个指纹");
                return;
            }
            // Cancels a scan that is still waiting, so a second tap restarts the scan instead of
            // running two.
            if (fingerprintSignal != null) {
                fingerprintSignal.cancel();
            }
            fingerprintSignal = new CancellationSignal();
            ToastUtils.showShort("请验证已有指纹");
            // With no crypto object, the scan only shows that a finger enrolled on this device
            // matched. The null handler makes the callbacks arrive on the main thread.
            fingerprintManager.authenticate(null, fingerprintSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // FINGERPRINT_ERROR_CANCELED follows this screen's own cancel, from a repeated
                    // tap or onDestroy, so no message is shown for it.
                    if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        ToastUtils.showShort(String.valueOf(errString));
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    // A finger that did not match; the scan keeps listening, so the user can try
                    // again.
                    ToastUtils.showShort("指纹认证失败，请再试一次");
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // The finished scan needs no cancel later, so the reference is dropped.
                    fingerprintSignal = null;
                    // phone was captured when the scan started, so the login uses the account
                    // remembered at that moment.
                    loginOneClickDao.phone = phone;
                    loginOneClickDao.execute(context, true);
                }
            }, null);
        } catch (SecurityException e) {
            ToastUtils.showShort("您的手机不支持指纹功能");
        }
    }

    /**
     * Stores the member the same way LoginActivity does, then connects IM, which opens the main
     * screen.
     */
    protected void onLoginSuccess(String phone, String memberId, String avatar, String nickname) {
        // The last phone feeds the prefill and the face, fingerprint and gesture logins on the
        // next visit.
        BaseApplication.basePreferences.saveLastPhone(phone);
        BaseApplication.basePreferences.savePhone(phone);
        // The member id is saved twice, as the member id and as the uid.
        BaseApplication.basePreferences.saveMemberId(memberId);
        BaseApplication.basePreferences.saveUid(memberId);
        BaseApplication.basePreferences.saveAvatar(avatar);
        BaseApplication.basePreferences.saveNickname(nickname);
        UserDbEntity userDbEntity = new UserDbEntity();
        userDbEntity.setPhone(phone);
        userDbEntity.setAvatar(avatar);
        userDbEntity.setMember_id(memberId);
        // The same user is also written to the Realm store before IM starts.
        RealmManager.saveUser(userDbEntity);
        IMController.login(context);
    }

    private void initTips() {
        SpannableString tips1 = new SpannableString("我已阅读并同意");
        SpannableString tips2 = new SpannableString("《用户协议》");
        SpannableString tips3 = new SpannableString("和");
        SpannableString tips4 = new SpannableString("《隐私政策》");
        // Only the two bracketed titles are clickable, and each opens its page in WebActivity.
        tips2.setSpan(new MyClickText(this, () -> WebActivity.startActivitys(context, "用户协议", "https://m.app.example/download/user_agreement.html")), 0, tips2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips4.setSpan(new MyClickText(this, () -> WebActivity.startActivitys(context, "隐私政策", "https://m.app.example/v2.0/html/article_view?article_id=126")), 0, tips4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Cleared first so that running this again does not double the text.
        tvAgreement.setText("");
        tvAgreement.append(tips1);
        tvAgreement.append(tips2);
        tvAgreement.append(tips3);
        tvAgreement.append(tips4);
        // Lets the TextView pass taps to the clickable spans, so the two titles open their pages.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        // Ends a scan still waiting for a finger, so its callback cannot start a login after the
        // screen is gone.
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
            fingerprintSignal = null;
        }
        super.onDestroy();
    }
}
