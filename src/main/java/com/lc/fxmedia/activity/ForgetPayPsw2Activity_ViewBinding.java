/*
 * Binds the phone label, code input, get-code view and next button of the second pay-password
 * step. Clicks on the last two go to the activity's onClick, which switches on the view id. The
 * two clickable views are held so unbind can drop their listeners after clearing the fields; a
 * second unbind throws.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppGetVerification;

public class ForgetPayPsw2Activity_ViewBinding implements Unbinder {
    private ForgetPayPsw2Activity target;

    /**
     * These fields are held only so unbind can remove the click listeners.
     */
    private View viewGetVerification;
    private View viewNext;

    public ForgetPayPsw2Activity_ViewBinding(ForgetPayPsw2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call its onClick.
     */
    public ForgetPayPsw2Activity_ViewBinding(final ForgetPayPsw2Activity target, View source) {
        this.target = target;

        View view;
        target.mForgetpsw2Phone = Utils.findRequiredViewAsType(source, R.id.forgetpaypsw2_phone, "field 'mForgetpsw2Phone'", TextView.class);
        target.mForgetpsw2EdMa = Utils.findRequiredViewAsType(source, R.id.forgetpaypsw2_ed_ma, "field 'mForgetpsw2EdMa'", EditText.class);
        view = Utils.findRequiredView(source, R.id.forgetpaypsw2_get_verification, "field 'mForgetpsw2GetVerification' and method 'onClick'");
        // castView throws if the view found for this id is not an AppGetVerification.
        target.mForgetpsw2GetVerification = Utils.castView(view, R.id.forgetpaypsw2_get_verification, "field 'mForgetpsw2GetVerification'", AppGetVerification.class);
        viewGetVerification = view;
        // The debouncing listener drops repeated clicks that arrive together, so one tap sends
        // only one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetpaypsw2_next, "field 'mForgetpsw2Next' and method 'onClick'");
        target.mForgetpsw2Next = Utils.castView(view, R.id.forgetpaypsw2_next, "field 'mForgetpsw2Next'", LinearLayout.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPayPsw2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mForgetpsw2Phone = null;
        target.mForgetpsw2EdMa = null;
        target.mForgetpsw2GetVerification = null;
        target.mForgetpsw2Next = null;

        // The listeners capture target, so clearing them here releases the activity along with the
        // nulled fields.
        viewGetVerification.setOnClickListener(null);
        viewGetVerification = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
