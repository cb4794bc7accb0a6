/*
 * Attaches the five view fields of the exchange-good row holder to the views of its layout by id
 * and releases them on unbind. Each lookup throws when the id is missing from the row or points at
 * another view class, naming the field in the message. unbind clears the same five fields and
 * refuses a second call.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ExchangeGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled on unbind, marking the binding as spent.
     */
    private ExchangeGoodAdapter.ViewHolder target;

    public ExchangeGoodAdapter$ViewHolder_ViewBinding(ExchangeGoodAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mExchangeGoodImage = Utils.findRequiredViewAsType(source, R.id.exchange_good_image, "field 'mExchangeGoodImage'", ImageView.class);
        target.mExchangeGoodTitle = Utils.findRequiredViewAsType(source, R.id.exchange_good_title, "field 'mExchangeGoodTitle'", TextView.class);
        target.mExchangeGoodAttr = Utils.findRequiredViewAsType(source, R.id.exchange_good_attr, "field 'mExchangeGoodAttr'", TextView.class);
        target.mConfirmOrderTvIntegral = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_integral, "field 'mConfirmOrderTvIntegral'", TextView.class);
        target.dw = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_dw, "field 'dw'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and clearing this.target before nulling the fields means a second unbind throws
        // instead of silently passing.
        ExchangeGoodAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mExchangeGoodImage = null;
        target.mExchangeGoodTitle = null;
        target.mExchangeGoodAttr = null;
        target.mConfirmOrderTvIntegral = null;
        target.dw = null;
    }
}
