/*
 * Wires the views of one CutMyOrderAdapter row into its ViewHolder fields and releases them again.
 * The constructor looks up each view in the inflated row by id, casts it to the declared widget
 * type and stores it on the holder. unbind clears the same fields so the holder stops referencing
 * the views. The target is kept only between these two calls, so unbind can succeed once.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CutBottomBar;
import com.lc.fxmedia.view.CutTitleView;

public class CutMyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set by the constructor and nulled by unbind, which is how a second unbind
   * is detected.
   */
  private CutMyOrderAdapter.ViewHolder target;

  @UiThread
  public CutMyOrderAdapter$ViewHolder_ViewBinding(CutMyOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or the view has another type,
    // construction fails with the quoted field name in the message instead of leaving a null
    // field.
    target.time = Utils.findRequiredViewAsType(source, R.id.cut_order_time, "field 'time'", RelativeLayout.class);
    target.cutTitleView = Utils.findRequiredViewAsType(source, R.id.cut_my_title_time, "field 'cutTitleView'", CutTitleView.class);
    target.goodbg = Utils.findRequiredViewAsType(source, R.id.cut_good_bg, "field 'goodbg'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.cut_good_iv, "field 'iv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.cut_good_title, "field 'title'", TextView.class);
    target.xj = Utils.findRequiredViewAsType(source, R.id.cut_good_xj, "field 'xj'", TextView.class);
    target.yj = Utils.findRequiredViewAsType(source, R.id.cut_good_yj, "field 'yj'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.cut_good_state, "field 'state'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.cut_good_state_tv, "field 'stateTv'", TextView.class);
    target.cutBottomBar = Utils.findRequiredViewAsType(source, R.id.cut_bottom_bar, "field 'cutBottomBar'", CutBottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutMyOrderAdapter.ViewHolder target = this.target;
    // A repeated call fails here rather than doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.cutTitleView = null;
    target.goodbg = null;
    target.iv = null;
    target.title = null;
    target.xj = null;
    target.yj = null;
    target.state = null;
    target.stateTv = null;
    target.cutBottomBar = null;
  }
}
