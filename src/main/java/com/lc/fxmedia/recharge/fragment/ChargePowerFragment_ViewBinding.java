/*
 * Connects ChargePowerFragment's view fields to the inflated layout and sends clicks on the area
 * text and the verification-choice row to the fragment's onClick. The constructor looks up each
 * view by id, and the Utils lookups fail with the quoted description if a view is missing or has
 * the wrong type. The two clickable views are kept so unbind can detach their listeners after it
 * clears the fragment's fields.
 */
package com.lc.fxmedia.recharge.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ChargePowerFragment_ViewBinding implements Unbinder {
  private ChargePowerFragment target;

  /**
   * Holds the area text view so unbind can remove its click listener.
   */
  private View view7f0912a1;

  /**
   * Holds the verification-choice row so unbind can remove its click listener.
   */
  private View view7f0910f9;

  public ChargePowerFragment_ViewBinding(final ChargePowerFragment target, View source) {
    this.target = target;

    View view;
    target.powerList = Utils.findRequiredViewAsType(source, R.id.power_list, "field 'powerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.power_area_text, "field 'powerAreaText' and method 'onClick'");
    target.powerAreaText = Utils.castView(view, R.id.power_area_text, "field 'powerAreaText'", TextView.class);
    view7f0912a1 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, which
    // prevents a dialog from opening twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nanwang_layout, "field 'nanWangLayout' and method 'onClick'");
    target.nanWangLayout = Utils.castView(view, R.id.nanwang_layout, "field 'nanWangLayout'", LinearLayout.class);
    view7f0910f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nanWangText = Utils.findRequiredViewAsType(source, R.id.nanwang_text, "field 'nanWangText'", TextView.class);
    target.nanWangEditLayout = Utils.findRequiredViewAsType(source, R.id.nanwang_edit_layout, "field 'nanWangEditLayout'", LinearLayout.class);
    target.nanWangEdit = Utils.findRequiredViewAsType(source, R.id.nanwang_edit, "field 'nanWangEdit'", EditText.class);
    target.powerAccountEdit = Utils.findRequiredViewAsType(source, R.id.power_account_edit, "field 'powerAccountEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    ChargePowerFragment target = this.target;
    // A second unbind throws instead of running, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a later call fails the check above.
    this.target = null;

    target.powerList = null;
    target.powerAreaText = null;
    target.nanWangLayout = null;
    target.nanWangText = null;
    target.nanWangEditLayout = null;
    target.nanWangEdit = null;
    target.powerAccountEdit = null;

    view7f0912a1.setOnClickListener(null);
    view7f0912a1 = null;
    view7f0910f9.setOnClickListener(null);
    view7f0910f9 = null;
  }
}
