/*
 * Connects OrderFiveTabBar to its inflated layout. The constructor looks up the six bars by id,
 * stores them in the bar's fields and gives each a click listener that forwards to the bar's
 * onClick. unbind undoes all of it. ButterKnife.bind in the bar's constructor creates this object,
 * so the lookups run right after the layout is inflated.
 */
package com.lc.fxmedia.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderFiveTabBar_ViewBinding implements Unbinder {
  /**
   * Holds the bar whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private OrderFiveTabBar target;

  /**
   * Each of the six view fields keeps one bar so unbind can still remove its listener after the
   * bar's own fields are nulled.
   */
  private View view2131300809;

  private View view2131300810;

  private View view2131300811;

  private View view2131300812;

  private View view2131300813;

  private View view2131300814;

  /**
   * Uses the bar itself as the root to search, since the bar inflates its layout into itself.
   */
  public OrderFiveTabBar_ViewBinding(OrderFiveTabBar target) {
    this(target, target);
  }

  public OrderFiveTabBar_ViewBinding(final OrderFiveTabBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the layout
    // lacks this id, and castView throws if the view is not a LinearLayout, so a mismatched layout
    // fails at construction.
    view = Utils.findRequiredView(source, R.id.order_bar_1, "field 'mOrderBar1' and method 'onClick'");
    target.mOrderBar1 = Utils.castView(view, R.id.order_bar_1, "field 'mOrderBar1'", LinearLayout.class);
    view2131300809 = view;
    // DebouncingOnClickListener drops a further click that arrives before its re-enable task,
    // posted to the main thread, has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_2, "field 'mOrderBar2' and method 'onClick'");
    target.mOrderBar2 = Utils.castView(view, R.id.order_bar_2, "field 'mOrderBar2'", LinearLayout.class);
    view2131300810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_3, "field 'mOrderBar3' and method 'onClick'");
    target.mOrderBar3 = Utils.castView(view, R.id.order_bar_3, "field 'mOrderBar3'", LinearLayout.class);
    view2131300811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_4, "field 'mOrderBar4' and method 'onClick'");
    target.mOrderBar4 = Utils.castView(view, R.id.order_bar_4, "field 'mOrderBar4'", LinearLayout.class);
    view2131300812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_5, "field 'mOrderBar5' and method 'onClick'");
    target.mOrderBar5 = Utils.castView(view, R.id.order_bar_5, "field 'mOrderBar5'", LinearLayout.class);
    view2131300813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_6, "field 'mOrderBar6' and method 'onClick'");
    target.mOrderBar6 = Utils.castView(view, R.id.order_bar_6, "field 'mOrderBar6'", LinearLayout.class);
    view2131300814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFiveTabBar target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderBar1 = null;
    target.mOrderBar2 = null;
    target.mOrderBar3 = null;
    target.mOrderBar4 = null;
    target.mOrderBar5 = null;
    target.mOrderBar6 = null;

    // Removing the listeners drops the anonymous listeners' references to the target bar.
    view2131300809.setOnClickListener(null);
    view2131300809 = null;
    view2131300810.setOnClickListener(null);
    view2131300810 = null;
    view2131300811.setOnClickListener(null);
    view2131300811 = null;
    view2131300812.setOnClickListener(null);
    view2131300812 = null;
    view2131300813.setOnClickListener(null);
    view2131300813 = null;
    view2131300814.setOnClickListener(null);
    view2131300814 = null;
  }
}
