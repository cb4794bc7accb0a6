/*
 * Looks up the three PayPasswordView fields of ChangePayPswActivity by id inside a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the root, so it only works once the content view is set. Each lookup throws if the id is missing
 * or the view is of another type.
 */
package com.lc.fxmedia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.PayPasswordView;

public class ChangePayPswActivity_ViewBinding implements Unbinder {
  private ChangePayPswActivity target;

  public ChangePayPswActivity_ViewBinding(ChangePayPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPswActivity_ViewBinding(ChangePayPswActivity target, View source) {
    this.target = target;

    target.mChangepswOldpsw = Utils.findRequiredViewAsType(source, R.id.changepaypsw_oldpsw, "field 'mChangepswOldpsw'", PayPasswordView.class);
    target.mChangepswNewpsw = Utils.findRequiredViewAsType(source, R.id.changepaypsw_newpsw, "field 'mChangepswNewpsw'", PayPasswordView.class);
    target.mChangepswAgainpsw = Utils.findRequiredViewAsType(source, R.id.changepaypsw_againpsw, "field 'mChangepswAgainpsw'", PayPasswordView.class);
  }

  @Override
  public void unbind() {
    ChangePayPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails at the null check
    // above instead of running twice.
    this.target = null;

    target.mChangepswOldpsw = null;
    target.mChangepswNewpsw = null;
    target.mChangepswAgainpsw = null;
  }
}
