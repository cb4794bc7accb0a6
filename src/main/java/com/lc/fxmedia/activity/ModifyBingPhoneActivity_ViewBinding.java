/*
 * Connects the activity's three view fields to views in its layout and routes clicks on the code
 * button to the activity's onClick. The one-argument constructor uses the window's decor view as
 * the search root. unbind clears the fields and the listener, and it may run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppGetVerification;

public class ModifyBingPhoneActivity_ViewBinding implements Unbinder {
  private ModifyBingPhoneActivity target;

  private View getverView;

  public ModifyBingPhoneActivity_ViewBinding(ModifyBingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyBingPhoneActivity_ViewBinding(final ModifyBingPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.mBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone, "field 'mBindPhonePhone'", EditText.class);
    target.mBindPhoneVer = Utils.findRequiredViewAsType(source, R.id.bind_phone_ver, "field 'mBindPhoneVer'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bind_phone_getver, "field 'mBindPhoneGetver' and method 'onClick'");
    target.mBindPhoneGetver = Utils.castView(view, R.id.bind_phone_getver, "field 'mBindPhoneGetver'", AppGetVerification.class);
    getverView = view;
    // The debouncing listener collapses rapid repeat taps into one call to onClick, so a double
    // tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyBingPhoneActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindPhonePhone = null;
    target.mBindPhoneVer = null;
    target.mBindPhoneGetver = null;

    // Removing the listener stops the view from keeping the activity reachable through it.
    getverView.setOnClickListener(null);
    getverView = null;
  }
}
