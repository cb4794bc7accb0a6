/*
 * Connects WayWithdrawalActivity's view fields to the views found by id in the given source view.
 * Clicks on the confirm view and the WeChat label are routed to onViewClicked through debouncing
 * listeners. unbind reverses all of this, nulling the fields and removing both listeners, and may
 * run only once.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class WayWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; it also marks whether unbind has already run.
   */
  private WayWithdrawalActivity target;

  /**
   * Holds the confirm view so unbind can remove its click listener.
   */
  private View view2131303384;

  /**
   * Holds the WeChat label view so unbind can remove its click listener.
   */
  private View view2131296332;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  public WayWithdrawalActivity_ViewBinding(WayWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WayWithdrawalActivity_ViewBinding(final WayWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.way_radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.way_radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.way_radio3, "field 'radio3'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.way_radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.aliEt = Utils.findRequiredViewAsType(source, R.id.way_ali_et, "field 'aliEt'", EditText.class);
    target.aliUsernameEt = Utils.findRequiredViewAsType(source, R.id.way_ali_username_et, "field 'aliUsernameEt'", EditText.class);
    target.aliLayout = Utils.findRequiredViewAsType(source, R.id.way_ali_layout, "field 'aliLayout'", LinearLayout.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.way_bank_layout, "field 'bankLayout'", LinearLayout.class);
    // The confirm view is both stored in affirmTv and clickable. castView checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.way_affirm_layout, "field 'affirmTv' and method 'onViewClicked'");
    target.affirmTv = Utils.castView(view, R.id.way_affirm_layout, "field 'affirmTv'", TextView.class);
    view2131303384 = view;
    // DebouncingOnClickListener passes a click to onViewClicked but drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bankcard_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.account_wx, "field 'mAccountWxTv' and method 'onViewClicked'");
    target.mAccountWxTv = Utils.castView(view, R.id.account_wx, "field 'mAccountWxTv'", TextView.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wayWxLayout = Utils.findRequiredViewAsType(source, R.id.way_wx_layout, "field 'wayWxLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WayWithdrawalActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radiogroup = null;
    target.aliEt = null;
    target.aliUsernameEt = null;
    target.aliLayout = null;
    target.bankLayout = null;
    target.affirmTv = null;
    target.recyclerView = null;
    target.mAccountWxTv = null;
    target.wayWxLayout = null;

    view2131303384.setOnClickListener(null);
    view2131303384 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
