/*
 * Wires ShareImageDialog's grid and cancel views from its layout into the dialog's fields, and
 * clears them again on unbind.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppAdaptGrid;

public class ShareImageDialog_ViewBinding implements Unbinder {
  private ShareImageDialog target;

  public ShareImageDialog_ViewBinding(ShareImageDialog target) {
    // With no explicit root, lookups run against the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareImageDialog_ViewBinding(ShareImageDialog target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.share_grid_view, "field 'gridView'", AppAdaptGrid.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareImageDialog target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.cancel = null;
  }
}
