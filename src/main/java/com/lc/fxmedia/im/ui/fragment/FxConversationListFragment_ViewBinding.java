/*
 * Binds the conversation-list fragment's views to its fields and sends clicks on four views to its
 * onViewClicked. The constructor looks up each view in the inflated source by id, casts it and
 * writes it onto the target. Each clickable view gets a DebouncingOnClickListener that forwards
 * the clicked view, so one handler can branch on the id. The clickable views are also kept here so
 * that unbind can detach their listeners after clearing the target's fields.
 */
package com.lc.fxmedia.im.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.lc.fxmedia.R;

public class FxConversationListFragment_ViewBinding implements Unbinder {
  private FxConversationListFragment target;

  /**
   * Kept only so unbind can detach this view's listener; the target field for the same view is
   * cleared separately.
   */
  private View viewIvPlus;

  private View viewLlSearch;

  private View viewCloseAd;

  /**
   * ll_scan is bound for clicks only, with no target field, so this reference is the only handle
   * unbind has on it.
   */
  private View viewLlScan;

  public FxConversationListFragment_ViewBinding(final FxConversationListFragment target,
      View source) {
    this.target = target;

    View view;
    // The shared view variable takes the found view, so the same instance is cast onto the target,
    // gets the listener and is stored for unbind. The description string names the field and
    // method if the lookup fails.
    target.ivPlus = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'"), R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'"), R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.page_view_ad, "field 'pagerView'", RollPagerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_ad, "field 'cardView'", CardView.class);
    target.closeAd = Utils.castView(view = Utils.findRequiredView(source, R.id.close_ad, "field 'closeAd' and method 'onViewClicked'"), R.id.close_ad, "field 'closeAd'", TextView.class);
    viewCloseAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOfflineTip = Utils.findRequiredViewAsType(source, R.id.tv_offline_tip, "field 'tvOfflineTip'", TextView.class);
    // No cast or field assignment here, because ll_scan is wired only to the click handler.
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
  public void unbind() {
    FxConversationListFragment target = this.target;
    // A second unbind fails here, because the first call set target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlus = null;
    target.rlTitle = null;
    target.llSearch = null;
    target.llTitleRoot = null;
    target.pagerView = null;
    target.cardView = null;
    target.closeAd = null;
    target.tvOfflineTip = null;

    // Listeners are removed after the fields are cleared, using the stored views, because the
    // target no longer holds them.
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewCloseAd.setOnClickListener(null);
    viewCloseAd = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
  }
}
