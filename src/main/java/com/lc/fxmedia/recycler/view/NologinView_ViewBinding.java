/*
 * Finds the login text view of a NologinView row by id and nulls it on unbind; a missing id makes
 * findRequiredViewAsType throw.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class NologinView_ViewBinding implements Unbinder {
  private NologinView target;

  public NologinView_ViewBinding(NologinView target, View source) {
    this.target = target;

    target.login = Utils.findRequiredViewAsType(source, R.id.car_title_login, "field 'login'", TextView.class);
  }

  @Override
  public void unbind() {
    NologinView target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
  }
}
