/*
 * Binds the root, the contact list, the confirm text and the search views of the activity from its
 * window into its fields. Only the confirm text forwards taps, with the tapped view, to
 * onViewClicked. Unbind nulls the five fields, removes that listener, and refuses to run twice.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.wiget.WiseEditText;

/**
 * Binds the views of SelectContractZhuanfaActivity's layout to its fields and sends their taps to
 * onViewClicked.
 */
public class SelectContractZhuanfaActivity_ViewBinding implements Unbinder {
  private SelectContractZhuanfaActivity target;

  private View viewTvRight;

  @UiThread
  public SelectContractZhuanfaActivity_ViewBinding(SelectContractZhuanfaActivity target) {
    // Delegates with the window's decor view as the root, which requires the content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContractZhuanfaActivity_ViewBinding(final SelectContractZhuanfaActivity target, View source) {
    this.target = target;

    View view;
    // Here rl_root is required as a RelativeLayout and is stored without any listener. A layout
    // whose root is of another type fails the cast check.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    // One lookup serves both roles: the view gets the listener and is also cast to TextView for
    // tvRight.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // If et_search is missing or is not a WiseEditText, the constructor throws, and the fields
    // assigned above stay set.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", WiseEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContractZhuanfaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.rvContract = null;
    target.tvRight = null;
    target.ll_search = null;
    target.et_search = null;

    // viewTvRight is cleared after its listener is removed, so this binding keeps no view once
    // unbind returns.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
