/*
 * Wires AccountAssociationActivity's views and clicks in ButterKnife's style. The constructor
 * looks up each view by id in `source`, assigns it to the activity's field, and routes clicks on
 * both row containers to the activity's single onClick, which tells them apart by view id. unbind
 * undoes all of this in reverse.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class AccountAssociationActivity_ViewBinding implements Unbinder {
  private AccountAssociationActivity target;

  private View accountWxBgView;
  private View accountQqBgView;

  public AccountAssociationActivity_ViewBinding(AccountAssociationActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAssociationActivity_ViewBinding(final AccountAssociationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout has no view with this id or it has another type, so
    // layout and fields must stay in step.
    target.mAccountWx = Utils.findRequiredViewAsType(source, R.id.account_wx, "field 'mAccountWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_wx_bg, "field 'mAccountWxBg' and method 'onClick'");
    target.mAccountWxBg = Utils.castView(view, R.id.account_wx_bg, "field 'mAccountWxBg'", RelativeLayout.class);
    // The view is kept so unbind can remove its click listener later.
    accountWxBgView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAccountQq = Utils.findRequiredViewAsType(source, R.id.account_qq, "field 'mAccountQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_qq_bg, "field 'mAccountQqBg' and method 'onClick'");
    target.mAccountQqBg = Utils.castView(view, R.id.account_qq_bg, "field 'mAccountQqBg'", RelativeLayout.class);
    accountQqBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAssociationActivity target = this.target;
    // A second unbind fails fast, because `target` was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountWx = null;
    target.mAccountWxBg = null;
    target.mAccountQq = null;
    target.mAccountQqBg = null;

    // Clearing the listeners releases the closures that hold the activity.
    accountWxBgView.setOnClickListener(null);
    accountWxBgView = null;
    accountQqBgView.setOnClickListener(null);
    accountQqBgView = null;
  }
}
