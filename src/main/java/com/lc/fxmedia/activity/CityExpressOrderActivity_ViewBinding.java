/*
 * Binds the five views of CityExpressOrderActivity from a root view. It also sends clicks on the
 * refund text and the search icon to the activity's onClick. With one argument, the root is the
 * window's decor view. The two clickable views are kept in fields so that unbind can detach their
 * listeners after nulling the activity's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CityExpressOrderActivity_ViewBinding implements Unbinder {
  private CityExpressOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View shorderView;

  private View searchView;

  public CityExpressOrderActivity_ViewBinding(CityExpressOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityExpressOrderActivity_ViewBinding(final CityExpressOrderActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps, because the same view is both assigned to the field
    // and given a listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.city_express_order_shorder, "field 'mShorder' and method 'onClick'");
    target.mShorder = Utils.castView(view, R.id.city_express_order_shorder, "field 'mShorder'", TextView.class);
    shorderView = view;
    // Butterknife's debouncing listener ignores clicks until it re-enables itself by a post to the
    // view, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_express_order_search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.city_express_order_search, "field 'mSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining three views take no clicks and are only looked up and cast.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.city_express_order_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.city_express_order_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mCityExpressOrderOrdertab = Utils.findRequiredViewAsType(source, R.id.city_express_order_ordertab, "field 'mCityExpressOrderOrdertab'", OrderFiveTabBar.class);
  }

  @Override
  public void unbind() {
    CityExpressOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShorder = null;
    target.mSearch = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.mCityExpressOrderOrdertab = null;

    // Removing the listeners stops the views from still referring to the activity through the
    // captured target.
    shorderView.setOnClickListener(null);
    shorderView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
