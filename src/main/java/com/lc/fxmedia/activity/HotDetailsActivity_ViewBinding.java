/*
 * Binds HotDetailsActivity's share icon, list, goods bar and refresh layout. Taps on the share
 * icon and the goods bar go to the single onClick(View), which tells them apart by view id. The
 * clicked views are kept in moreView and goodsView so unbind can detach their listeners after
 * nulling the fields. A second unbind throws.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotDetailsActivity_ViewBinding implements Unbinder {
  private HotDetailsActivity target;

  private View moreView;
  private View goodsView;

  public HotDetailsActivity_ViewBinding(HotDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotDetailsActivity_ViewBinding(final HotDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The share icon is found as a plain View first, so one reference serves both the field cast
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.hot_details_more, "field 'mCouponMore' and method 'onClick'");
    target.mCouponMore = Utils.castView(view, R.id.hot_details_more, "field 'mCouponMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClick can switch on its id: hot_details_more here,
        // hot_details_rl below.
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.hot_details_rec, "field 'recyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.hot_details_rl, "field 'goods' and method 'onClick'");
    target.goods = Utils.castView(view, R.id.hot_details_rl, "field 'goods'", RelativeLayout.class);
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hot_details_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponMore = null;
    target.recyclerview = null;
    target.goods = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners keeps stray taps from reaching a target whose fields are now null.
    moreView.setOnClickListener(null);
    moreView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
  }
}
