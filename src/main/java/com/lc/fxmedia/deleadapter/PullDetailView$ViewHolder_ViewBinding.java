/*
 * Connects the holder of a detail-link row to its LinearLayout, found by id in the row view, and
 * sets that field to null on unbind. Unbind may run only once per binding.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class PullDetailView$ViewHolder_ViewBinding implements Unbinder {
  private PullDetailView.ViewHolder target;

  @UiThread
  public PullDetailView$ViewHolder_ViewBinding(PullDetailView.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a LinearLayout.
    target.lookdetail = Utils.findRequiredViewAsType(source, R.id.good_detail_lookdetail, "field 'lookdetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PullDetailView.ViewHolder target = this.target;
    // The first unbind sets the target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookdetail = null;
  }
}
