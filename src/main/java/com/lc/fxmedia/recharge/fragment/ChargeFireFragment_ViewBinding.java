/*
 * Binds the gas fragment's list, provider text and account field to its fields, and routes
 * debounced clicks on the provider text to onClick. unbind reverses this once: it nulls the fields
 * and the stored view and removes the listener.
 */
package com.lc.fxmedia.recharge.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ChargeFireFragment_ViewBinding implements Unbinder {
  private ChargeFireFragment target;

  private View fireAreaTextView;

  public ChargeFireFragment_ViewBinding(final ChargeFireFragment target, View source) {
    this.target = target;

    target.fireList = Utils.findRequiredViewAsType(source, R.id.fire_list, "field 'fireList'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the view is kept so unbind can
    // detach the listener.
    View view = Utils.findRequiredView(source, R.id.fire_area_text, "field 'fireAreaText' and method 'onClick'");
    target.fireAreaText = Utils.castView(view, R.id.fire_area_text, "field 'fireAreaText'", TextView.class);
    fireAreaTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fireAccountEdit = Utils.findRequiredViewAsType(source, R.id.fire_account_edit, "field 'fireAccountEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    ChargeFireFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fireList = null;
    target.fireAreaText = null;
    target.fireAccountEdit = null;

    // Removing the listener drops its reference to the fragment.
    fireAreaTextView.setOnClickListener(null);
    fireAreaTextView = null;
  }
}
