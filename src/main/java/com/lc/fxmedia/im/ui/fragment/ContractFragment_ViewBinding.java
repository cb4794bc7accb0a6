/*
 * Connects ContractFragment to its view. It fills the title-bar and entry-row fields and sends
 * taps on the plus icon, the four entry rows and the scan area to one onViewClicked, passing the
 * tapped view. Each tapped view is kept here so unbind can detach its listener; unbind also nulls
 * every field and may run only once. There is no single-argument constructor, so the caller must
 * pass the fragment's inflated view as source.
 */
package com.lc.fxmedia.im.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the tab's title bar and entry rows from the fragment view; the plus, scan and entry taps go
 * to onViewClicked.
 */
public class ContractFragment_ViewBinding implements Unbinder {
  private ContractFragment target;

  private View viewIvPlus;
  private View viewRlContactBook;
  private View viewRlDigitProperty;
  private View viewRlPassage;
  private View viewRlSecretary;
  private View viewLlScan;

  @UiThread
  public ContractFragment_ViewBinding(final ContractFragment target, View source) {
    this.target = target;

    View view;
    // Each view is found once and then cast to the field type, so one lookup serves both the field
    // and its listener.
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    viewIvPlus = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTitleRoot is a plain field with no tap handling.
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_book, "field 'rlContactBook' and method 'onViewClicked'");
    target.rlContactBook = Utils.castView(view, R.id.rl_contact_book, "field 'rlContactBook'", RelativeLayout.class);
    viewRlContactBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_digit_property, "field 'rlDigitProperty' and method 'onViewClicked'");
    target.rlDigitProperty = Utils.castView(view, R.id.rl_digit_property, "field 'rlDigitProperty'", RelativeLayout.class);
    viewRlDigitProperty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_passage, "field 'rlPassage' and method 'onViewClicked'");
    target.rlPassage = Utils.castView(view, R.id.rl_passage, "field 'rlPassage'", RelativeLayout.class);
    viewRlPassage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secretary, "field 'rlSecretary' and method 'onViewClicked'");
    target.rlSecretary = Utils.castView(view, R.id.rl_secretary, "field 'rlSecretary'", RelativeLayout.class);
    viewRlSecretary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitle gets no listener either.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The scan area has a listener but no field on the fragment, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    viewLlScan = view;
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
    ContractFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlus = null;
    target.llTitleRoot = null;
    target.rlContactBook = null;
    target.rlDigitProperty = null;
    target.rlPassage = null;
    target.rlSecretary = null;
    target.rlTitle = null;

    // Each listener holds the fragment; clearing them lets the fragment be released once its views
    // are dropped.
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewRlContactBook.setOnClickListener(null);
    viewRlContactBook = null;
    viewRlDigitProperty.setOnClickListener(null);
    viewRlDigitProperty = null;
    viewRlPassage.setOnClickListener(null);
    viewRlPassage = null;
    viewRlSecretary.setOnClickListener(null);
    viewRlSecretary = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
  }
}
