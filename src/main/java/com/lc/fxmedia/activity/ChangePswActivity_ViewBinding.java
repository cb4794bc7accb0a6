/*
 * Looks up the three MyPassWord fields of ChangePswActivity by id inside a root view, and nulls
 * them on unbind. The one-argument constructor takes the window's decor view as the root, so it
 * needs the content view in place. A missing id or a wrong view type makes a lookup throw. A
 * second unbind throws IllegalStateException.
 */
package com.lc.fxmedia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyPassWord;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePswActivity_ViewBinding(ChangePswActivity target, View source) {
    this.target = target;

    target.mChangepswOldpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_oldpsw, "field 'mChangepswOldpsw'", MyPassWord.class);
    target.mChangepswNewpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_newpsw, "field 'mChangepswNewpsw'", MyPassWord.class);
    target.mChangepswAgainpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_againpsw, "field 'mChangepswAgainpsw'", MyPassWord.class);
  }

  @Override
  public void unbind() {
    ChangePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangepswOldpsw = null;
    target.mChangepswNewpsw = null;
    target.mChangepswAgainpsw = null;
  }
}
