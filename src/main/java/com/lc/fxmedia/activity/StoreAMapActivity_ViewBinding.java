/*
 * Looks up StoreAMapActivity's map, shop name, address and navigate button and assigns them to its
 * fields. Button taps are routed to onViewClicked. The button is both a field and a click source,
 * so it is found once and reused for both. unbind nulls the fields and removes the listener.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lc.fxmedia.R;

/**
 * Binds the map, the shop name and address, and the navigate button (its @OnClick), which goes to
 * onViewClicked.
 */
public class StoreAMapActivity_ViewBinding implements Unbinder {
  private StoreAMapActivity target;

  /**
   * Held so unbind can detach the listener after target.mapBtn is nulled.
   */
  private View viewMapBtn;

  @UiThread
  public StoreAMapActivity_ViewBinding(StoreAMapActivity target) {
    // With no source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAMapActivity_ViewBinding(final StoreAMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    // Looked up once as a plain View, then cast to TextView for the field; a wrong class throws
    // naming mapBtn.
    view = Utils.findRequiredView(source, R.id.map_btn, "field 'mapBtn' and method 'onViewClicked'");
    target.mapBtn = Utils.castView(view, R.id.map_btn, "field 'mapBtn'", TextView.class);
    viewMapBtn = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAMapActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.addressTv = null;
    target.shopNameTv = null;
    target.mapBtn = null;

    // Detaching the listener stops the view from keeping the target alive through the anonymous
    // class.
    viewMapBtn.setOnClickListener(null);
    viewMapBtn = null;
  }
}
