/*
 * Connects ForgetPsw3Activity's view fields to its layout and routes clicks on the complete button
 * to its onClick; unbind undoes both. A lookup throws an exception if a required view id is
 * missing or has the wrong type, rather than leaving a null field.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyPassWord;
import com.lc.fxmedia.view.VisibleView2;

public class ForgetPsw3Activity_ViewBinding implements Unbinder {
    private ForgetPsw3Activity target;

    private View view2131298230;

    public ForgetPsw3Activity_ViewBinding(ForgetPsw3Activity target) {
        // Without an explicit root, views are looked up under the decor view of the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPsw3Activity_ViewBinding(final ForgetPsw3Activity target, View source) {
        this.target = target;

        View view;
        target.mForget3EdMa = Utils.findRequiredViewAsType(source, R.id.forget3_ed_ma, "field 'mForget3EdMa'", MyPassWord.class);
        target.mForget3Visible = Utils.findRequiredViewAsType(source, R.id.forget3_visible, "field 'mForget3Visible'", VisibleView2.class);
        view = Utils.findRequiredView(source, R.id.forget3_complete, "field 'mForget3Complete' and method 'onClick'");
        target.mForget3Complete = Utils.castView(view, R.id.forget3_complete, "field 'mForget3Complete'", LinearLayout.class);
        // The view is kept so that unbind can detach the click listener from this same view.
        view2131298230 = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // current one, so two fast taps produce a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPsw3Activity target = this.target;
        // Once cleared, the target is null, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mForget3EdMa = null;
        target.mForget3Visible = null;
        target.mForget3Complete = null;

        view2131298230.setOnClickListener(null);
        view2131298230 = null;
    }
}
