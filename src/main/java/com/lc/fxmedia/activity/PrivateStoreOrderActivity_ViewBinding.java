/*
 * Binds PrivateStoreOrderActivity's two clickable header views, recycler view, refresh layout and
 * tab bar. Both clickable views share the activity's onClick(View), which tells them apart by id,
 * so the clicked view itself is passed through. Each lookup throws if the id is missing or the
 * class does not match; unbind clears everything once and throws on a second call.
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

public class PrivateStoreOrderActivity_ViewBinding implements Unbinder {
  private PrivateStoreOrderActivity target;

  /**
   * Clickable views are kept apart from the target's fields so unbind can still reach them after
   * the fields are nulled.
   */
  private View mShorderView;

  private View mSearchView;

  public PrivateStoreOrderActivity_ViewBinding(PrivateStoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateStoreOrderActivity_ViewBinding(final PrivateStoreOrderActivity target, View source) {
    this.target = target;

    View view;
    // Views that also get a listener use findRequiredView plus castView, which keeps the raw view
    // for mShorderView.
    view = Utils.findRequiredView(source, R.id.private_store_order_shorder, "field 'mShorder' and method 'onClick'");
    target.mShorder = Utils.castView(view, R.id.private_store_order_shorder, "field 'mShorder'", TextView.class);
    mShorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_store_order_search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.private_store_order_search, "field 'mSearch'", ImageView.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views need no listener, so one typed lookup each is enough.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.private_store_order_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.private_store_order_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mCityExpressOrderOrdertab = Utils.findRequiredViewAsType(source, R.id.private_store_order_ordertab, "field 'mCityExpressOrderOrdertab'", OrderFiveTabBar.class);
  }

  @Override
  public void unbind() {
    PrivateStoreOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShorder = null;
    target.mSearch = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.mCityExpressOrderOrdertab = null;

    // Detaching both listeners releases the anonymous classes that captured the activity.
    mShorderView.setOnClickListener(null);
    mShorderView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
