/*
 * Finds the audit-success screen's views under a root view, stores them in the activity's fields,
 * and routes clicks on the copy text view to the activity's onViewClicked. The constructor must
 * run after the activity has its content view, and unbind reverses every step.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class AuditSuccessActivity_ViewBinding implements Unbinder {
  private AuditSuccessActivity target;

  /**
   * Keeps the clickable view so unbind can still remove its listener after the target's field has
   * been cleared.
   */
  private View view2131297602;

  public AuditSuccessActivity_ViewBinding(AuditSuccessActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuditSuccessActivity_ViewBinding(final AuditSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the quoted field if the id is missing or the view is not the
    // stated type.
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.success_shop_tv, "field 'shopTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.success_message_tv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    view2131297602 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.message2Tv = Utils.findRequiredViewAsType(source, R.id.success_message2_tv, "field 'message2Tv'", TextView.class);
    target.topBgImg = Utils.findRequiredViewAsType(source, R.id.top_bg_img, "field 'topBgImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuditSuccessActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopTv = null;
    target.messageTv = null;
    target.copyTv = null;
    target.message2Tv = null;
    target.topBgImg = null;

    view2131297602.setOnClickListener(null);
    view2131297602 = null;
  }
}
