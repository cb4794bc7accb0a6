/*
 * Connects SecurityActivity's fields and clicks to its layout. The constructor looks up each id in
 * a source view (by default the window's decor view), casts it and stores it in the activity's
 * fields. The four clickable rows also get debouncing listeners that forward to target.onClick,
 * and each of these views is kept so that unbind can detach its listener. unbind clears the
 * activity fields and the kept views, and a second call throws.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SecurityActivity target;

  /**
   * These four references exist only so that unbind can remove the click listeners later.
   */
  private View accountAssociatedClickView;
  private View loginPswClickView;
  private View phoneClickView;
  private View paypswClickView;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.security_account_associated, "field 'accountAssociatedLayout' and method 'onClick'");
    target.accountAssociatedLayout = Utils.castView(view, R.id.security_account_associated, "field 'accountAssociatedLayout'", RelativeLayout.class);
    accountAssociatedClickView = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text view is bound for field access only and gets no click listener.
    target.associatedTv = Utils.findRequiredViewAsType(source, R.id.security_account_tv, "field 'associatedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.security_login_psw, "field 'mSecurityLoginPsw' and method 'onClick'");
    target.mSecurityLoginPsw = Utils.castView(view, R.id.security_login_psw, "field 'mSecurityLoginPsw'", RelativeLayout.class);
    loginPswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_phone, "field 'mSecurityPhone' and method 'onClick'");
    target.mSecurityPhone = Utils.castView(view, R.id.security_phone, "field 'mSecurityPhone'", RelativeLayout.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_paypsw, "field 'mSecurityPaypsw' and method 'onClick'");
    target.mSecurityPaypsw = Utils.castView(view, R.id.security_paypsw, "field 'mSecurityPaypsw'", RelativeLayout.class);
    paypswClickView = view;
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
    SecurityActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountAssociatedLayout = null;
    target.associatedTv = null;
    target.mSecurityLoginPsw = null;
    target.mSecurityPhone = null;
    target.mSecurityPaypsw = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    accountAssociatedClickView.setOnClickListener(null);
    accountAssociatedClickView = null;
    loginPswClickView.setOnClickListener(null);
    loginPswClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    paypswClickView.setOnClickListener(null);
    paypswClickView = null;
  }
}
