/*
 * Looks up ShoppingCardActivity's refresh layout, list, title and empty panel, and routes
 * back-icon taps to its onClick. Each bound view becomes a field of the activity, and the listener
 * is set on the view itself. unbind nulls those fields and removes the listener again.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the title, the empty panel and the refreshable card list; the back icon goes to onClick.
 */
public class ShoppingCardActivity_ViewBinding implements Unbinder {
  private ShoppingCardActivity target;

  /**
   * Kept so unbind can remove the click listener; the activity has no field for this view.
   */
  private View viewIvBack;

  @UiThread
  public ShoppingCardActivity_ViewBinding(ShoppingCardActivity target) {
    // With no source view given, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCardActivity_ViewBinding(final ShoppingCardActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    // Required: a layout without iv_back throws here, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCardActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.mLlEmpty = null;

    // Removing the listener stops the view from keeping the target alive through the anonymous
    // class.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
