// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zcx.helper.util.UtilToast;

/** Password field: getTextString checks the input (and that it equals again's, if given). */
public class AppPassword extends EditText {

    public AppPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Masks (true) or shows (false) the text. */
    public void isPassword(boolean isPassword) {
        setTransformationMethod(isPassword ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        setSelection(getText().length());
    }

    /**
     * The text, if it is not empty and (when again is not null) equals again's text; otherwise
     * the reason is toasted and an Exception thrown.
     */
    public String getTextString(AppPassword again) throws Exception {
        String text = getText().toString();
        if (text.isEmpty()) {
            UtilToast.show("密码不能为空");
            throw new Exception("empty password");
        }
        if (again != null && !text.equals(again.getText().toString())) {
            UtilToast.show("两次密码输入不符");
            throw new Exception("passwords differ");
        }
        return text;
    }
}
