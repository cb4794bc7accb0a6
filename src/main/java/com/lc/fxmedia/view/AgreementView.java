/*
 * A check box for agreeing to the user terms that starts unchecked. createLoginAgreementMessage
 * builds one line of text with two tappable spans, each opening a WebActivity page. The dialog
 * helpers show that text in an AffirmDialog. Pressing the affirm button checks this view and then
 * runs the optional callback. The two public showLoginAgreementDialog forms differ only in the
 * affirm text, the button placement and the callback.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.zcx.helper.view.AppCheck;

/**
 * 用户协议勾选的view
 */
public class AgreementView extends AppCheck {

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Forces the unchecked state, so the user must tick it or accept the dialog.
        setCheck(false);
    }

    @Override
    protected boolean isReColor() {
        // Returns true only when the stored main text colour string is non-empty.
        return !TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString());
    }

    public static CharSequence createLoginAgreementMessage(Context context) {
        String reference = "请先阅读并同意";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(reference);
        stringBuffer.append("《用户协议》");
        stringBuffer.append("和");
        stringBuffer.append("《隐私政策》");
        SpannableString spannableString = new SpannableString(stringBuffer.toString());
        String userAgreement = "《用户协议》";
        // The first span starts right after the seven-character lead-in and covers indices 7 to
        // 13, the six characters of 《用户协议》.
        int start = reference.length();
        spannableString.setSpan(new MyClickText(context, () -> WebActivity.startActivitys(context, "用户协议", "https://m.media-app.example/download/user_agreement.html")), start, start + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privacyPolicy = "《隐私政策》";
        // Skips the lead-in, the first title and the one-character 和: 7 + 6 + 1 = 14, so the
        // second span runs from 14 to 20, the end of the text.
        start = reference.length() + userAgreement.length() + 1;
        spannableString.setSpan(new MyClickText(context, () -> WebActivity.startActivitys(context, "隐私政策", "https://m.media-app.example/v2.0/html/article_view?article_id=126")), start, start + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 展示协议弹框
     */
    public void showLoginAgreementDialog(Context context) {
        showAgreementDialog(context, "同意", false, null);
    }

    /**
     * 展示协议弹框
     *
     * @param context
     * @param affirmButtonHbs 确认到底说什么
     */
    public void showLoginAgreementDialog(Context context, String affirmButtonHbs, Runnable runnable) {
        showAgreementDialog(context, affirmButtonHbs, true, runnable);
    }

    /**
     * affirmOnRight moves the affirm button to the right; the plain login variant keeps the
     * dialog's default placement and passes no callback.
     */
    private void showAgreementDialog(Context context, String affirmButtonHbs, boolean affirmOnRight, Runnable runnable) {
        AffirmDialog dialog = new AffirmDialog(context, createLoginAgreementMessage(context)) {
            @Override
            public void onAffirm() {
                // The view is checked before the callback runs, so code in the callback already
                // sees this view as checked.
                AgreementView.this.setCheck(true);
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
        dialog.setAffirmText(affirmButtonHbs);
        if (affirmOnRight) {
            dialog.setAffirmButtonOnRight();
        }
        dialog.show();
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.public_check_off;
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.public_check_on1;
    }
}
