/*
 * Finds IntegralActivity's views by id in its decor view or in a given root, writes them into the
 * activity's fields, and sends clicks on the title's right image to onClick. unbind clears those
 * fields and the listener; after the first call, any further call throws IllegalStateException.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View titleRightImageView;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.title_right_image, "field 'mTitleRightImage' and method 'onClick'");
    target.mTitleRightImage = Utils.castView(view, R.id.title_right_image, "field 'mTitleRightImage'", ImageView.class);
    titleRightImageView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables, so fast
    // repeated taps do not run onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.integral_rec, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes the check above fail on any later call.
    this.target = null;

    target.mTitleName = null;
    target.mTitleRightImage = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    titleRightImageView.setOnClickListener(null);
    titleRightImageView = null;
  }
}
