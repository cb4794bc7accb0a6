/*
 * Binds the views of a GoodTabView.ViewHolder to its fields from the inflated item layout, and
 * clears them again. The constructor looks up each view by resource id and stores it on the
 * holder. unbind then nulls the same eight fields. unbind works only once, because it drops its
 * own reference to the holder before clearing.
 */
package com.lc.fxmedia.deleadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GoodTabView$ViewHolder_ViewBinding implements Unbinder {
  private GoodTabView.ViewHolder target;

  public GoodTabView$ViewHolder_ViewBinding(GoodTabView.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is absent from
    // the source view, so the layout must contain all eight ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.good_detail_tab_rec, "field 'recyclerView'", RecyclerView.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.good_tab_dis_dp, "field 'tabShop'", RelativeLayout.class);
    target.tabPhb = Utils.findRequiredViewAsType(source, R.id.good_tab_dis_phb, "field 'tabPhb'", RelativeLayout.class);
    target.lookmore = Utils.findRequiredViewAsType(source, R.id.good_detail_tab_lookmore, "field 'lookmore'", RelativeLayout.class);
    target.lookmoreTv = Utils.findRequiredViewAsType(source, R.id.tab_more_tv, "field 'lookmoreTv'", TextView.class);
    target.ivNoGood = Utils.findRequiredViewAsType(source, R.id.iv_no_good, "field 'ivNoGood'", ImageView.class);
    // These two fields are typed as plain View, so no cast is applied to them.
    target.rl_multiple_tab = Utils.findRequiredView(source, R.id.rl_multiple_tab, "field 'rl_multiple_tab'");
    target.rl_single_tab = Utils.findRequiredView(source, R.id.rl_single_tab, "field 'rl_single_tab'");
  }

  @Override
  public void unbind() {
    GoodTabView.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabShop = null;
    target.tabPhb = null;
    target.lookmore = null;
    target.lookmoreTv = null;
    target.ivNoGood = null;
    target.rl_multiple_tab = null;
    target.rl_single_tab = null;
  }
}
