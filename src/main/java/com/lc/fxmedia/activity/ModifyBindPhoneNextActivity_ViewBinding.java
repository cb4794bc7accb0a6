/*
 * ButterKnife binder that finds the two EditTexts and the code button in
 * ModifyBindPhoneNextActivity, assigns them to its fields and sends button clicks to its
 * no-argument onClick. unbind reverses all of it.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppGetVerification;

public class ModifyBindPhoneNextActivity_ViewBinding implements Unbinder {
    private ModifyBindPhoneNextActivity target;

    private View view2131296906;

    public ModifyBindPhoneNextActivity_ViewBinding(ModifyBindPhoneNextActivity target) {
        // Searches from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyBindPhoneNextActivity_ViewBinding(final ModifyBindPhoneNextActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type.
        target.mBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone, "field 'mBindPhonePhone'", EditText.class);
        target.mBindPhoneVer = Utils.findRequiredViewAsType(source, R.id.bind_phone_ver, "field 'mBindPhoneVer'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bind_phone_getver, "field 'mBindPhoneGetver' and method 'onClick'");
        target.mBindPhoneGetver = Utils.castView(view, R.id.bind_phone_getver, "field 'mBindPhoneGetver'", AppGetVerification.class);
        view2131296906 = view;
        // The debounced listener drops rapid repeat taps, which would otherwise send several code
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyBindPhoneNextActivity target = this.target;
        // Calling unbind twice throws. Clearing the listener and the fields stops the button from
        // holding on to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBindPhonePhone = null;
        target.mBindPhoneVer = null;
        target.mBindPhoneGetver = null;

        view2131296906.setOnClickListener(null);
        view2131296906 = null;
    }
}
