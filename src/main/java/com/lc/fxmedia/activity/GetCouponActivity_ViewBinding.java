/*
 * Binds GetCouponActivity's two navigation tabs, their labels and the title-bar right image to
 * views found under a source view, and sends clicks on the two tabs and the image to the
 * activity's onClick. ButterKnife's DebouncingOnClickListener drops clicks that follow too
 * closely. The constructor looks views up once; unbind later nulls the activity's fields and
 * removes the listeners, and a second unbind throws IllegalStateException.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GetCouponActivity_ViewBinding implements Unbinder {
  private GetCouponActivity target;

  private View navigation1View;

  private View navigation2View;

  private View titleRightImageView;

  @UiThread
  public GetCouponActivity_ViewBinding(GetCouponActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponActivity_ViewBinding(final GetCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.getc_coupon_navigation1, "field 'navigation1' and method 'onClick'");
    target.navigation1 = Utils.castView(view, R.id.getc_coupon_navigation1, "field 'navigation1'", RelativeLayout.class);
    navigation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.navigationTv1 = Utils.findRequiredViewAsType(source, R.id.navigation_text1, "field 'navigationTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getc_coupon_navigation2, "field 'navigation2' and method 'onClick'");
    target.navigation2 = Utils.castView(view, R.id.getc_coupon_navigation2, "field 'navigation2'", RelativeLayout.class);
    navigation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.navigationTv2 = Utils.findRequiredViewAsType(source, R.id.navigation_text2, "field 'navigationTv2'", TextView.class);
    // No activity field is set for this view; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.title_right_image, "method 'onClick'");
    titleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetCouponActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation1 = null;
    target.navigationTv1 = null;
    target.navigation2 = null;
    target.navigationTv2 = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    navigation1View.setOnClickListener(null);
    navigation1View = null;
    navigation2View.setOnClickListener(null);
    navigation2View = null;
    titleRightImageView.setOnClickListener(null);
    titleRightImageView = null;
  }
}
