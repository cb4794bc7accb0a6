/*
 * Binds PayPswActivity's change and forget rows. Each is looked up by id, cast to RelativeLayout,
 * stored in the activity and given a debouncing click listener that calls onClick. unbind nulls
 * the fields, detaches both listeners and may run only once.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class PayPswActivity_ViewBinding implements Unbinder {
    private PayPswActivity target;

    /**
     * These hold the two clickable views so unbind can detach their listeners.
     */
    private View view2131297218;
    private View view2131298233;

    @UiThread
    public PayPswActivity_ViewBinding(PayPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPswActivity_ViewBinding(final PayPswActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; castView then throws if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.change_psw, "field 'mChangePsw' and method 'onClick'");
        target.mChangePsw = Utils.castView(view, R.id.change_psw, "field 'mChangePsw'", RelativeLayout.class);
        view2131297218 = view;
        // Rapid repeat clicks are dropped before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_psw, "field 'mForgetPsw' and method 'onClick'");
        target.mForgetPsw = Utils.castView(view, R.id.forget_psw, "field 'mForgetPsw'", RelativeLayout.class);
        view2131298233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChangePsw = null;
        target.mForgetPsw = null;

        // Listeners are removed before the view references are dropped.
        view2131297218.setOnClickListener(null);
        view2131297218 = null;
        view2131298233.setOnClickListener(null);
        view2131298233 = null;
    }
}
