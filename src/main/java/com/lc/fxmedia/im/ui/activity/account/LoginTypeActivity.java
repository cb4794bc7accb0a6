/*
 * Entry screen for choosing a login method. It shows the last phone that logged in on this device
 * and, only when one exists, the quick-login button and gesture option. Other taps open the
 * password, code, gesture, register or forgot-password screens. The agreement line's three links
 * only show a toast with their own title.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.CheckView;
import com.lc.fxmedia.view.MyClickText;

public class LoginTypeActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate through LoginTypeActivity_ViewBinding.
     */
    TextView tvPhone;
    Button btn;
    TextView tvRegister;
    TextView tvForget;
    CheckView checkbox;
    TextView tv_tips;
    LinearLayout llAccountLogin;
    LinearLayout llCodeLogin;
    LinearLayout llGestureLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_type);
        // Binding follows setContentView directly here, so the fields are usable for the rest of
        // onCreate.
        ButterKnife.bind(this);
        checkbox.setCheck(true);
        // With no saved last phone, tvPhone and btn become INVISIBLE and keep their space, while
        // the gesture row becomes GONE. With a saved number all three show, and tvPhone displays
        // that number.
        tvPhone.setVisibility(TextUtils.isEmpty(BaseApplication.basePreferences.getLastPhone()) ? View.INVISIBLE : View.VISIBLE);
        tvPhone.setText(BaseApplication.basePreferences.getLastPhone());
        btn.setVisibility(!TextUtils.isEmpty(BaseApplication.basePreferences.getLastPhone()) ? View.VISIBLE : View.INVISIBLE);
        initTips();

        llGestureLogin.setVisibility(TextUtils.isEmpty(BaseApplication.basePreferences.getLastPhone())?View.GONE:View.VISIBLE);


        // When opened with changeUser set, the phone from the intent replaces the saved one in
        // tvPhone, and oneClickLogin is called with true.
        if (getIntent().getBooleanExtra("changeUser", false)) {
            tvPhone.setText(getIntent().getStringExtra("phone"));
            oneClickLogin(true);
        }

    }

    /**
     * Seven pieces are appended in order; the three titles carry MyClickText spans across their
     * whole length.
     */
    private void initTips() {
        SpannableString tips1 = new SpannableString("登录即同意");
        SpannableString tips2 = new SpannableString("中国移动认证服务条款");
        SpannableString tips3 = new SpannableString("和");
        SpannableString tips4 = new SpannableString("《用户协议》");
        SpannableString tips5 = new SpannableString("、");
        SpannableString tips6 = new SpannableString("《隐私政策》");
        SpannableString tips7 = new SpannableString("并使用本机号码登录");
        tips2.setSpan(new MyClickText(this, () -> {
            ToastUtils.showShort("中国移动认证服务条款");
        }), 0, tips2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips4.setSpan(new MyClickText(this, () -> {
            ToastUtils.showShort("《用户协议》");
        }), 0, tips4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips6.setSpan(new MyClickText(this, () -> {
            ToastUtils.showShort("《隐私政策》");
        }), 0, tips6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tips.append(tips1);
        tv_tips.append(tips2);
        tv_tips.append(tips3);
        tv_tips.append(tips4);
        tv_tips.append(tips5);
        tv_tips.append(tips6);
        tv_tips.append(tips7);
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Quick login runs only when Utils.notFastClick() returns true, on top of the
                // binder's own debounce.
                if (Utils.notFastClick())
                    oneClickLogin(false);
                break;
            case R.id.tv_register:
                startVerifyActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                startVerifyActivity(ForgetPswActivity.class);
                break;
            case R.id.checkbox:
                // The checkbox's click is routed here, so its checked state is flipped by hand.
                checkbox.setCheck(!checkbox.isCheck());
                break;
            case R.id.ll_account_login:
                startVerifyActivity(LoginActivity.class);
                break;
            case R.id.ll_code_login:
                startVerifyActivity(PhoneCodeLoginActivity.class);
                break;
            case R.id.ll_gesture_login:
                startVerifyActivity(GestureActivity.class);
                break;
        }
    }

    private void oneClickLogin(boolean changeUser) {


    }
}
