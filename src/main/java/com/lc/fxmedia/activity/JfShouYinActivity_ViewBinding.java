/*
 * Connects a JfShouYinActivity to its inflated layout. The constructor looks up each required view
 * by resource id, stores it in the activity's field, and gives seven of those views a debounced
 * click listener that forwards to the activity's onViewClicked. The binding keeps its own
 * references to the seven clickable views so that unbind can later detach their listeners. unbind
 * may run only once, and a second call throws. Each lookup fails fast, so the layout must already
 * contain every id listed here when either constructor runs.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class JfShouYinActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private JfShouYinActivity target;

  /**
   * Only views that received a click listener get a field like this, so unbind can call
   * setOnClickListener(null) on them; the checkboxes and the price text have no listener and no
   * such field.
   */
  private View sytBottomPriceView;

  private View faceLayoutView;

  private View fingerprintLayoutView;

  private View accountLayoutView;

  private View wechatLayoutView;

  private View aliLayoutView;

  private View bankLayoutView;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set; otherwise the first required lookup throws.
   */
  public JfShouYinActivity_ViewBinding(JfShouYinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order; the first missing id or wrong view type throws with the field
   * named in its description string, and the fields after it stay unset.
   */
  public JfShouYinActivity_ViewBinding(final JfShouYinActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mSytTvPrice = Utils.findRequiredViewAsType(source, R.id.syt_tv_price, "field 'mSytTvPrice'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the untyped
    // View is also needed to store in sytBottomPriceView and to attach the listener.
    view = Utils.findRequiredView(source, R.id.syt_bottom_price, "field 'mSytBottomPrice' and method 'onViewClicked'");
    target.mSytBottomPrice = Utils.castView(view, R.id.syt_bottom_price, "field 'mSytBottomPrice'", TextView.class);
    sytBottomPriceView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread; every clickable view here calls the same onViewClicked
    // with itself as argument, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syt_pay_balance_face_layout, "field 'faceLayout' and method 'onViewClicked'");
    target.faceLayout = Utils.castView(view, R.id.syt_pay_balance_face_layout, "field 'faceLayout'", LinearLayout.class);
    faceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syt_pay_balance_fingerprint_layout, "field 'fingerprintLayout' and method 'onViewClicked'");
    target.fingerprintLayout = Utils.castView(view, R.id.syt_pay_balance_fingerprint_layout, "field 'fingerprintLayout'", LinearLayout.class);
    fingerprintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checkboxes are stored but get no listener here, so unbind only nulls their fields.
    target.balanceCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_pay_balance_checkbox, "field 'balanceCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.syt_pay_balance_account_layout, "field 'accountLayout' and method 'onViewClicked'");
    target.accountLayout = Utils.castView(view, R.id.syt_pay_balance_account_layout, "field 'accountLayout'", LinearLayout.class);
    accountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_pay_wx_checkbox, "field 'wxCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.syt_pay_wechat_layout, "field 'wechatLayout' and method 'onViewClicked'");
    target.wechatLayout = Utils.castView(view, R.id.syt_pay_wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_pay_ali_checkbox, "field 'aliCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.syt_pay_ali_layout, "field 'aliLayout' and method 'onViewClicked'");
    target.aliLayout = Utils.castView(view, R.id.syt_pay_ali_layout, "field 'aliLayout'", LinearLayout.class);
    aliLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_pay_bank_checkbox, "field 'bankCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.syt_pay_bank_layout, "field 'bankLayout' and method 'onViewClicked'");
    target.bankLayout = Utils.castView(view, R.id.syt_pay_bank_layout, "field 'bankLayout'", LinearLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JfShouYinActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field or listener is touched, so the binding counts as released as soon
    // as unbind starts.
    this.target = null;

    // After this the activity can no longer reach views of the old layout; code that reads these
    // fields after unbind sees null.
    target.mTitleName = null;
    target.mSytTvPrice = null;
    target.mSytBottomPrice = null;
    target.faceLayout = null;
    target.fingerprintLayout = null;
    target.balanceCheckbox = null;
    target.accountLayout = null;
    target.wxCheckbox = null;
    target.wechatLayout = null;
    target.aliCheckbox = null;
    target.aliLayout = null;
    target.bankCheckbox = null;
    target.bankLayout = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer hold a path back to the activity.
    sytBottomPriceView.setOnClickListener(null);
    sytBottomPriceView = null;
    faceLayoutView.setOnClickListener(null);
    faceLayoutView = null;
    fingerprintLayoutView.setOnClickListener(null);
    fingerprintLayoutView = null;
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    aliLayoutView.setOnClickListener(null);
    aliLayoutView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
  }
}
