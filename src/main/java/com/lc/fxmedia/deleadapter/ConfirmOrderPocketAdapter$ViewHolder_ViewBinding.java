/*
 * Binds the seven view fields of a red pocket row holder to their views in the pocket row layout
 * when it is constructed, and sets them back to null on unbind. The ids differ from the coupon
 * row's, so each holder needs its own layout. The holder stays referenced until unbind runs, and a
 * second unbind throws.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ConfirmOrderPocketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderPocketAdapter.ViewHolder target;

  public ConfirmOrderPocketAdapter$ViewHolder_ViewBinding(ConfirmOrderPocketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, and the
    // error names the quoted field.
    target.act_money = Utils.findRequiredViewAsType(source, R.id.confirmorder_act_pocket, "field 'act_money'", TextView.class);
    target.big_money = Utils.findRequiredViewAsType(source, R.id.confirmorder_big_pocket, "field 'big_money'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.confirmorder_title_pocket, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.confirmorder_time_pocket, "field 'time'", TextView.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.confirmorder_choose_pocket, "field 'choose'", ImageView.class);
    target.red = Utils.findRequiredViewAsType(source, R.id.confirmorder_dialog_pocket_red, "field 'red'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.confirmorder_dialog_pocket, "field 'bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderPocketAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_money = null;
    target.big_money = null;
    target.title = null;
    target.time = null;
    target.choose = null;
    target.red = null;
    target.bg = null;
  }
}
