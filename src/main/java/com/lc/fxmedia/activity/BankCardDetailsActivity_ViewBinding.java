/*
 * Connects BankCardDetailsActivity to its layout. The constructor finds three views by id, stores
 * them in the activity's fields and routes clicks on the delete view to onViewClicked. unbind
 * reverses this once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class BankCardDetailsActivity_ViewBinding implements Unbinder {
  private BankCardDetailsActivity target;

  private View deleteBandView;

  public BankCardDetailsActivity_ViewBinding(BankCardDetailsActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardDetailsActivity_ViewBinding(final BankCardDetailsActivity target, View source) {
    this.target = target;

    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.details_bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.bankCardIdTv = Utils.findRequiredViewAsType(source, R.id.details_bank_cardId_tv, "field 'bankCardIdTv'", TextView.class);
    // One lookup serves both the deleteBandTv field and the click handler, and the view is kept so
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.delete_band_tv, "field 'deleteBandTv' and method 'onViewClicked'");
    target.deleteBandTv = Utils.castView(view, R.id.delete_band_tv, "field 'deleteBandTv'", TextView.class);
    deleteBandView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap sends fewer duplicate
    // delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardDetailsActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNameTv = null;
    target.bankCardIdTv = null;
    target.deleteBandTv = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    deleteBandView.setOnClickListener(null);
    deleteBandView = null;
  }
}
