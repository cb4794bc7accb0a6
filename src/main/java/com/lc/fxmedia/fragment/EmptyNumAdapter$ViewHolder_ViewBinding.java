/*
 * Binds EmptyNumAdapter's holder field empty_layout to the LinearLayout with that id in the
 * inflated row, and clears it on unbind.
 */
package com.lc.fxmedia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class EmptyNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmptyNumAdapter.ViewHolder target;

  public EmptyNumAdapter$ViewHolder_ViewBinding(EmptyNumAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no empty_layout view or that view is not a LinearLayout.
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmptyNumAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_layout = null;
  }
}
