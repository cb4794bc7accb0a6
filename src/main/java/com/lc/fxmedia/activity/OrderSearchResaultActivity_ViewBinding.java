/*
 * Looks up the title text, the order recycler view and the refresh layout by id and assigns them
 * to the activity's fields, and unbind sets all three back to null.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchResaultActivity_ViewBinding implements Unbinder {
  private OrderSearchResaultActivity target;

  public OrderSearchResaultActivity_ViewBinding(OrderSearchResaultActivity target) {
    // Uses the activity window's decor view as the root, so any view in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSearchResaultActivity_ViewBinding(OrderSearchResaultActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view is
    // not of the requested type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.confirm_order_resualt_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_resaule_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderSearchResaultActivity target = this.target;
    // unbind may run only once, because target is cleared and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
