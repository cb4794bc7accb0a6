/*
 * Connects ActivityGoodsShareDialog's @BindView fields to views found by id, and clears those
 * fields again on unbind. The one-argument constructor searches the dialog window's decor view.
 * The ids and types used here must match the annotations on the dialog's fields.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppAdaptGrid;

public class ActivityGoodsShareDialog_ViewBinding implements Unbinder {
  private ActivityGoodsShareDialog target;

  public ActivityGoodsShareDialog_ViewBinding(ActivityGoodsShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoodsShareDialog_ViewBinding(ActivityGoodsShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has a different type.
    target.titleF = Utils.findRequiredViewAsType(source, R.id.collage_success_dialog_rec, "field 'titleF'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.collage_success_dialog_title2, "field 'title2'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.collage_success_dialog_grid_view, "field 'gridView'", AppAdaptGrid.class);
  }

  @Override
  public void unbind() {
    // A second call to unbind finds target already null and throws, so each binding can be cleared
    // only once.
    ActivityGoodsShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleF = null;
    target.title2 = null;
    target.gridView = null;
  }
}
