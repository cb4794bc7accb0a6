/*
 * Connects a RevokeAndChangeView.ViewHolder to its row. The constructor finds the two action
 * TextViews by id and stores them in cxsq and xgsq, and unbind nulls both.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RevokeAndChangeView$ViewHolder_ViewBinding implements Unbinder {
  private RevokeAndChangeView.ViewHolder target;

  @UiThread
  public RevokeAndChangeView$ViewHolder_ViewBinding(RevokeAndChangeView.ViewHolder target,
      View source) {
    this.target = target;

    target.cxsq = Utils.findRequiredViewAsType(source, R.id.revoke_type_cxsq, "field 'cxsq'", TextView.class);
    // Field xgsq is filled from the id revoke_type_wldh, the same id the holder's @BindView uses.
    target.xgsq = Utils.findRequiredViewAsType(source, R.id.revoke_type_wldh, "field 'xgsq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevokeAndChangeView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cxsq = null;
    target.xgsq = null;
  }
}
