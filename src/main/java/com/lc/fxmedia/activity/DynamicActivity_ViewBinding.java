/*
 * Connects DynamicActivity to its layout: it finds the recycler, goods panel and refresh views by
 * id and routes taps on the goods panel to target.onClick. unbind clears the fields, detaches the
 * listener and can be called only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewDynamicDetailsRl;

  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_details_rec, "field 'recyclerview'", MyRecyclerview.class);
    // One required lookup serves both the goods field and the click handler.
    View view = Utils.findRequiredView(source, R.id.dynamic_details_rl, "field 'goods' and method 'onClick'");
    target.goods = Utils.castView(view, R.id.dynamic_details_rl, "field 'goods'", RelativeLayout.class);
    viewDynamicDetailsRl = view;
    // A debouncing listener drops rapid repeat taps, so a fast double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the id check in onClick matches dynamic_details_rl.
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    // A second unbind call fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.goods = null;
    target.smartRefreshLayout = null;

    // The listener is removed before the reference is dropped, so the panel no longer calls into
    // the activity.
    viewDynamicDetailsRl.setOnClickListener(null);
    viewDynamicDetailsRl = null;
  }
}
