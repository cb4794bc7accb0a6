/*
 * Finds PasswordActivity's payEditText and keyboard views by id in the given source view and
 * clears both fields in unbind.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.Keyboard;
import com.lc.fxmedia.view.PayEditText;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.payEditText = Utils.findRequiredViewAsType(source, R.id.password_payedit, "field 'payEditText'", PayEditText.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.password_keyboard, "field 'keyboard'", Keyboard.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordActivity target = this.target;
        // unbind works once; a repeat call throws because target has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payEditText = null;
        target.keyboard = null;
    }
}
