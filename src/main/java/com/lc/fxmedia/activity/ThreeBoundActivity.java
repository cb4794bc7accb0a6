/*
 * Lets a user who signed in through a third-party account bind a phone number. It requests an SMS
 * verification code and checks the entered code, then posts the phone and code along with the
 * token and unionId from the launching intent. On success it stores the profile and restarts at
 * MainActivity. memberGetCodePost and wechatBindPhonePost are created as field initializers, so
 * both exist before onCreate calls intView to fill them. isGetVer is the shared flag that keeps
 * the bind step blocked until a code request has succeeded.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MemberGetCodePost;
import com.lc.fxmedia.conn.WechatBindPhonePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

public class ThreeBoundActivity extends BaseActivity {
    /**
     * Becomes true only when a code request replies with code 0; the bind row refuses to post
     * until then.
     */
    public boolean isGetVer;
    public String token;
    EditText mThreeEdMa;
    AppGetVerification mThreeGetVerification;
    LinearLayout mThreeGl;
    EditText mThreeEdPhone;
    ImageView mThreeIvBg;
    TextView mThreePswlogin ;
    TextView mThreexy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_bound);
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        // The "status" extra picks the title: "0" gives the bind-phone title, "1" the qqlogin
        // string, and any other value the wblogin string.
        if (getIntent().getStringExtra("status").equals("0")) {
            setTitleName("绑定手机号");
        }
        else if (getIntent().getStringExtra("status").equals("1")) {
            setTitleName(getResources().getString(R.string.qqlogin));
        }
        else {
            setTitleName(getResources().getString(R.string.wblogin));
        }
        // Token and unionId are stored on the bind request here, so the later bind post only has
        // to add phone and code; unionId is also reused as the open id of every code request.
        wechatBindPhonePost.refreshToken(getIntent().getStringExtra("token"));
        wechatBindPhonePost.unionId = getIntent().getStringExtra("unionId");
        mThreexy.setText(getClickableSpan());
        mThreexy.setClickable(true);
        // LinkMovementMethod is what lets the TextClick span receive taps; without it the
        // agreement text would only be coloured.
        mThreexy.setMovementMethod(LinkMovementMethod.getInstance());
        //设置背景
        ChangeUtils.setViewColor(mThreeGl);
    }
    /**
     * Span that only switches underlining off in its draw state; getClickableSpan lays it over the
     * whole agreement text.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    private SpannableStringBuilder getClickableSpan() {
        // Uses the colour string saved in preferences when it is non-empty, parsed by
        // Color.parseColor, and otherwise the main_color resource.
        int color =TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())?getResources().getColor(R.color.main_color):Color.parseColor(BaseApplication.basePreferences.getMainTextColorString());
        SpannableStringBuilder mBuilder = new SpannableStringBuilder(mThreexy.getText());
        ForegroundColorSpan mColor = new ForegroundColorSpan(color);
        // The colour and click spans both run from the first 《 to the end of the text, so only the
        // bracketed agreement title is tinted and tappable.
        mBuilder.setSpan(mColor, mThreexy.getText().toString().indexOf("《"), mThreexy.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mThreexy.setText(mBuilder);
        mBuilder.setSpan(new TextClick(), mThreexy.getText().toString().indexOf("《"), mThreexy.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new NoUnderlineSpan(), 0, mThreexy.getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return mBuilder;
    }

    /**
     * Click span on the agreement title; a tap rebuilds the spans and opens the registration
     * agreement page in WebActivity.
     */
    private class TextClick extends ClickableSpan implements View.OnClickListener {

        @Override
        public void onClick(View widget) {
            mThreexy.setText(getClickableSpan());
            WebActivity.startActivitys(ThreeBoundActivity.this, "注册协议", "https://m.app.example/v2.0/html/article_view?article_id=17");

        }
    }

    /**
     * Any successful reply shows its message and starts the button countdown, but only code 0
     * marks a code as obtained.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            mThreeGetVerification.startCountDown();
            if (info.code == 0) {
                isGetVer = true;
            }
        }
    });

    /**
     * The view binding routes four views here, but only the code button and the bind row have
     * cases, so taps on the two edit fields do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.three_get_verification:  //获取验证码
                memberGetCodePost.type = "10";
                memberGetCodePost.wechat_open_id = wechatBindPhonePost.unionId;
                // Request fields are filled on each tap, so an edited number is picked up, and
                // nothing is sent unless PhoneUtils accepts the trimmed number.
                if (PhoneUtils.checkPhone(mThreeEdPhone.getText().toString().trim())) {
                    memberGetCodePost.phone = mThreeEdPhone.getText().toString().trim();
                    memberGetCodePost.execute(context, true);
                }
                break;
            case R.id.three_gl:   //绑定手机号
                if (PhoneUtils.checkPhone(mThreeEdPhone.getText().toString().trim())) {
                    // Checks run in order (code requested, code non-empty, code length), and the
                    // first failure shows a toast and stops.
                    if (!isGetVer) {
                        ToastUtils.showShort("请先获取验证码");
                        break;
                    }
                    if (TextUtil.isNull(mThreeEdMa.getText().toString().trim())) {
                        ToastUtils.showShort(mThreeEdMa.getHint());
                        break;
                    }
                    // Accepts only 4 or 6 characters after trimming: "1234" and "123456" pass,
                    // "12345" is rejected.
                    if (mThreeEdMa.getText().toString().trim().length() != 4 && mThreeEdMa.getText().toString().trim().length() != 6) {
                        ToastUtils.showShort("验证码位数有误");
                        break;
                    }
                    wechatBindPhonePost.code = mThreeEdMa.getText().toString().trim();
                    wechatBindPhonePost.phone = mThreeEdPhone.getText().toString().trim();
                    wechatBindPhonePost.execute(context, true);

                }
                break;
        }
    }

    /**
     * Callback for the bind post; its failure handler does nothing.
     */
    private WechatBindPhonePost wechatBindPhonePost = new WechatBindPhonePost(new AsyCallBack<WechatBindPhonePost.Info>() {
        @Override
        public void onFail(String toast, int type) throws Exception {

        }

        @Override
        public void onSuccess(String toast, int type, WechatBindPhonePost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                new UserInfo().state = 2;
                // The bound number is saved both as last phone and current phone, and the
                // member_id extra as both member id and uid; avatar and nickname also come from
                // the launching intent, not the reply.
                BaseApplication.basePreferences.saveLastPhone(wechatBindPhonePost.phone);
                BaseApplication.basePreferences.savePhone(wechatBindPhonePost.phone);

                BaseApplication.basePreferences.saveMemberId(ThreeBoundActivity.this.getIntent().getStringExtra("member_id"));
                BaseApplication.basePreferences.saveUid(ThreeBoundActivity.this.getIntent().getStringExtra("member_id"));
                BaseApplication.basePreferences.saveAvatar(ThreeBoundActivity.this.getIntent().getStringExtra("avatar"));
                BaseApplication.basePreferences.saveNickname(ThreeBoundActivity.this.getIntent().getStringExtra("nickname"));

                Intent intent = new Intent(ThreeBoundActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity starts fresh
                // and the back key cannot return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    });
}
