/*
 * Binds twelve clickable TextViews and a root LinearLayout of an OrderFunctionBar to its fields,
 * using ButterKnife's Utils lookups. The two-argument constructor finds each view by id under the
 * source view, casts it into the matching target field, keeps it in one of the view-prefixed
 * fields here and attaches a debouncing listener that forwards to target.onClick. unbind undoes
 * all of it: it nulls the target's fields, detaches the twelve listeners and drops the kept views,
 * and it may run only once per binding.
 */
package com.lc.fxmedia.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class OrderFunctionBar_ViewBinding implements Unbinder {
  /**
   * Null only after unbind has run; unbind uses that to reject a second call.
   */
  private OrderFunctionBar target;

  /**
   * Each view-prefixed field holds one click-bound view so unbind can remove its listener after
   * the target's own fields are cleared; the other eleven follow the same pattern, and ll_root has
   * none because it gets no listener.
   */
  private View view7f0901a2;

  private View view7f09021d;

  private View view7f09021f;

  private View view7f090219;

  private View view7f09021b;

  private View view7f09021c;

  private View view7f090217;

  private View view7f090218;

  private View view7f09021e;

  private View view7f090216;

  private View view7f090220;

  private View view7f09021a;

  /**
   * Uses the bar itself as the search root, so every bound id must be a descendant of the
   * OrderFunctionBar.
   */
  public OrderFunctionBar_ViewBinding(OrderFunctionBar target) {
    this(target, target);
  }

  /**
   * findRequiredView throws IllegalStateException naming the field when an id is absent, and
   * castView throws when the found view is not a TextView, so a missing or mistyped view stops
   * binding at that entry and leaves the earlier fields set.
   */
  public OrderFunctionBar_ViewBinding(final OrderFunctionBar target, View source) {
    this.target = target;

    View view;
    // Each block repeats four steps: find the view, which the description string names in any
    // error, cast it into the target field, remember it here for unbind, then attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_cfh, "field 'mTcsdorderBarCfh' and method 'onClick'");
    target.mTcsdorderBarCfh = Utils.castView(view, R.id.tcsdorder_bar_cfh, "field 'mTcsdorderBarCfh'", TextView.class);
    view7f0901a2 = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks on any
    // debounced view until the main thread next runs its queue, so a quick double tap cannot call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same target.onClick with the clicked view, so that method
        // has to tell the buttons apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_ycsh, "field 'mTcsdorderBarYcsh' and method 'onClick'");
    target.mTcsdorderBarYcsh = Utils.castView(view, R.id.tcsdorder_bar_ycsh, "field 'mTcsdorderBarYcsh'", TextView.class);
    view7f09021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_qrsh, "field 'mTcsdorderBarQrsh' and method 'onClick'");
    target.mTcsdorderBarQrsh = Utils.castView(view, R.id.tcsdorder_bar_qrsh, "field 'mTcsdorderBarQrsh'", TextView.class);
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_ckwl, "field 'mTcsdorderBarCkwl' and method 'onClick'");
    target.mTcsdorderBarCkwl = Utils.castView(view, R.id.tcsdorder_bar_ckwl, "field 'mTcsdorderBarCkwl'", TextView.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_pay, "field 'mTcsdorderBarPay' and method 'onClick'");
    target.mTcsdorderBarPay = Utils.castView(view, R.id.tcsdorder_bar_pay, "field 'mTcsdorderBarPay'", TextView.class);
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_pj, "field 'mTcsdorderBarPj' and method 'onClick'");
    target.mTcsdorderBarPj = Utils.castView(view, R.id.tcsdorder_bar_pj, "field 'mTcsdorderBarPj'", TextView.class);
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_qxdd, "field 'mTcsdorderBarQxdd' and method 'onClick'");
    target.mTcsdorderBarQxdd = Utils.castView(view, R.id.tcsdorder_bar_qxdd, "field 'mTcsdorderBarQxdd'", TextView.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_scdd, "field 'mTcsdorderBarScdd' and method 'onClick'");
    target.mTcsdorderBarScdd = Utils.castView(view, R.id.tcsdorder_bar_scdd, "field 'mTcsdorderBarScdd'", TextView.class);
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_take_delivery, "field 'takeDelivery' and method 'onClick'");
    target.takeDelivery = Utils.castView(view, R.id.tcsdorder_bar_take_delivery, "field 'takeDelivery'", TextView.class);
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_ckfp, "field 'ckfp' and method 'onClick'");
    target.ckfp = Utils.castView(view, R.id.tcsdorder_bar_ckfp, "field 'ckfp'", TextView.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_sqfp, "field 'sqfp' and method 'onClick'");
    target.sqfp = Utils.castView(view, R.id.tcsdorder_bar_sqfp, "field 'sqfp'", TextView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcsdorder_bar_navigation, "field 'tvNavigation' and method 'onClick'");
    target.tvNavigation = Utils.castView(view, R.id.tcsdorder_bar_navigation, "field 'tvNavigation'", TextView.class);
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_root is only looked up and cast, with no listener, so no view is kept for it here.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field before clearing anything makes a
    // repeated unbind fail at once with the exception below.
    OrderFunctionBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields releases its references to the views bound above.
    target.mTcsdorderBarCfh = null;
    target.mTcsdorderBarYcsh = null;
    target.mTcsdorderBarQrsh = null;
    target.mTcsdorderBarCkwl = null;
    target.mTcsdorderBarPay = null;
    target.mTcsdorderBarPj = null;
    target.mTcsdorderBarQxdd = null;
    target.mTcsdorderBarScdd = null;
    target.takeDelivery = null;
    target.ckfp = null;
    target.sqfp = null;
    target.tvNavigation = null;
    target.ll_root = null;

    // Removing each listener drops the view's link to the anonymous listener, which holds the
    // target, so clicks after unbind no longer reach onClick.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
  }
}
