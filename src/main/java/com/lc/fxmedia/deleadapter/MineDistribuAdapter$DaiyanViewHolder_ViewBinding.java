/*
 * Wires the six view fields of a DaiyanViewHolder to views found by id under the given root, and
 * clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * at bind time if the id is missing or the view is not of the requested class. The quoted field
 * string names the field in that error. Unbind nulls the stored target before it clears the
 * fields, so it can succeed only once per instance.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MineDistribuAdapter$DaiyanViewHolder_ViewBinding implements Unbinder {
  private MineDistribuAdapter.DaiyanViewHolder target;

  public MineDistribuAdapter$DaiyanViewHolder_ViewBinding(MineDistribuAdapter.DaiyanViewHolder target,
      View source) {
    this.target = target;

    target.daiyanClick = Utils.findRequiredViewAsType(source, R.id.daiyan_click, "field 'daiyanClick'", LinearLayout.class);
    target.daiyanImg = Utils.findRequiredViewAsType(source, R.id.daiyan_img, "field 'daiyanImg'", TextView.class);
    target.daiyanShouyiClick = Utils.findRequiredViewAsType(source, R.id.daiyan_shouyi_click, "field 'daiyanShouyiClick'", LinearLayout.class);
    target.daiyanFensiClick = Utils.findRequiredViewAsType(source, R.id.daiyan_fensi_click, "field 'daiyanFensiClick'", LinearLayout.class);
    target.daiyanYaoqingClick = Utils.findRequiredViewAsType(source, R.id.daiyan_yaoqing_click, "field 'daiyanYaoqingClick'", LinearLayout.class);
    target.daiyanBindClick = Utils.findRequiredViewAsType(source, R.id.daiyan_bind_click, "field 'daiyanBindClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineDistribuAdapter.DaiyanViewHolder target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiyanClick = null;
    target.daiyanImg = null;
    target.daiyanShouyiClick = null;
    target.daiyanFensiClick = null;
    target.daiyanYaoqingClick = null;
    target.daiyanBindClick = null;
  }
}
