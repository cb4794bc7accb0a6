/*
 * Fills five plain view fields and one clickable image field of the activity from its view tree,
 * and sends taps on the plus image and the scan row to the activity's single handler. This binding
 * keeps its own references to the two clickable views so unbind can detach their listeners. Unbind
 * then nulls every field and throws on a second call.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of ContractActivity's layout to its fields and sends their taps to
 * onViewClicked.
 */
public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  /**
   * Kept here so that unbind can remove the plus image's listener while it nulls the activity's
   * ivPlus field.
   */
  private View viewIvPlus;

  /**
   * The scan row has no field on the activity, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View viewLlScan;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing. A failure leaves the fields assigned before it set and the later ones null, and no
    // binding object is returned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Fetched as a plain View so the same instance can take the listener and also be checked and
    // cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along, so onViewClicked can tell the plus image from the scan row
        // by its id.
        target.onViewClicked(p0);
      }
    });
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
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et = null;
    target.rlTitle = null;
    target.llTitleRoot = null;
    target.llSearch = null;
    target.ivPlus = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity.
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
  }
}
