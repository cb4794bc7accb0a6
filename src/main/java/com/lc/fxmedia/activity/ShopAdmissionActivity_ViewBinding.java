/*
 * Binds ShopAdmissionActivity's title, join button and details link, and routes join-button clicks
 * to the activity's onClick. The join view is also kept in a field so that unbind can detach its
 * listener after clearing the activity's fields. The activity sets the details link's click
 * handling itself.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopAdmissionActivity_ViewBinding implements Unbinder {
  private ShopAdmissionActivity target;

  private View joinHomeNowView;

  public ShopAdmissionActivity_ViewBinding(ShopAdmissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopAdmissionActivity_ViewBinding(final ShopAdmissionActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.join_home_now, "field 'mJoinHomeNow' and method 'onClick'");
    target.mJoinHomeNow = Utils.castView(view, R.id.join_home_now, "field 'mJoinHomeNow'", TextView.class);
    joinHomeNowView = view;
    // DebouncingOnClickListener suppresses repeated clicks in a quick burst, which adds to the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopAdmissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mJoinHomeNow = null;
    target.tv_details = null;

    // Removing the listener drops its reference to the activity, which the view would otherwise
    // keep reachable.
    joinHomeNowView.setOnClickListener(null);
    joinHomeNowView = null;
  }
}
