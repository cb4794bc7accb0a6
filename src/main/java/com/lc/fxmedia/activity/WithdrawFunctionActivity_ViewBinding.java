/*
 * Connects WithdrawFunctionActivity to its layout by finding the three required TextViews,
 * assigning them to its fields and sending their clicks to onViewClicked. Each view is also kept
 * here so unbind can remove its listener. The one-argument constructor binds against the window's
 * decor view, so the layout must already be set.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class WithdrawFunctionActivity_ViewBinding implements Unbinder {
  private WithdrawFunctionActivity target;

  private View tvBankView;
  private View tvAliView;
  private View tvWechatView;

  public WithdrawFunctionActivity_ViewBinding(WithdrawFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from the layout, and castView throws if it is not
   * a TextView; the message names the field and method involved.
   */
  public WithdrawFunctionActivity_ViewBinding(final WithdrawFunctionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    tvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFunctionActivity target = this.target;
    // unbind may run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBank = null;
    target.tvAli = null;
    target.tvWechat = null;

    // Listeners are removed from the kept views, since the target's fields were already set to
    // null above.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
  }
}
