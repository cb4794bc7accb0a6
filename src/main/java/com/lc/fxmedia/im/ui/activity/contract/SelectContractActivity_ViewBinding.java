/*
 * Assigns seven views of the activity, from its window, to the fields the activity declares. The
 * right-hand text and the root container both send taps to one onViewClicked, which receives the
 * tapped view. References to those two views are kept so unbind can detach their listeners after
 * it has nulled the activity's fields. A second unbind throws.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.wiget.WiseEditText;

/**
 * Binds the @BindView fields and the search views; tv_right and rl_root taps go to onViewClicked
 * (its @OnClick ids).
 */
public class SelectContractActivity_ViewBinding implements Unbinder {
  private SelectContractActivity target;

  /**
   * Both of these are set only in the constructor, and unbind uses them only to remove listeners.
   */
  private View viewTvRight;
  private View viewRlRoot;

  @UiThread
  public SelectContractActivity_ViewBinding(SelectContractActivity target) {
    // Searching from the decor view requires the content view to be inflated already, or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContractActivity_ViewBinding(final SelectContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectedAll = Utils.findRequiredViewAsType(source, R.id.tv_selected_all, "field 'tvSelectedAll'", TextView.class);
    // Fetched as a plain View so one instance can take the listener and then be cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_root must be a FrameLayout in this layout. Any other container type fails castView with
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    viewRlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the tapped view, so the handler has to branch
        // on p0's id to tell the root from the right-hand text.
        target.onViewClicked(p0);
      }
    });
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", WiseEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedAll = null;
    target.tvRight = null;
    target.rlRoot = null;
    target.rvSelect = null;
    target.rvContract = null;
    target.ll_search = null;
    target.et_search = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    // Detaching both listeners drops the captured reference to target, so the view tree no longer
    // keeps the activity reachable.
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;
  }
}
