/*
 * Binds AllClassfyActivity's views by id into its fields and puts a debounced click listener on
 * lly_search that calls onViewClicked. The one-argument constructor searches the activity window's
 * decor view. unbind nulls the fields and removes the listener.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class AllClassfyActivity_ViewBinding implements Unbinder {
  private AllClassfyActivity target;

  private View llySearch;

  @UiThread
  public AllClassfyActivity_ViewBinding(AllClassfyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllClassfyActivity_ViewBinding(final AllClassfyActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has a different type, so the
    // layout and field types must agree.
    target.rcyLeftClassfy = Utils.findRequiredViewAsType(source, R.id.rcy_left_classfy, "field 'rcyLeftClassfy'", RecyclerView.class);
    target.rcyRightClassfy = Utils.findRequiredViewAsType(source, R.id.rcy_right_classfy, "field 'rcyRightClassfy'", RecyclerView.class);
    target.llyEmpty = Utils.findRequiredView(source, R.id.lly_empty, "field 'llyEmpty'");
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'tvEmptyData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lly_search, "method 'onViewClicked'");
    // Kept only so unbind can remove the listener.
    llySearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllClassfyActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyLeftClassfy = null;
    target.rcyRightClassfy = null;
    target.llyEmpty = null;
    target.tvEmptyData = null;

    llySearch.setOnClickListener(null);
    llySearch = null;
  }
}
