/*
 * Binds the shop-cart dialog's views to its fields and sends clicks on three of them to the
 * dialog's onClick. The one-argument constructor searches the dialog window's decor view, so it
 * finds views only after the dialog's content view is set. Construction binds the fields and
 * attaches the listeners, and unbind undoes both. The three clickable views are kept so that
 * unbind can detach their listeners.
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
import com.lc.fxmedia.view.CheckView;
import com.lc.fxmedia.view.MyRecyclerview;

public class NewShopCarDialog_ViewBinding implements Unbinder {
  private NewShopCarDialog target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two view fields do the
   * same for their views.
   */
  private View view2131302242;

  private View view2131302235;

  private View view2131302237;

  public NewShopCarDialog_ViewBinding(NewShopCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewShopCarDialog_ViewBinding(final NewShopCarDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // description goes into the message, so a layout mismatch shows up at bind time rather than as
    // a later null.
    target.mShopCarCheckall = Utils.findRequiredViewAsType(source, R.id.shop_car_checkall, "field 'mShopCarCheckall'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_layout, "field 'mShopCarLayout' and method 'onClick'");
    target.mShopCarLayout = Utils.castView(view, R.id.shop_car_layout, "field 'mShopCarLayout'", LinearLayout.class);
    view2131302242 = view;
    // The debouncing listener suppresses further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once. All three clickable views pass the
    // clicked view, and the dialog tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShopCarAllnumber = Utils.findRequiredViewAsType(source, R.id.shop_car_allnumber, "field 'mShopCarAllnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_allclear, "field 'mShopCarAllclear' and method 'onClick'");
    target.mShopCarAllclear = Utils.castView(view, R.id.shop_car_allclear, "field 'mShopCarAllclear'", LinearLayout.class);
    view2131302235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShopCarRec = Utils.findRequiredViewAsType(source, R.id.shop_car_rec, "field 'mShopCarRec'", MyRecyclerview.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.shop_car_bottom_number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.shop_car_bottom_price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_bottom_comment, "field 'mShopCarBottomComment' and method 'onClick'");
    target.mShopCarBottomComment = Utils.castView(view, R.id.shop_car_bottom_comment, "field 'mShopCarBottomComment'", TextView.class);
    view2131302237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numbercar = Utils.findRequiredViewAsType(source, R.id.shop_car_bottom_numbercar, "field 'numbercar'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewShopCarDialog target = this.target;
    // A second unbind is rejected because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopCarCheckall = null;
    target.mShopCarLayout = null;
    target.mShopCarAllnumber = null;
    target.mShopCarAllclear = null;
    target.mShopCarRec = null;
    target.number = null;
    target.price = null;
    target.mShopCarBottomComment = null;
    target.numbercar = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so these
    // views no longer keep the dialog reachable.
    view2131302242.setOnClickListener(null);
    view2131302242 = null;
    view2131302235.setOnClickListener(null);
    view2131302235 = null;
    view2131302237.setOnClickListener(null);
    view2131302237 = null;
  }
}
