/*
 * Binds a WriteverActivity's views by id from a root view into the activity's fields, and sends
 * clicks on the verification and next views to the activity's onClick. The one-argument
 * constructor uses the activity's window decor view as that root. unbind clears the fields and
 * detaches both click listeners, and it can succeed only once per binding.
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

public class WriteverActivity_ViewBinding implements Unbinder {
    private WriteverActivity target;

    /**
     * Both clickable views are kept here so that unbind can still reach them to detach their
     * listeners after the activity's fields are nulled.
     */
    private View view2131303421;
    private View view2131303422;

    public WriteverActivity_ViewBinding(WriteverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WriteverActivity_ViewBinding(final WriteverActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType fails with an exception if the id is absent or the view is not of
        // the given type; the quoted text names the field in that error.
        target.mWriteverPhone = Utils.findRequiredViewAsType(source, R.id.writever_phone, "field 'mWriteverPhone'", TextView.class);
        target.mWriteverEdMa = Utils.findRequiredViewAsType(source, R.id.writever_ed_ma, "field 'mWriteverEdMa'", EditText.class);
        // A single lookup serves both the field and the click handler, so the message names both.
        view = Utils.findRequiredView(source, R.id.writever_get_verification, "field 'mWriteverGetVerification' and method 'onClick'");
        target.mWriteverGetVerification = Utils.castView(view, R.id.writever_get_verification, "field 'mWriteverGetVerification'", AppGetVerification.class);
        view2131303421 = view;
        // A debouncing listener filters out rapid repeat clicks before they reach the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.writever_next, "field 'mWriteverNext' and method 'onClick'");
        target.mWriteverNext = Utils.castView(view, R.id.writever_next, "field 'mWriteverNext'", LinearLayout.class);
        view2131303422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WriteverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before anything else, so a second call hits the guard above instead of
        // touching nulled views.
        this.target = null;
        target.mWriteverPhone = null;
        target.mWriteverEdMa = null;
        target.mWriteverGetVerification = null;
        target.mWriteverNext = null;
        // Removing the listeners drops their hold on the activity through the captured target.
        view2131303421.setOnClickListener(null);
        view2131303421 = null;
        view2131303422.setOnClickListener(null);
        view2131303422 = null;
    }
}
