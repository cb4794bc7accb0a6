/*
 * Binds two row layouts, one for a forgotten password and one for changing it, into the activity's
 * fields and sends taps on either to the activity's onClick(View). The binding holds its own
 * references to both views so unbind can remove the listeners after the fields are cleared, and
 * unbind throws if called twice.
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

/**
 * Binds the views of LoginPswActivity's layout to its fields and sends their taps to onClick.
 */
public class LoginPswActivity_ViewBinding implements Unbinder {
  private LoginPswActivity target;

  private View viewForgetPsw;

  private View viewChangePsw;

  @UiThread
  public LoginPswActivity_ViewBinding(LoginPswActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPswActivity_ViewBinding(final LoginPswActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forget_psw, "field 'mForgetPsw' and method 'onClick'");
    target.mForgetPsw = Utils.castView(view, R.id.forget_psw, "field 'mForgetPsw'", RelativeLayout.class);
    viewForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onClick has to tell the two rows apart by it, for
        // example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psw, "field 'mChangePsw' and method 'onClick'");
    target.mChangePsw = Utils.castView(view, R.id.change_psw, "field 'mChangePsw'", RelativeLayout.class);
    viewChangePsw = view;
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
    LoginPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.mForgetPsw = null;
    target.mChangePsw = null;

    viewForgetPsw.setOnClickListener(null);
    viewForgetPsw = null;
    viewChangePsw.setOnClickListener(null);
    viewChangePsw = null;
  }
}
