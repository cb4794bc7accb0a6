/*
 * Binds the distribution-row holder to its layout. The constructor stores the holder and assigns
 * its seven fields (four LinearLayouts, the service container, a tag RecyclerView and the
 * attribute-choose row) by id. unbind nulls the target and every field.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GoodDistributionView$ViewHolder_ViewBinding implements Unbinder {
  private GoodDistributionView.ViewHolder target;

  @UiThread
  public GoodDistributionView$ViewHolder_ViewBinding(GoodDistributionView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated row or the view has another type,
    // so good_detail_distribution_item must contain all seven ids.
    target.tcps = Utils.findRequiredViewAsType(source, R.id.good_detail_tcps, "field 'tcps'", LinearLayout.class);
    target.mdzt = Utils.findRequiredViewAsType(source, R.id.good_detail_mdzt, "field 'mdzt'", LinearLayout.class);
    target.qgyj = Utils.findRequiredViewAsType(source, R.id.good_detail_qgyj, "field 'qgyj'", LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.good_distribution_bg, "field 'bg'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.mGoodAttrChooseItem = Utils.findRequiredViewAsType(source, R.id.good_attr_choose_item, "field 'mGoodAttrChooseItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDistributionView.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcps = null;
    target.mdzt = null;
    target.qgyj = null;
    target.bg = null;
    target.ll_service = null;
    target.rv_tag = null;
    target.mGoodAttrChooseItem = null;
  }
}
