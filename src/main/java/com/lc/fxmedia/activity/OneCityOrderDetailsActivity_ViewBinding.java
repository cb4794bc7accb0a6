/*
 * Connects the activity's view fields to views in its layout and sends taps on four of them to the
 * activity's onClick. The constructor looks up each id under the given root; the findRequired
 * calls fail when an id is missing or has the wrong type. The clickable views get debouncing
 * listeners and are kept in fields so that unbind can remove those listeners. unbind nulls every
 * field it set and may only be called once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OneCityOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private OneCityOrderDetailsActivity target;

  private View detailsView;

  private View stateView;

  private View timeView;

  private View phoneView;

  public OneCityOrderDetailsActivity_ViewBinding(OneCityOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OneCityOrderDetailsActivity_ViewBinding(final OneCityOrderDetailsActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.city_rider_map, "field 'mMapView'", MapView.class);
    View view;
    // The description text appears in the exception thrown when the id isn't found.
    view = Utils.findRequiredView(source, R.id.city_rider_details, "field 'mCityRiderDetails' and method 'onClick'");
    target.mCityRiderDetails = Utils.castView(view, R.id.city_rider_details, "field 'mCityRiderDetails'", ImageView.class);
    detailsView = view;
    // Ignores a tap that arrives too soon after the previous one, then forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_rider_state, "field 'mCityRiderState' and method 'onClick'");
    target.mCityRiderState = Utils.castView(view, R.id.city_rider_state, "field 'mCityRiderState'", TextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_rider_time, "field 'mCityRiderTime' and method 'onClick'");
    target.mCityRiderTime = Utils.castView(view, R.id.city_rider_time, "field 'mCityRiderTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCityRiderThumb = Utils.findRequiredViewAsType(source, R.id.city_rider_thumb, "field 'mCityRiderThumb'", ImageView.class);
    target.mCityRiderName = Utils.findRequiredViewAsType(source, R.id.city_rider_name, "field 'mCityRiderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_rider_phone, "field 'mCityRiderPhone' and method 'onClick'");
    target.mCityRiderPhone = Utils.castView(view, R.id.city_rider_phone, "field 'mCityRiderPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCityExpressOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.city_express_order_refreshLayout, "field 'mCityExpressOrderRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OneCityOrderDetailsActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mMapView = null;
    target.mCityRiderDetails = null;
    target.mCityRiderState = null;
    target.mCityRiderTime = null;
    target.mCityRiderThumb = null;
    target.mCityRiderName = null;
    target.mCityRiderPhone = null;
    target.mCityExpressOrderRefreshLayout = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    detailsView.setOnClickListener(null);
    detailsView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
