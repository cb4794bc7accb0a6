/*
 * Connects the four clickable layouts of the shortcut row to the matching fields of
 * InteFuunAdapter.ViewHolder. The constructor looks up each LinearLayout by id in the row view and
 * stores it on the holder. unbind clears all four fields and must be called only once.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InteFuunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteFuunAdapter.ViewHolder target;

  @UiThread
  public InteFuunAdapter$ViewHolder_ViewBinding(InteFuunAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout; the quoted field name appears
    // in that message.
    target.mInteFourWyx = Utils.findRequiredViewAsType(source, R.id.inte_four_wyx, "field 'mInteFourWyx'", LinearLayout.class);
    target.mInteFourZjf = Utils.findRequiredViewAsType(source, R.id.inte_four_zjf, "field 'mInteFourZjf'", LinearLayout.class);
    target.mInteFourHhj = Utils.findRequiredViewAsType(source, R.id.inte_four_hhj, "field 'mInteFourHhj'", LinearLayout.class);
    target.mInteFourDhjl = Utils.findRequiredViewAsType(source, R.id.inte_four_dhjl, "field 'mInteFourDhjl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteFuunAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInteFourWyx = null;
    target.mInteFourZjf = null;
    target.mInteFourHhj = null;
    target.mInteFourDhjl = null;
  }
}
