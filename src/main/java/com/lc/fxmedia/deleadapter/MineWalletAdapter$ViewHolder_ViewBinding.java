/*
 * Binds the four views of the wallet block's ViewHolder by resource id when constructed, and
 * clears them on unbind. The constructor looks up each required view in the source layout and
 * casts it to the field's type. unbind drops the target and nulls every field. A second unbind
 * throws IllegalStateException, because the target reference is already gone.
 */
package com.lc.fxmedia.deleadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MineWalletAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineWalletAdapter.ViewHolder target;

  public MineWalletAdapter$ViewHolder_ViewBinding(MineWalletAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderClickAll = Utils.findRequiredViewAsType(source, R.id.order_click_all, "field 'orderClickAll'", LinearLayout.class);
    target.iconList = Utils.findRequiredViewAsType(source, R.id.mine_icon_list, "field 'iconList'", RecyclerView.class);
    target.lifeList = Utils.findRequiredViewAsType(source, R.id.life_list, "field 'lifeList'", RecyclerView.class);
    target.ll_circle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineWalletAdapter.ViewHolder target = this.target;
    // The target reference doubles as the "still bound" flag, so it is read and nulled before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderClickAll = null;
    target.iconList = null;
    target.lifeList = null;
    target.ll_circle=null;
  }
}
