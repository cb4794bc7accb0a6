/*
 * Finds the select-all text, the confirm text, two lists and the search views in the activity's
 * window and assigns them to its fields. Only the right-hand text gets a tap listener, and that
 * listener forwards to onViewClicked. Unbind nulls all six fields, detaches the listener, and
 * throws if called twice.
 */
package com.lc.fxmedia.im.ui.activity.contract;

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
import com.lc.fxmedia.im.ui.wiget.WiseEditText;

/**
 * Binds the views of MulitiSelectContractActivity's layout to its fields and sends their taps to
 * onViewClicked.
 */
public class MulitiSelectContractActivity_ViewBinding implements Unbinder {
  private MulitiSelectContractActivity target;

  private View viewTvRight;

  @UiThread
  public MulitiSelectContractActivity_ViewBinding(MulitiSelectContractActivity target) {
    // Delegates with the decor view as the search root. Calling this before the activity's content
    // is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MulitiSelectContractActivity_ViewBinding(final MulitiSelectContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectedAll = Utils.findRequiredViewAsType(source, R.id.tv_selected_all, "field 'tvSelectedAll'", TextView.class);
    // Looked up as a View so the listener can be set on it. castView then checks that it really is
    // a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // The field's type is WiseEditText, so a plain view of another class under this id fails the
    // cast with IllegalStateException.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", WiseEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MulitiSelectContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedAll = null;
    target.tvRight = null;
    target.rvSelect = null;
    target.rvContract = null;
    target.ll_search = null;
    target.et_search = null;

    // viewTvRight is non-null here because only the constructor assigns it and a first unbind
    // always follows a finished constructor.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
