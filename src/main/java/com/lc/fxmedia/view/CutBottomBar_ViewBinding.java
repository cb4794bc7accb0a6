/*
 * Binds CutBottomBar's five buttons and routes each one's taps to the bar's onClick. It keeps a
 * reference to every clicked view so that unbind can remove the listeners again. Binding happens
 * once, in the constructor, and unbind reverses it once.
 */
package com.lc.fxmedia.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CutBottomBar_ViewBinding implements Unbinder {
  private CutBottomBar target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners after the
   * target's own fields are cleared.
   */
  private View mPayView;

  private View mCutdesView;

  private View mDdxqView;

  private View mJxkjView;

  private View mCkyfView;

  public CutBottomBar_ViewBinding(CutBottomBar target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public CutBottomBar_ViewBinding(final CutBottomBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView. The message names both the field and the onClick method tied to it.
    view = Utils.findRequiredView(source, R.id.cut_bar_pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.cut_bar_pay, "field 'mPay'", TextView.class);
    mPayView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_bar_cutdes, "field 'mCutdes' and method 'onClick'");
    target.mCutdes = Utils.castView(view, R.id.cut_bar_cutdes, "field 'mCutdes'", TextView.class);
    mCutdesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_bar_ddxq, "field 'mDdxq' and method 'onClick'");
    target.mDdxq = Utils.castView(view, R.id.cut_bar_ddxq, "field 'mDdxq'", TextView.class);
    mDdxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_bar_jxkj, "field 'mJxkj' and method 'onClick'");
    target.mJxkj = Utils.castView(view, R.id.cut_bar_jxkj, "field 'mJxkj'", TextView.class);
    mJxkjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_bar_ckyf, "field 'mCkyf' and method 'onClick'");
    target.mCkyf = Utils.castView(view, R.id.cut_bar_ckyf, "field 'mCkyf'", TextView.class);
    mCkyfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CutBottomBar target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPay = null;
    target.mCutdes = null;
    target.mDdxq = null;
    target.mJxkj = null;
    target.mCkyf = null;

    // Listeners are removed as well as fields nulled, so a tap after unbind no longer reaches the
    // target.
    mPayView.setOnClickListener(null);
    mPayView = null;
    mCutdesView.setOnClickListener(null);
    mCutdesView = null;
    mDdxqView.setOnClickListener(null);
    mDdxqView = null;
    mJxkjView.setOnClickListener(null);
    mJxkjView = null;
    mCkyfView.setOnClickListener(null);
    mCkyfView = null;
  }
}
