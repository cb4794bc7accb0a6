/*
 * Binds the parameter row holder's name and value text views by id, and sets them to null on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ParaneterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParaneterAdapter.ViewHolder target;

  public ParaneterAdapter$ViewHolder_ViewBinding(ParaneterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, or the lookup throws while the holder is
    // being created.
    target.mParamterName = Utils.findRequiredViewAsType(source, R.id.paramter_name, "field 'mParamterName'", TextView.class);
    target.mParamterStyle = Utils.findRequiredViewAsType(source, R.id.paramter_style, "field 'mParamterStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    ParaneterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParamterName = null;
    target.mParamterStyle = null;
  }
}
