/*
 * Issues an invoice for one order attachment. The "type" extra chooses the kind of request: "0"
 * sends a supplement invoice (attr "2") and "1" a re-issue (attr "3"), each to its own endpoint.
 * The Invoice passed in the intent is shown in InvoiceDataView. When the confirm button is pressed
 * and the form passes canInv, its fields are copied onto both request objects and the supplement
 * request is sent. On success, invoice type "1" leads to a follow-up request that opens the
 * success screen; any other type goes to InvoiceOrderActivity carrying the store id, type and
 * attachment id.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.EditSupportInvoiceGet;
import com.lc.fxmedia.conn.InvoiceNoFrightGet;
import com.lc.fxmedia.conn.SupplementInvoiceGet;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.Invoice;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.InvoiceDataView;
import com.zcx.helper.http.AsyCallBack;

//开具发票
public class DrawInvoiceActivity extends BaseActivity {

    InvoiceDataView mDrawInvoiceInvodata;
    TextView mDrawInvoiceConform;
    /**
     * Holds the launching intent's "type" value; any value other than "0" or "1" leaves the
     * request's attr and endpoint unset here.
     */
    public String type;
    public Invoice invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_draw_invoice);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.kjfp));
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {//补充开票
            supplementInvoiceGet.invoice_attr = "2";
            supplementInvoiceGet.httpInlet = "invoice/supplement";
        } else if (type.equals("1")) {
            supplementInvoiceGet.invoice_attr = "3";
            supplementInvoiceGet.httpInlet = "invoice/anew";
        }
        // The chained assignment gives the same attachment id to both the follow-up and the
        // supplement request.
        invoiceNoFrightGet.order_attach_id = supplementInvoiceGet.order_attach_id = getIntent().getStringExtra("order_attach_id");
        // onClick later reads this same object's fields to fill the requests.
        invoice = (Invoice) getIntent().getSerializableExtra("invoices");
        mDrawInvoiceInvodata.setInvoice(invoice);
        ChangeUtils.setViewBackground(mDrawInvoiceConform);
    }

    /**
     * Called by the binding's click listener on the confirm button.
     */
    public void onClick() {
        // When the form check fails, nothing is sent.
        if (mDrawInvoiceInvodata.canInv()) {
            editSupportInvoiceGet.invoice_type = supplementInvoiceGet.invoice_type = invoice.choose_invoice_type;
            editSupportInvoiceGet.rise = supplementInvoiceGet.rise = invoice.rise_type;
            editSupportInvoiceGet.rise_name = supplementInvoiceGet.rise_name = invoice.rise_name;
            editSupportInvoiceGet.detail_type = supplementInvoiceGet.detail_type = invoice.detail_type;
            editSupportInvoiceGet.person_mobile = supplementInvoiceGet.person_mobile = invoice.person_mobile;
            editSupportInvoiceGet.person_mail = supplementInvoiceGet.person_mail = invoice.person_mail;
            // For rise type "2" the company fields are copied too, and rise_name is overwritten
            // with the company name.
            if (invoice.rise_type.equals("2")) {
                supplementInvoiceGet.company = editSupportInvoiceGet.company = invoice.company;
                supplementInvoiceGet.rise_name = editSupportInvoiceGet.rise_name = invoice.company;
                supplementInvoiceGet.identification = editSupportInvoiceGet.identification = invoice.identification;
                supplementInvoiceGet.invoice_address = editSupportInvoiceGet.invoice_address = invoice.invoice_address;
                supplementInvoiceGet.invoice_phone = editSupportInvoiceGet.invoice_phone = invoice.invoice_phone;
                supplementInvoiceGet.bank = editSupportInvoiceGet.bank = invoice.bank;
                supplementInvoiceGet.account = editSupportInvoiceGet.account = invoice.account;
            }
            supplementInvoiceGet.execute(true);
        }
    }

    /**
     * Reached only from the success callbacks below, which run it with type 0, so a good reply
     * always takes the success-screen branch.
     */
    public InvoiceNoFrightGet invoiceNoFrightGet = new InvoiceNoFrightGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                if (type == 0) {
                    context.startActivity(new Intent(context, InvoiceSuccessActivity.class));
                    finish();
                }
            } else ToastUtils.showShort(info.message);
        }
    });
    public EditSupportInvoiceGet editSupportInvoiceGet = new EditSupportInvoiceGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                // invoice_type was copied from choose_invoice_type in onClick, so it reflects the
                // user's choice at submit time.
                if (supplementInvoiceGet.invoice_type.equals("1")) {
                    invoiceNoFrightGet.execute(true, 0);
                } else {
                    // Passes on the "type" extra this screen was started with, along with the
                    // store and attachment ids.
                    startActivity(new Intent(context, InvoiceOrderActivity.class)
                            .putExtra("store_id", invoice.store_id)
                            .putExtra("type", getIntent().getStringExtra("type"))
                            .putExtra("order_attach_id", supplementInvoiceGet.order_attach_id));
                    finish();
                }
            } else ToastUtils.showShort(info.message);
        }
    });
    /**
     * The request sent from onClick; its attr and endpoint were chosen in onAsyLayoutInit.
     */
    public SupplementInvoiceGet supplementInvoiceGet = new SupplementInvoiceGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                if (supplementInvoiceGet.invoice_type.equals("1")) {
                    invoiceNoFrightGet.execute(true, 0);
                } else {
                    startActivity(new Intent(context, InvoiceOrderActivity.class)
                            .putExtra("store_id", invoice.store_id)
                            .putExtra("type", getIntent().getStringExtra("type"))
                            .putExtra("order_attach_id", supplementInvoiceGet.order_attach_id));
                    finish();
                }
            } else ToastUtils.showShort(info.message);
        }
    });
}
