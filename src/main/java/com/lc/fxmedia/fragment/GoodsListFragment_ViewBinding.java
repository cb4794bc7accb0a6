/*
 * Binds the eight views of a GoodsListFragment layout into its fields and nulls them on unbind.
 * The constructor must run before onActivityCreated, which uses screenOneView, carNumber,
 * recyclerView and smartRefreshLayout. No click listeners are attached here, so unbind only clears
 * fields.
 */
package com.lc.fxmedia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_good_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.addcar = Utils.findRequiredViewAsType(source, R.id.shop_good_addcar, "field 'addcar'", RelativeLayout.class);
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.shop_good_addcarimagview, "field 'addcarImage'", ImageView.class);
    target.gotop = Utils.findRequiredViewAsType(source, R.id.shop_good_gotop, "field 'gotop'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.shop_good_carnumber, "field 'carNumber'", TextView.class);
    // vg is the view that addCar animates on, with addcarImage, carNumber and addcar passed to it
    // as targets.
    target.vg = Utils.findRequiredViewAsType(source, R.id.shop_good_vg, "field 'vg'", BezierAnim.class);
    // The field is typed ScreenTwoView, and the fragment hooks its sort callback onto it.
    target.screenOneView = Utils.findRequiredViewAsType(source, R.id.shop_good_screenone, "field 'screenOneView'", ScreenTwoView.class);
  }

  @Override
  public void unbind() {
    GoodsListFragment target = this.target;
    // Like the other binders, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addcar = null;
    target.addcarImage = null;
    target.gotop = null;
    target.smartRefreshLayout = null;
    target.carNumber = null;
    target.vg = null;
    target.screenOneView = null;
  }
}
