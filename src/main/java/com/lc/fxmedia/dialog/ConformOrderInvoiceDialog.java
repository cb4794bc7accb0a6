/*
 * Bottom-anchored sheet for choosing an invoice for an order. ButterKnife.bind fills the view
 * fields and routes clicks to onClick, so it runs after setContentView and before invoiceDataView
 * is used. Confirm goes ahead only when invoiceDataView.canInv() agrees, and then marks the
 * invoice as chosen. The no-invoice button marks it as not chosen. Both buttons call onComplete
 * and dismiss; delete only dismisses.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.Invoice;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.InvoiceDataView;

public abstract  class ConformOrderInvoiceDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Package-private so the binding class in this package can assign these fields.
     */
    ImageView mOrderInvDelete;
    TextView mOrderInvConform;
    TextView noinvo;
    InvoiceDataView invoiceDataView;
    public Context context;
    public Invoice invoice;
    public ConformOrderInvoiceDialog(Context context,Invoice invoice) {
        super(context);
        setContentView(R.layout.caonform_invoice_coupon);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        ChangeUtils.setViewBackground(mOrderInvConform);
        this.invoice = invoice;
        this.context = context;
        invoiceDataView.setInvoice(invoice);

        ChangeUtils.setViewBackgroundS(noinvo);
        ChangeUtils.setViewBackground(mOrderInvConform);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_inv_delete:
                dismiss();
                break;
            case R.id.order_inv_conform:
                // If canInv returns false, the dialog stays open and onComplete is not called.
                if(invoiceDataView.canInv()){
                    invoice.isChoose = true;
                    onComplete();
                    dismiss();
                }
                break;
            case R.id.order_inv_noinvo:
                // Runs with no check, so the invoice is marked as not chosen whatever the data
                // view holds.
                invoice.isChoose = false;
                onComplete();
                dismiss();
                break;
        }
    }
    public abstract void onComplete();
}
