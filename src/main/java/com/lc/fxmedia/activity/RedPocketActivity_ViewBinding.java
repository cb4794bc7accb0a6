/*
 * Binds the red packet screen's more icon, tab bar, list, bottom action bar and refresh layout to
 * the activity's fields. Only the more icon gets a click listener, and it forwards to the
 * activity's onClick. unbind clears the fields and that one listener, and it can run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AllBarBottomView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPocketActivity_ViewBinding implements Unbinder {
  private RedPocketActivity target;

  private View view7f0802f4;

  public RedPocketActivity_ViewBinding(RedPocketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required, so the layout must contain all five ids or the constructor throws.
   */
  public RedPocketActivity_ViewBinding(final RedPocketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.redpocket_more, "field 'mCouponMore' and method 'onClick'");
    target.mCouponMore = Utils.castView(view, R.id.redpocket_more, "field 'mCouponMore'", ImageView.class);
    view7f0802f4 = view;
    // Debouncing stops a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCouponTab = Utils.findRequiredViewAsType(source, R.id.redpocket_tab, "field 'mCouponTab'", OrderFiveTabBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.redpocket_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.allBarBottomView = Utils.findRequiredViewAsType(source, R.id.redpocket_alllbar, "field 'allBarBottomView'", AllBarBottomView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.redpocket_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RedPocketActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponMore = null;
    target.mCouponTab = null;
    target.recyclerview = null;
    target.allBarBottomView = null;
    target.smartRefreshLayout = null;

    // Only the more icon had a listener, so it is the only view that needs detaching.
    view7f0802f4.setOnClickListener(null);
    view7f0802f4 = null;
  }
}
