/*
 * Binds the next button and the card name and card number inputs from an AddBankCardFirstActivity
 * layout into the activity's fields, and routes debounced clicks on the button to onViewClicked.
 * The constructor looks each view up under a root view and fails if a required one is absent.
 * unbind undoes this: it clears the fields and detaches the click listener, and it may run only
 * once per binding.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class AddBankCardFirstActivity_ViewBinding implements Unbinder {
    private AddBankCardFirstActivity target;
    private View view2131300747;

    /**
     * With no root given, views are searched under the window's decor view, so the activity's
     * content view must already be set.
     */
    public AddBankCardFirstActivity_ViewBinding(AddBankCardFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardFirstActivity_ViewBinding(final AddBankCardFirstActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.next_band_tv, "field 'confirmBandTv' and method 'onViewClicked'");
        target.confirmBandTv = Utils.castView(view, R.id.next_band_tv, "field 'confirmBandTv'", TextView.class);
        // The clicked view is kept so unbind can remove its listener after the activity's field
        // has been cleared.
        view2131300747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.bankCardNameEt = Utils.findRequiredViewAsType(source, R.id.add_bank_cardName_et, "field 'bankCardNameEt'", EditText.class);
        target.bankCardIdEt = Utils.findRequiredViewAsType(source, R.id.add_bank_cardId_et, "field 'bankCardIdEt'", EditText.class);
    }

    @Override
    public void unbind() {
        AddBankCardFirstActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmBandTv = null;
        target.bankCardNameEt = null;
        target.bankCardIdEt = null;

        view2131300747.setOnClickListener(null);
        view2131300747 = null;

    }
}
