/*
 * Binds a CarFragment's view fields to child views found in a source layout and sends clicks on
 * seven of those views to the fragment's single onClick handler. The constructor looks up each
 * view by resource id, casts it to the field's declared type and stores it on the fragment. The
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * the listeners. unbind clears every bound field and listener, and may be called only once per
 * binding object.
 */
package com.lc.fxmedia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CheckView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the fragment whose fields are filled in; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private CarFragment target;

  /**
   * This field and the six like it keep the clickable views; a view bound only to a fragment
   * field, with no click handler, is not kept here.
   */
  private View view2131302636;

  private View view2131297101;

  private View view2131297120;

  private View view2131297133;

  private View view2131297126;

  private View view2131297124;

  private View view2131297121;

  /**
   * source is the root view searched for every id, so all the ids below must exist under it; the
   * first missing one stops binding with an exception.
   */
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a failed lookup reports
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "field 'backLayout' and method 'onClick'");
    // castView checks that the found view really is a LinearLayout, so changing the layout element
    // to another type fails here at bind time.
    target.backLayout = Utils.castView(view, R.id.title_back_layout, "field 'backLayout'", LinearLayout.class);
    view2131302636 = view;
    // Every listener in this constructor forwards the clicked view to the same target.onClick, so
    // that method must tell the buttons apart, for example by view id; the debouncing listener
    // filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_right_name, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.car_right_name, "field 'edit'", TextView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no click handler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.car_rec, "field 'recyclerView'", RecyclerView.class);
    target.mCarShopCheckall = Utils.findRequiredViewAsType(source, R.id.car_shop_checkall, "field 'mCarShopCheckall'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_check_layout, "field 'mCarShopCheckLayout' and method 'onClick'");
    target.mCarShopCheckLayout = Utils.castView(view, R.id.car_shop_check_layout, "field 'mCarShopCheckLayout'", LinearLayout.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarShopAllmoney = Utils.findRequiredViewAsType(source, R.id.car_shop_allmoney, "field 'mCarShopAllmoney'", TextView.class);
    target.mCarShopMoney = Utils.findRequiredViewAsType(source, R.id.car_shop_money, "field 'mCarShopMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_settlement, "field 'mCarShopSettlement' and method 'onClick'");
    target.mCarShopSettlement = Utils.castView(view, R.id.car_shop_settlement, "field 'mCarShopSettlement'", TextView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarShopCheckallEdit = Utils.findRequiredViewAsType(source, R.id.car_shop_checkall_edit, "field 'mCarShopCheckallEdit'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_check_layout_edit, "field 'mCarShopCheckLayoutEdit' and method 'onClick'");
    target.mCarShopCheckLayoutEdit = Utils.castView(view, R.id.car_shop_check_layout_edit, "field 'mCarShopCheckLayoutEdit'", LinearLayout.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.car_shop_ll_bottom, "field 'bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_shop_delete_edit, "field 'mCarShopDeleteEdit' and method 'onClick'");
    target.mCarShopDeleteEdit = Utils.castView(view, R.id.car_shop_delete_edit, "field 'mCarShopDeleteEdit'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarShopLlMoney = Utils.findRequiredViewAsType(source, R.id.car_shop_ll_money, "field 'mCarShopLlMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_shop_colloection_edit, "field 'mCarShopColl' and method 'onClick'");
    target.mCarShopColl = Utils.castView(view, R.id.car_shop_colloection_edit, "field 'mCarShopColl'", TextView.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editRl = Utils.findRequiredViewAsType(source, R.id.car_shop_edit, "field 'editRl'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // nohttp is bound as a plain View, so no type check is made and any view type under that id is
    // accepted.
    target.nohttp = Utils.findRequiredView(source, R.id.car_no_http, "field 'nohttp'");
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before the fields are reset means a second call
    // hits the guard below instead of resetting everything again.
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views from this layout, so any fragment code that reads
    // these fields after unbinding gets null.
    target.backLayout = null;
    target.edit = null;
    target.recyclerView = null;
    target.mCarShopCheckall = null;
    target.mCarShopCheckLayout = null;
    target.mCarShopAllmoney = null;
    target.mCarShopMoney = null;
    target.mCarShopSettlement = null;
    target.mCarShopCheckallEdit = null;
    target.mCarShopCheckLayoutEdit = null;
    target.bottom = null;
    target.mCarShopDeleteEdit = null;
    target.mCarShopLlMoney = null;
    target.mCarShopColl = null;
    target.editRl = null;
    target.smartRefreshLayout = null;
    target.nohttp = null;

    // Each listener captures target, so leaving it attached would keep the fragment reachable from
    // the view; clearing it and then the field drops both links.
    view2131302636.setOnClickListener(null);
    view2131302636 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
  }
}
