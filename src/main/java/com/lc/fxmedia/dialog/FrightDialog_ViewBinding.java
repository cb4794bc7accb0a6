/*
 * Binds the freight dialog's four region lists and four clickable region rows to fields on a
 * FrightDialog, and routes clicks on those rows to its onClick(View). The constructor finds, casts
 * and stores each view, and keeps each clickable row in a private field; unbind clears the
 * target's fields and removes those listeners. The binding must be built after the dialog's
 * content view exists, and unbind may run only once.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class FrightDialog_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the binding as spent.
   */
  private FrightDialog target;

  /**
   * Kept only so unbind can remove this row's click listener; the other three view fields do the
   * same for their rows.
   */
  private View view2131230989;

  private View view2131230988;

  private View view2131230987;

  private View view2131230986;

  public FrightDialog_ViewBinding(FrightDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FrightDialog_ViewBinding(final FrightDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view or it is not a MyRecyclerview, so a layout change fails
    // here rather than as a later null.
    target.provincelist = Utils.findRequiredViewAsType(source, R.id.good_fright_provincelist, "field 'provincelist'", MyRecyclerview.class);
    target.citylist = Utils.findRequiredViewAsType(source, R.id.good_fright_citylist, "field 'citylist'", MyRecyclerview.class);
    target.arealist = Utils.findRequiredViewAsType(source, R.id.good_fright_arealist, "field 'arealist'", MyRecyclerview.class);
    target.streetlist = Utils.findRequiredViewAsType(source, R.id.good_fright_streetlist, "field 'streetlist'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.good_fright_express_province, "field 'mGoodFrightExpressProvince' and method 'onClick'");
    target.mGoodFrightExpressProvince = Utils.castView(view, R.id.good_fright_express_province, "field 'mGoodFrightExpressProvince'", LinearLayout.class);
    view2131230989 = view;
    // The debouncing listener lets a quick double tap reach onClick only once; all four rows call
    // the same method, so FrightDialog must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_fright_express_city, "field 'mGoodFrightExpressCity' and method 'onClick'");
    target.mGoodFrightExpressCity = Utils.castView(view, R.id.good_fright_express_city, "field 'mGoodFrightExpressCity'", LinearLayout.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_fright_express_area, "field 'mGoodFrightExpressArea' and method 'onClick'");
    target.mGoodFrightExpressArea = Utils.castView(view, R.id.good_fright_express_area, "field 'mGoodFrightExpressArea'", LinearLayout.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_fright_express_street, "field 'mGoodFrightExpressStreet' and method 'onClick'");
    target.mGoodFrightExpressStreet = Utils.castView(view, R.id.good_fright_express_street, "field 'mGoodFrightExpressStreet'", LinearLayout.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FrightDialog target = this.target;
    // Because this.target is cleared first, a second unbind fails at this check instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provincelist = null;
    target.citylist = null;
    target.arealist = null;
    target.streetlist = null;
    target.mGoodFrightExpressProvince = null;
    target.mGoodFrightExpressCity = null;
    target.mGoodFrightExpressArea = null;
    target.mGoodFrightExpressStreet = null;

    // Each anonymous listener holds the target, so detaching them keeps the dialog from staying
    // reachable through these views.
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}
