/*
 * Binds the views of DistributionDialog's layout to its fields and sends clicks on four of them to
 * its onClick(View). The constructor looks up each view by id under the given root and stores it
 * on the target. For clickable views it also keeps a private reference so that unbind() can remove
 * the listener later. unbind() may run only once; it nulls every bound field and detaches the four
 * click listeners.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class DistributionDialog_ViewBinding implements Unbinder {
  private DistributionDialog target;

  private View mdztClickView;

  private View qgyjClickView;

  private View completeClickView;

  private View closeClickView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content view must
   * already be set or the required lookups fail.
   */
  public DistributionDialog_ViewBinding(DistributionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if no view with that id exists under source, and the quoted text
   * names the field or method in that error.
   */
  public DistributionDialog_ViewBinding(final DistributionDialog target, View source) {
    this.target = target;

    target.mIvTc = Utils.findRequiredViewAsType(source, R.id.dialog_dis_iv_tc, "field 'mIvTc'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.dialog_dis_city, "field 'city'", RelativeLayout.class);
    target.mIvZt = Utils.findRequiredViewAsType(source, R.id.dialog_dis_iv_zt, "field 'mIvZt'", ImageView.class);
    View view;
    // This view is both the mMdzt field and a click source, so it is looked up untyped first and
    // then cast, rather than found with one typed lookup.
    view = Utils.findRequiredView(source, R.id.good_distribution_mdzt, "field 'mMdzt' and method 'onClick'");
    target.mMdzt = Utils.castView(view, R.id.good_distribution_mdzt, "field 'mMdzt'", RelativeLayout.class);
    mdztClickView = view;
    // The debouncing listener drops rapid repeat taps before handing off to the dialog's shared
    // onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_distribution_qgyj, "field 'mQgyj' and method 'onClick'");
    target.mQgyj = Utils.castView(view, R.id.good_distribution_qgyj, "field 'mQgyj'", RelativeLayout.class);
    qgyjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_distribution_complete, "field 'mComplete' and method 'onClick'");
    target.mComplete = Utils.castView(view, R.id.good_distribution_complete, "field 'mComplete'", TextView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qgyj_area = Utils.findRequiredViewAsType(source, R.id.good_distribution_qgyj_area, "field 'qgyj_area'", TextView.class);
    target.fright = Utils.findRequiredViewAsType(source, R.id.good_distribution_fright, "field 'fright'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_country_freight = Utils.findRequiredViewAsType(source, R.id.tv_country_freight, "field 'tv_country_freight'", TextView.class);
    // The close button is never stored on the dialog; only its click is bound, so closeClickView
    // is the only handle for removing that listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionDialog target = this.target;
    // The first call clears target, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTc = null;
    target.city = null;
    target.mIvZt = null;
    target.mMdzt = null;
    target.mQgyj = null;
    target.mComplete = null;
    target.qgyj_area = null;
    target.fright = null;
    target.tv_freight = null;
    target.tv_country_freight = null;

    mdztClickView.setOnClickListener(null);
    mdztClickView = null;
    qgyjClickView.setOnClickListener(null);
    qgyjClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
