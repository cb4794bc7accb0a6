/*
 * Binds AddBankCardActivity's ten views by id and wires its two clickable views. The confirm
 * button calls the no-argument onViewClicked(), and the card-type row calls onViewClicked(View).
 * Required lookups fail at construction if a view is missing or has the wrong type. unbind clears
 * the fields and both listeners, and throws if called a second time.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View confirmBandTvView;
  private View cardtypeLayoutView;

  /**
   * Uses the window's decor view, so the layout must already be set; AddBankCardActivity binds
   * only in onAsyLayoutInit.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    target.bankCardNameEt = Utils.findRequiredViewAsType(source, R.id.add_bank_cardName_et, "field 'bankCardNameEt'", EditText.class);
    target.bankCardIdEt = Utils.findRequiredViewAsType(source, R.id.add_bank_cardId_et, "field 'bankCardIdEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_band_tv, "field 'confirmBandTv' and method 'onViewClicked'");
    target.confirmBandTv = Utils.castView(view, R.id.confirm_band_tv, "field 'confirmBandTv'", TextView.class);
    confirmBandTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed, so the submit method needs no id switch.
        target.onViewClicked();
      }
    });

    target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.add_bank_name_et, "field 'bankNameEt'", EditText.class);
    target.bankPhoneEt = Utils.findRequiredViewAsType(source, R.id.add_bank_phone_et, "field 'bankPhoneEt'", EditText.class);
    target.cardtypeTv = Utils.findRequiredViewAsType(source, R.id.add_bank_cardtype_tv, "field 'cardtypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_cardtype_layout, "field 'cardtypeLayout' and method 'onViewClicked'");
    target.cardtypeLayout = Utils.castView(view, R.id.add_bank_cardtype_layout, "field 'cardtypeLayout'", LinearLayout.class);
    cardtypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This overload switches on the id, and this layout is its only case.
        target.onViewClicked(p0);
      }
    });

    target.cardProvince = Utils.findRequiredViewAsType(source, R.id.add_bank_card_province, "field 'cardProvince'", EditText.class);
    target.cardCity = Utils.findRequiredViewAsType(source, R.id.add_bank_card_city, "field 'cardCity'", EditText.class);
    target.cardBranch = Utils.findRequiredViewAsType(source, R.id.add_bank_card_branch, "field 'cardBranch'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardNameEt = null;
    target.bankCardIdEt = null;
    target.confirmBandTv = null;
    target.bankNameEt = null;
    target.bankPhoneEt = null;
    target.cardtypeTv = null;
    target.cardtypeLayout = null;
    target.cardProvince = null;
    target.cardCity = null;
    target.cardBranch = null;

    // Only the two clickable views carry listeners, so only they are detached and kept as fields.
    confirmBandTvView.setOnClickListener(null);
    confirmBandTvView = null;
    cardtypeLayoutView.setOnClickListener(null);
    cardtypeLayoutView = null;
  }
}
