/*
 * Binds the four view fields of ClssfyThreeTitleView.ViewHolder to views found by resource id in
 * the inflated row, and clears them again on unbind. The constructor fills the target's fields.
 * unbind can run only once: it nulls the stored target first, so a second call finds null and
 * throws.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ClssfyThreeTitleView$ViewHolder_ViewBinding implements Unbinder {
  private ClssfyThreeTitleView.ViewHolder target;

  public ClssfyThreeTitleView$ViewHolder_ViewBinding(ClssfyThreeTitleView.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws with the quoted field name when source has no view with this id, so
    // the row layout must contain every id bound here.
    target.line = Utils.findRequiredView(source, R.id.clasfy_tt_line, "field 'line'");
    target.title = Utils.findRequiredViewAsType(source, R.id.clasfy_tt_title, "field 'title'", TextView.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.classfy_tt_right, "field 'go'", RelativeLayout.class);
    target.goImage = Utils.findRequiredViewAsType(source, R.id.clasfy_tt_go, "field 'goImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClssfyThreeTitleView.ViewHolder target = this.target;
    // This guard makes a repeated unbind fail fast instead of silently nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.title = null;
    target.go = null;
    target.goImage = null;
  }
}
