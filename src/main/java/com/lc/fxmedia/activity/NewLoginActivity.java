package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.WechatLoginPost;
import com.lc.fxmedia.im.ui.activity.account.PhoneCodeLoginActivity;
import com.lc.fxmedia.im.ui.activity.account.RegisterActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 登录页：启动页、退出登录、登录失效和切换账号都到这里。Phone + SMS code login with the password,
 * face, fingerprint, gesture and this-phone entries of PhoneCodeLoginActivity, plus WeChat login and
 * registration. Opened with "changeUser" and "phone" (account switcher) it logs that saved account in
 * at once. Every way ends in IMController.login, which opens the main screen and closes this one.
 */
public class NewLoginActivity extends PhoneCodeLoginActivity {

    @BoundView(R.id.new_login_wechat)
    View wechatLogin;
    @BoundView(R.id.new_login_register)
    View register;

    /**
     * The WeChat answer: an account with a phone is logged in; one without a phone must bind one
     * first (ThreeBoundActivity).
     */
    private final WechatLoginPost wechatLoginPost = new WechatLoginPost(new AsyCallBack<WechatLoginPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, WechatLoginPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            if (TextUtils.isEmpty(info.phone)) {
                startActivity(new Intent(context, ThreeBoundActivity.class)
                        .putExtra("status", "0")
                        .putExtra("token", info.token)
                        .putExtra("unionId", info.unionId)
                        .putExtra("member_id", info.member_id)
                        .putExtra("avatar", info.avatar)
                        .putExtra("nickname", info.nickname));
            } else {
                // This request reads the token header itself instead of storing it.
                if (!TextUtils.isEmpty(info.token)) {
                    BaseApplication.basePreferences.saveToken(info.token);
                }
                onLoginSuccess(info.phone, info.member_id, info.avatar, info.nickname);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("登录失败:" + toast);
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        setTitleName("登录");
        wechatLogin.setOnClickListener(v -> {
            if (!agreementView.isCheck()) {
                agreementView.showLoginAgreementDialog(context, "同意并登录", () -> v.performClick());
                return;
            }
            wechatLogin();
        });
        register.setOnClickListener(v -> startVerifyActivity(RegisterActivity.class));
        if (getIntent().getBooleanExtra("changeUser", false)) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                mLoginPhonePhone.setText(phone);
                mLoginPhonePhone.setSelection(phone.length());
                loginOneClickDao.phone = phone;
                loginOneClickDao.execute(context, true);
            }
        }
    }

    /**
     * Asks WeChat for the user's identity, then logs in with it on the server. Without the WeChat
     * app the authorisation fails and the user stays here.
     */
    private void wechatLogin() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                runOnUiThread(() -> {
                    String unionId = platform.getDb().get("unionid");
                    wechatLoginPost.open_id = platform.getDb().getUserId();
                    wechatLoginPost.unionId = TextUtils.isEmpty(unionId) ? platform.getDb().getUserId() : unionId;
                    wechatLoginPost.nickname = platform.getDb().get("nickname");
                    wechatLoginPost.avatarUrl = platform.getDb().get("icon");
                    wechatLoginPost.execute(context, true);
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable error) {
                runOnUiThread(() -> ToastUtils.showShort("微信授权失败"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                runOnUiThread(() -> ToastUtils.showShort("取消授权"));
            }
        });
        platform.showUser(null);
    }
}
