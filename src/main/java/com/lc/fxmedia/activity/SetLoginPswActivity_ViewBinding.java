/*
 * Finds the two MyPassWord fields of SetLoginPswActivity in a source view, by default the window's
 * decor view. It attaches no listeners, so unbind only clears those fields, and it throws if
 * called a second time.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyPassWord;

public class SetLoginPswActivity_ViewBinding implements Unbinder {
  private SetLoginPswActivity target;

  @UiThread
  public SetLoginPswActivity_ViewBinding(SetLoginPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLoginPswActivity_ViewBinding(SetLoginPswActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MyPassWord; the quoted field name appears
    // in that error.
    target.mSetpswNewpsw = Utils.findRequiredViewAsType(source, R.id.setpsw_newpsw, "field 'mSetpswNewpsw'", MyPassWord.class);
    target.mSetpswAgainpsw = Utils.findRequiredViewAsType(source, R.id.setpsw_againpsw, "field 'mSetpswAgainpsw'", MyPassWord.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLoginPswActivity target = this.target;
    // The target being null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetpswNewpsw = null;
    target.mSetpswAgainpsw = null;
  }
}
