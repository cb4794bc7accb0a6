/*
 * Fills ForgetPswActivity's phone field and next button from its layout and sends next-button
 * clicks to its onClick; unbind clears the fields and removes the listener. A missing or mistyped
 * view id makes the lookup throw instead of leaving a null field.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
    private ForgetPswActivity target;

    private View view2131298248;

    public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
        // The decor view of the window is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
        this.target = target;

        View view;
        target.mForgetpswEdPhone = Utils.findRequiredViewAsType(source, R.id.forgetpsw_ed_phone, "field 'mForgetpswEdPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.forgetpsw_next, "field 'mForgetpswNext' and method 'onClick'");
        target.mForgetpswNext = Utils.castView(view, R.id.forgetpsw_next, "field 'mForgetpswNext'", LinearLayout.class);
        // The view is kept so that unbind can remove the listener from this same view.
        view2131298248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPswActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mForgetpswEdPhone = null;
        target.mForgetpswNext = null;

        view2131298248.setOnClickListener(null);
        view2131298248 = null;
    }
}
