/*
 * Wires Forgetpsw2Activity's masked-phone label, code field, resend control and next button to its
 * layout. The resend control and the next button each get a debouncing listener that calls the
 * same onClick, which tells them apart by view id. unbind clears the four fields and removes both
 * listeners.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppGetVerification;

public class Forgetpsw2Activity_ViewBinding implements Unbinder {
    private Forgetpsw2Activity target;

    private View view2131298244;
    private View view2131298245;

    public Forgetpsw2Activity_ViewBinding(Forgetpsw2Activity target) {
        // The decor view of the activity's window serves as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public Forgetpsw2Activity_ViewBinding(final Forgetpsw2Activity target, View source) {
        this.target = target;

        View view;
        target.mForgetpsw2Phone = Utils.findRequiredViewAsType(source, R.id.forgetpsw2_phone, "field 'mForgetpsw2Phone'", TextView.class);
        target.mForgetpsw2EdMa = Utils.findRequiredViewAsType(source, R.id.forgetpsw2_ed_ma, "field 'mForgetpsw2EdMa'", EditText.class);
        view = Utils.findRequiredView(source, R.id.forgetpsw2_get_verification, "field 'mForgetpsw2GetVerification' and method 'onClick'");
        target.mForgetpsw2GetVerification = Utils.castView(view, R.id.forgetpsw2_get_verification, "field 'mForgetpsw2GetVerification'", AppGetVerification.class);
        // The two view fields keep each clickable view so that unbind can detach exactly the
        // listeners set here.
        view2131298244 = view;
        // Two taps within the same main-thread cycle produce one onClick call, so a quick double
        // tap on resend sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetpsw2_next, "field 'mForgetpsw2Next' and method 'onClick'");
        target.mForgetpsw2Next = Utils.castView(view, R.id.forgetpsw2_next, "field 'mForgetpsw2Next'", LinearLayout.class);
        view2131298245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Forgetpsw2Activity target = this.target;
        // After the first unbind the target is null, so any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mForgetpsw2Phone = null;
        target.mForgetpsw2EdMa = null;
        target.mForgetpsw2GetVerification = null;
        target.mForgetpsw2Next = null;

        view2131298244.setOnClickListener(null);
        view2131298244 = null;
        view2131298245.setOnClickListener(null);
        view2131298245 = null;
    }
}
