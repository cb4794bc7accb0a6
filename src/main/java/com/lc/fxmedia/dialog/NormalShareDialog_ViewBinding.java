/*
 * Binds the share dialog's grid and cancel text by id and attaches no listeners; the dialog adds
 * its own in onCreate after binding. unbind clears both fields and throws if called again.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppAdaptGrid;

public class NormalShareDialog_ViewBinding implements Unbinder {
  private NormalShareDialog target;

  public NormalShareDialog_ViewBinding(NormalShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalShareDialog_ViewBinding(NormalShareDialog target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view has the wrong type, naming the quoted
    // field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.share_grid_view, "field 'gridView'", AppAdaptGrid.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.cancel = null;
  }
}
