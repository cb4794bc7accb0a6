/*
 * Binds the withdrawal screen's ten views into the activity's fields. Four of them, the code
 * button, the way layout, the "all" text and the withdraw text, get debouncing click listeners
 * that all call onViewClicked(View), which chooses an action by view id. unbind clears the fields
 * and detaches those four listeners, and it may run only once.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyPriceEditText;
import com.zcx.helper.view.AppGetVerification;

public class BalanceWithdrawalActivity_ViewBinding implements Unbinder {
  private BalanceWithdrawalActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131298347;

  private View view2131296809;

  private View view2131296805;

  private View view2131296808;

  public BalanceWithdrawalActivity_ViewBinding(BalanceWithdrawalActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceWithdrawalActivity_ViewBinding(final BalanceWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with a message naming the quoted field.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'codeText'", TextView.class);
    // The view is found once and then cast, so the same instance gets both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.get_phone_code, "field 'getPhoneCode' and method 'onViewClicked'");
    target.getPhoneCode = Utils.castView(view, R.id.get_phone_code, "field 'getPhoneCode'", AppGetVerification.class);
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the activity dispatches on its id.
        target.onViewClicked(p0);
      }
    });
    target.wayTv = Utils.findRequiredViewAsType(source, R.id.balance_withdrawal_way_tv, "field 'wayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_withdrawal_way_layout, "field 'wayLayout' and method 'onViewClicked'");
    target.wayLayout = Utils.castView(view, R.id.balance_withdrawal_way_layout, "field 'wayLayout'", LinearLayout.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.balance_withdrawal_money_et, "field 'moneyEt'", MyPriceEditText.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_withdrawal_balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_withdrawal_all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.balance_withdrawal_all_tv, "field 'allTv'", TextView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_withdrawal_tv, "field 'withdrawalTv' and method 'onViewClicked'");
    target.withdrawalTv = Utils.castView(view, R.id.balance_withdrawal_tv, "field 'withdrawalTv'", TextView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWithdrawRule = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_rule, "field 'rvWithdrawRule'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceWithdrawalActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneText = null;
    target.codeText = null;
    target.getPhoneCode = null;
    target.wayTv = null;
    target.wayLayout = null;
    target.moneyEt = null;
    target.balanceTv = null;
    target.allTv = null;
    target.withdrawalTv = null;
    target.rvWithdrawRule = null;

    // The listeners are removed through the stored views, since the target's fields were just set
    // to null.
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}
