/*
 * Fills SetPayPswNextActivity's keypad, password-box and prompt fields from its layout and nulls
 * them again on unbind. unbind may run only once.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.Keyboard;
import com.lc.fxmedia.view.PayEditText;

/**
 * Binds the keypad, the password boxes and the prompt (the ids SetPayPswActivity uses in the same
 * layout).
 */
public class SetPayPswNextActivity_ViewBinding implements Unbinder {
  private SetPayPswNextActivity target;

  @UiThread
  public SetPayPswNextActivity_ViewBinding(SetPayPswNextActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPswNextActivity_ViewBinding(SetPayPswNextActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.set_paypsw_keyboard, "field 'keyboard'", Keyboard.class);
    target.payEditText = Utils.findRequiredViewAsType(source, R.id.set_paypsw_payedit, "field 'payEditText'", PayEditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.set_paypsw_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPswNextActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboard = null;
    target.payEditText = null;
    target.tv = null;
  }
}
