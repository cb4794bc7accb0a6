/*
 * Looks up the phone field and the next button of ForgetPayPswActivity by id and assigns them to
 * its fields. No click listener is attached here, because the activity sets one itself whenever
 * the input is 11 characters long. unbind clears both fields and throws if called a second time.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ForgetPayPswActivity_ViewBinding implements Unbinder {
  private ForgetPayPswActivity target;

  public ForgetPayPswActivity_ViewBinding(ForgetPayPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPswActivity_ViewBinding(ForgetPayPswActivity target, View source) {
    this.target = target;

    target.mForgetpswEdPhone = Utils.findRequiredViewAsType(source, R.id.forgetpaypsw_ed_phone, "field 'mForgetpswEdPhone'", EditText.class);
    target.mForgetpswNext = Utils.findRequiredViewAsType(source, R.id.forgetpaypsw_next, "field 'mForgetpswNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPayPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetpswEdPhone = null;
    target.mForgetpswNext = null;
  }
}
