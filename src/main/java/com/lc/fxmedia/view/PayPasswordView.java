/*
 * A pay-password field built on AppPassword: the constructor restricts input to ASCII letters and
 * digits, caps it at six characters, rejects any insertion containing the listed punctuation and
 * starts with the text masked. isPassword switches between masked and plain display, and
 * getTextString returns the text only after it passes the empty, length and confirmation checks,
 * showing a toast and throwing otherwise.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.view.AppPassword;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayPasswordView extends AppPassword {

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setSingleLine(true);
        setKeyListener(DigitsKeyListener.getInstance("1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"));
        // Filters run in array order: the length cap trims an insertion to fit six characters,
        // then the second filter drops the whole insertion if any character matches the class, so
        // pasting "ab#1" adds nothing.
        setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(6),
                new InputFilter(){
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        String speChat="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？" +
                                " ]";
                        Pattern pattern = Pattern.compile(speChat);
                        Matcher matcher = pattern.matcher(source.toString());
                        if (matcher.find()) return "";
                        else return null;
                    }
                }
        });
        // Raw, as setInputType would replace the key listener above with one that takes any text.
        setRawInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        isPassword(true);
    }

    @Override
    public void isPassword(boolean isPassword) {
        setTransformationMethod(
                isPassword ?
                        PasswordTransformationMethod.getInstance() :
                        HideReturnsTransformationMethod.getInstance()
        );
        // Keeps the cursor after the last character whenever the display mode changes.
        setSelection(getText().toString().length());
    }

    @Override
    public String getTextString(AppPassword appPassword) throws Exception {
        String text =super.getText().toString();
        if (text.length()==0) {
            ToastUtils.showShort("密码不能为空");
            throw new Exception("");
        }
        else if (text.length()<6) {
            ToastUtils.showShort("密码不能小于6位");
            throw new Exception("");
        }
        else if (appPassword!=null&& !text.equals(appPassword.getTextString(null))) {
            ToastUtils.showShort("两次密码输入不符");
            throw new Exception("");
        }
        return text;
    }
}
