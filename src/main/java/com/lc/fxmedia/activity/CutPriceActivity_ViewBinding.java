/*
 * Binds CutPriceActivity's two tab views to its cutShop and myCut fields and sends both views'
 * clicks to the activity's onClick. Unbind clears the fields, drops the activity reference and
 * detaches both listeners, and it throws if called twice.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CutPriceActivity_ViewBinding implements Unbinder {
  private CutPriceActivity target;

  /**
   * Kept so unbind can remove listeners after the activity's own fields are nulled.
   */
  private View viewCutShop;

  private View viewMyCut;

  public CutPriceActivity_ViewBinding(CutPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CutPriceActivity_ViewBinding(final CutPriceActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if cut_navigation1 is missing or not a TextView.
    view = Utils.findRequiredView(source, R.id.cut_navigation1, "field 'cutShop' and method 'onClick'");
    target.cutShop = Utils.castView(view, R.id.cut_navigation1, "field 'cutShop'", TextView.class);
    viewCutShop = view;
    // The debounced click goes to the shared onClick, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_navigation2, "field 'myCut' and method 'onClick'");
    target.myCut = Utils.castView(view, R.id.cut_navigation2, "field 'myCut'", TextView.class);
    viewMyCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CutPriceActivity target = this.target;
    // A second unbind fails here instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cutShop = null;
    target.myCut = null;

    // After this, taps on either tab no longer reach the activity.
    viewCutShop.setOnClickListener(null);
    viewCutShop = null;
    viewMyCut.setOnClickListener(null);
    viewMyCut = null;
  }
}
