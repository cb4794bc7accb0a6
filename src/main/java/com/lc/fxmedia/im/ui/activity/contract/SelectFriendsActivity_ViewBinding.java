/*
 * Fills the contact list, the search row and field, the root and the confirm text of the activity
 * from its window. Only the confirm text forwards taps, with the tapped view, to onViewClicked.
 * Unbind clears all five fields and the listener, and throws if called a second time.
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
 * Binds the contact list, the search views and the root; the confirm text goes to onViewClicked.
 */
public class SelectFriendsActivity_ViewBinding implements Unbinder {
  private SelectFriendsActivity target;

  private View viewTvRight;

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
    // Delegates with the decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFriendsActivity_ViewBinding(final SelectFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", WiseEditText.class);
    // rl_root must be a FrameLayout here, and a view of another type fails the cast with
    // IllegalStateException.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    // This last lookup also carries the listener. If it throws, the four fields above stay set
    // while tvRight stays null.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContract = null;
    target.ll_search = null;
    target.et_search = null;
    target.rlRoot = null;
    target.tvRight = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // keeps the activity reachable.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
