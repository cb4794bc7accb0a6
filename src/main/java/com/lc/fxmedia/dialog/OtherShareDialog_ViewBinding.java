/*
 * ButterKnife view binding for OtherShareDialog. The constructor looks up the grid and cancel
 * views under a root view, which is the window's decor view by default, and assigns them to the
 * dialog's public fields. unbind clears those fields and may run only once.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppAdaptGrid;

public class OtherShareDialog_ViewBinding implements Unbinder {
  private OtherShareDialog target;

  @UiThread
  public OtherShareDialog_ViewBinding(OtherShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherShareDialog_ViewBinding(OtherShareDialog target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.share_grid_view, "field 'gridView'", AppAdaptGrid.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherShareDialog target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.cancel = null;
  }
}
