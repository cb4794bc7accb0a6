/*
 * Binds the phone fragment's list, number field, area label and clear button to its fields, and
 * sends debounced clear-button clicks to onClick. unbind runs once: it nulls every bound field and
 * the stored view and detaches the listener so the view no longer holds the fragment.
 */
package com.lc.fxmedia.recharge.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ChargePhoneFragment_ViewBinding implements Unbinder {
  private ChargePhoneFragment target;

  private View cleanBtnView;

  public ChargePhoneFragment_ViewBinding(final ChargePhoneFragment target, View source) {
    this.target = target;

    target.phoneList = Utils.findRequiredViewAsType(source, R.id.phone_list, "field 'phoneList'", RecyclerView.class);
    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phone_number_edit, "field 'phoneNumberEdit'", EditText.class);
    target.numberAddress = Utils.findRequiredViewAsType(source, R.id.number_address, "field 'numberAddress'", TextView.class);
    // A single lookup serves both the cleanBtn field and the click method; the view is stored so
    // unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.clean_btn, "field 'cleanBtn' and method 'onClick'");
    target.cleanBtn = Utils.castView(view, R.id.clean_btn, "field 'cleanBtn'", ImageView.class);
    cleanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargePhoneFragment target = this.target;
    // target becomes null after the first unbind, so a repeated call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneList = null;
    target.phoneNumberEdit = null;
    target.numberAddress = null;
    target.cleanBtn = null;

    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
  }
}
