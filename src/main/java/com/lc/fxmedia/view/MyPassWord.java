/*
 * Password field that limits input as it is typed (at most 20 characters, no whitespace) and
 * checks the whole value in getTextString, which shows a toast and throws at the first failing
 * rule.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.view.AppPassword;

/**
 * Login password field: one line, no spaces, masked until isPassword(false). getTextString checks
 * that the password is there, has at least 6 characters and (when another field is given) equals
 * that field's text; otherwise it says why and throws.
 */
public class MyPassWord extends AppPassword {

    /**
     * Checked only in getTextString; typing can still stop below it.
     */
    private static final int MIN_LENGTH = 6;

    public MyPassWord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Filters run in order: the length cap first, then the whitespace check on what remains.
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                        // One whitespace character drops the whole inserted chunk, so pasting "ab
                        // c" inserts nothing.
                        for (int i = start; i < end; i++) {
                            if (Character.isWhitespace(source.charAt(i))) {
                                return "";
                            }
                        }
                        // Null accepts the input unchanged.
                        return null;
                    }
                }
        });
        isPassword(true);
    }

    @Override
    public String getTextString(AppPassword again) throws Exception {
        String text = getText().toString();
        // Checks run in this order, so an empty field reports "empty" rather than "too short".
        if (text.length() == 0) {
            ToastUtils.showShort("密码不能为空");
            throw new Exception("empty password");
        }
        if (text.length() < MIN_LENGTH) {
            ToastUtils.showShort("密码不能小于6位");
            throw new Exception("password too short");
        }
        // With a null second field only the length rules apply; the comparison is exact and
        // case-sensitive.
        if (again != null && !text.equals(again.getText().toString())) {
            ToastUtils.showShort("两次密码输入不符");
            throw new Exception("passwords differ");
        }
        return text;
    }
}
