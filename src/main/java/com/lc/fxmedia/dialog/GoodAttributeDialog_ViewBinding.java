/*
 * Wires the product attribute dialog's views to fields on a GoodAttributeDialog: eight clickable
 * views plus display-only views, including a list, a quantity control and an address block. Every
 * clickable view forwards to the single target.onClick(View), so the dialog chooses the action
 * from the view's id. The constructor must run after the dialog has its content view, and unbind
 * reverses each field assignment and listener exactly once.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CalculateView;
import com.zcx.helper.view.AppAdaptList;

public class GoodAttributeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private GoodAttributeDialog target;

  /**
   * Each of the eight view fields keeps one clickable view so unbind can remove its listener;
   * display-only views need no such field.
   */
  private View view2131231130;

  private View view2131231122;

  private View view2131231116;

  private View view2131231118;

  private View view2131231125;

  private View view2131231127;

  private View view2131231129;

  private View view2131231121;

  public GoodAttributeDialog_ViewBinding(GoodAttributeDialog target) {
    // Searches from the window's decor view, which holds the dialog's views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public GoodAttributeDialog_ViewBinding(final GoodAttributeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not the field's type, so every bound view here is mandatory.
    view = Utils.findRequiredView(source, R.id.good_attribute_close, "field 'mGoodAttributeClose' and method 'onClick'");
    target.mGoodAttributeClose = Utils.castView(view, R.id.good_attribute_close, "field 'mGoodAttributeClose'", ImageView.class);
    view2131231130 = view;
    // Debounced, so repeated quick taps on this or any other bound control produce a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoodAttributeImage = Utils.findRequiredViewAsType(source, R.id.good_attribute_image, "field 'mGoodAttributeImage'", ImageView.class);
    target.mGoodAttributePrice = Utils.findRequiredViewAsType(source, R.id.good_attribute_price, "field 'mGoodAttributePrice'", TextView.class);
    target.mGoodAttributeAttribute = Utils.findRequiredViewAsType(source, R.id.good_attribute_attribute, "field 'mGoodAttributeAttribute'", TextView.class);
    target.mGoodAttributeKucun = Utils.findRequiredViewAsType(source, R.id.good_attribute_kucun, "field 'mGoodAttributeKucun'", TextView.class);
    target.mGoodAttributeListView = Utils.findRequiredViewAsType(source, R.id.good_attribute_list_view, "field 'mGoodAttributeListView'", AppAdaptList.class);
    // The quantity control gets a click listener as well as a field, so click events on the whole
    // CalculateView also reach onClick.
    view = Utils.findRequiredView(source, R.id.good_attribute_calculate, "field 'mGoodAttributeCalculate' and method 'onClick'");
    target.mGoodAttributeCalculate = Utils.castView(view, R.id.good_attribute_calculate, "field 'mGoodAttributeCalculate'", CalculateView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout around the quantity control is only stored, with no listener attached.
    target.mGoodAttributeCalculateLayout = Utils.findRequiredViewAsType(source, R.id.good_attribute_calculate_layout, "field 'mGoodAttributeCalculateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.good_attribute_add_car, "field 'mGoodAttributeAddCar' and method 'onClick'");
    target.mGoodAttributeAddCar = Utils.castView(view, R.id.good_attribute_add_car, "field 'mGoodAttributeAddCar'", TextView.class);
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_confirm, "field 'mGoodAttributeConfirm' and method 'onClick'");
    target.mGoodAttributeConfirm = Utils.castView(view, R.id.good_attribute_confirm, "field 'mGoodAttributeConfirm'", TextView.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_cutconfirm, "field 'cutconfirm' and method 'onClick'");
    target.cutconfirm = Utils.castView(view, R.id.good_attribute_cutconfirm, "field 'cutconfirm'", TextView.class);
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_listaddcar, "field 'listaddcar' and method 'onClick'");
    target.listaddcar = Utils.castView(view, R.id.good_attribute_listaddcar, "field 'listaddcar'", TextView.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_rush, "field 'mGoodAttributeRush' and method 'onClick'");
    target.mGoodAttributeRush = Utils.castView(view, R.id.good_attribute_rush, "field 'mGoodAttributeRush'", TextView.class);
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_buy, "field 'mGoodAttributeBuy' and method 'onClick'");
    target.mGoodAttributeBuy = Utils.castView(view, R.id.good_attribute_buy, "field 'mGoodAttributeBuy'", TextView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The address views must be in the same layout, so a dialog layout without this address block
    // fails here during construction.
    target.mAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mAddressName'", TextView.class);
    target.mAddressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'mAddressPhone'", TextView.class);
    target.mAddressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'mAddressAddress'", TextView.class);
    target.mAddressNo = Utils.findRequiredViewAsType(source, R.id.address_no, "field 'mAddressNo'", LinearLayout.class);
    target.mAddressHas = Utils.findRequiredViewAsType(source, R.id.address_has, "field 'mAddressHas'", LinearLayout.class);
    // These three are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.mAddressLayout = Utils.findRequiredView(source, R.id.order_address_layout, "field 'mAddressLayout'");
    target.mSyncAddressContainer = Utils.findRequiredView(source, R.id.sync_address_container, "field 'mSyncAddressContainer'");

    target.mGoodAttributeContent = Utils.findRequiredView(source, R.id.good_attribute_content, "field 'mGoodAttributeContent'");


    // Bound last and without a listener, but still required: a missing view throws just like the
    // others.
    target.maxNum = Utils.findRequiredViewAsType(source, R.id.qianggou_max_num, "field 'maxNum'", TextView.class);

  }

  @Override
  public void unbind() {
    GoodAttributeDialog target = this.target;
    // A second unbind throws here, because the first call set this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, display-only ones included, so the dialog
    // keeps no view references after unbinding.
    target.mGoodAttributeClose = null;
    target.mGoodAttributeImage = null;
    target.mGoodAttributePrice = null;
    target.mGoodAttributeAttribute = null;
    target.mGoodAttributeKucun = null;
    target.mGoodAttributeListView = null;
    target.mGoodAttributeCalculate = null;
    target.mGoodAttributeCalculateLayout = null;
    target.mGoodAttributeAddCar = null;
    target.mGoodAttributeConfirm = null;
    target.cutconfirm = null;
    target.listaddcar = null;
    target.mGoodAttributeRush = null;
    target.mGoodAttributeBuy = null;
    target.mAddressName = null;
    target.mAddressPhone = null;
    target.mAddressAddress = null;
    target.mAddressNo = null;
    target.mAddressHas = null;
    target.mAddressLayout = null;
    target.mSyncAddressContainer = null;
    target.mGoodAttributeContent = null;
    target.maxNum = null;

    // Listeners are removed through the stored views, not the target's fields, because those
    // fields were nulled just above.
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
