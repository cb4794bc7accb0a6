/*
 * Connects ProfitConView.ViewHolder's seven fields to the views with the item_procon ids inside a
 * row's root, and clears them again in unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfitConView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only until the first unbind; null marks the bindings as cleared.
   */
  private ProfitConView.ViewHolder target;

  public ProfitConView$ViewHolder_ViewBinding(ProfitConView.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the field name in its
    // message. profit_recoverd_con must therefore hold all seven views with these types.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_procon_avatar, "field 'avatar'", RoundedImageView.class);
    target.goodpic = Utils.findRequiredViewAsType(source, R.id.item_procon_goodpic, "field 'goodpic'", RoundedImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.item_procon_money, "field 'money'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.item_procon_nickname, "field 'nickname'", TextView.class);
    target.goodname = Utils.findRequiredViewAsType(source, R.id.item_procon_goodname, "field 'goodname'", TextView.class);
    target.goodmoney = Utils.findRequiredViewAsType(source, R.id.item_procon_goodmoney, "field 'goodmoney'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_procon_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitConView.ViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the holder with no link to its row's views.
    target.avatar = null;
    target.goodpic = null;
    target.money = null;
    target.nickname = null;
    target.goodname = null;
    target.goodmoney = null;
    target.time = null;
  }
}
