/*
 * Account-and-password login screen. onViewClick checks the phone number and the agreement box,
 * then sends phone and password through one AppUsernameLoginPost. That request's callback stores
 * the returned profile in preferences and Realm and starts the IM login. The view fields are set
 * by ButterKnife.bind in onAsyLayoutInit, after the asynchronously set layout is ready.
 * CheckLoginStartActivity is the static entry point: with a saved token it answers its callback at
 * once, otherwise it opens this screen and keeps the callback and request code in static fields.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.conn.AppUsernameLoginPost;
import com.lc.fxmedia.entity.AppUsernameLoginBean;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.database.RealmManager;
import com.lc.fxmedia.im.database.UserDbEntity;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AgreementView;
import com.lc.fxmedia.view.MyClickText;
import com.lc.fxmedia.view.MyPassWord;
import com.lc.fxmedia.view.VisibleView2;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

/**
 * 账号密码登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * Assigned by LoginActivity_ViewBinding when ButterKnife.bind runs, and set back to null by
     * its unbind.
     */
    EditText mLoginNameZh;
    MyPassWord mLoginNamePassword;
    VisibleView2 mLoginVisible;
    LinearLayout mLoginLogin;
    AgreementView agreementView;
    TextView tv;

    /**
     * Request code from the last CheckLoginStartActivity call that opened this screen; being
     * static, every instance shares it.
     */
    public static int code;
    public static LoginActivity loginActivity;
    public String member_id, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginActivity = this;
        // The layout is set through setContentViewAsy; the view fields are not bound here but
        // later, in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_login);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.login_login:
                if (!PhoneUtils.checkPhone(mLoginNameZh.getText().toString().trim())) {
                    return;
                }
                // With the box unchecked a dialog is shown instead. Its callback re-clicks the
                // login view, so this method runs again from the top and repeats both the phone
                // and agreement checks.
                if (!agreementView.isCheck()){
                    agreementView.showLoginAgreementDialog(context, "同意并登录",()->{
                        view.performClick();
                    });
                    return;
                }
                appUsernameLoginPost.phone = mLoginNameZh.getText().toString().trim();
                // If reading the password or starting the request throws, the exception is only
                // printed and nothing else happens for this click.
                try {
                    appUsernameLoginPost.password = mLoginNamePassword.getTextString(null);
                    appUsernameLoginPost.execute(context, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.register:
                startVerifyActivity(RegisterActivity.class);
                break;
            case R.id.forget_psw:
                startVerifyActivity(ForgetPswActivity.class);
                break;
        }
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        agreementView.setCheck(false);
        // The mapping is inverted: when the visibility toggle is checked, the field leaves
        // password mode and the text shows plainly.
        mLoginVisible.setOnCheckChangeListener((view, isCheck) -> {
            mLoginNamePassword.isPassword(!isCheck);
        });
        initTips();
    }

    /**
     * 未登录时打开登录页并返回 false，已登录则直接回调 token 并返回 true
     */
    public static boolean CheckLoginStartActivity(Context context, LoginCallBack callBack, int code) {

        // An empty saved token counts as logged out.
        if (BaseApplication.basePreferences.getToken().equals("")) {
            // Only one pending callback and code are kept, so a second call before login replaces
            // the first.
            LoginCallBack = callBack;
            context.startActivity(new Intent(context, LoginActivity.class));
            LoginActivity.code = code;
            return false;
        } else {
            //已登录，直接回调 token
            callBack.login(BaseApplication.basePreferences.getToken());
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shares its name with the interface below; Java reads LoginCallBack as this field where a
     * value is expected and as the type where a type is expected.
     */
    public static LoginCallBack LoginCallBack;

    public interface LoginCallBack {

        void login(String token);
    }

    /**
     * One request object per activity, reused for every attempt; onViewClick overwrites its phone
     * and password before each execute.
     */
    private final AppUsernameLoginPost appUsernameLoginPost = new AppUsernameLoginPost(new AsyCallBack<AppUsernameLoginBean>() {

        @Override
        public void onSuccess(String toast, int type, AppUsernameLoginBean info) throws Exception {
            UtilToast.show(toast);
            // Code 0 is success. The phone is saved both as the last phone, which
            // LoginTypeActivity reads to decide what to show, and as the current phone. member_id
            // is saved both as member id and as uid.
            if (info.code == 0) {
                LoginActivity.this.member_id = info.data.member_id;
                BaseApplication.basePreferences.saveLastPhone(info.data.phone);
                BaseApplication.basePreferences.savePhone(info.data.phone);
                BaseApplication.basePreferences.saveMemberId(info.data.member_id);
                BaseApplication.basePreferences.saveUid(info.data.member_id);
                BaseApplication.basePreferences.saveAvatar(info.data.avatar);
                BaseApplication.basePreferences.saveNickname(info.data.nickname);
                // A local Realm user record mirrors the saved profile before IMController.login
                // starts with this activity's context.
                UserDbEntity userDbEntity = new UserDbEntity();
                userDbEntity.setPhone(info.data.phone);
                userDbEntity.setAvatar(info.data.avatar);
                userDbEntity.setMember_id(info.data.member_id);
                RealmManager.saveUser(userDbEntity);
                IMController.login(LoginActivity.this.context);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort("登录失败:" + toast);
        }
    });

    /**
     * Builds the agreement line from four pieces; only the two bracketed titles are clickable,
     * each opening WebActivity on its page.
     */
    private void initTips() {
        SpannableString tips1 = new SpannableString("我已阅读并同意");
        SpannableString tips2 = new SpannableString("《用户协议》");
        SpannableString tips3 = new SpannableString("和");
        SpannableString tips4 = new SpannableString("《隐私政策》");
        tips2.setSpan(new MyClickText(this, () -> {
            WebActivity.startActivitys(context, "用户协议","https://m.app.example/download/user_agreement.html");
        }), 0, tips2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips4.setSpan(new MyClickText(this, () -> {
            WebActivity.startActivitys(context, "隐私政策","https://m.app.example/v2.0/html/article_view?article_id=126");
        }), 0, tips4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(tips1);
        tv.append(tips2);
        tv.append(tips3);
        tv.append(tips4);
        // Without LinkMovementMethod the MyClickText spans would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setCheck(false);
    }


}
