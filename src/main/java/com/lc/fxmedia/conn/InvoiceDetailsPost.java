/*
 * Loads one invoice's details and copies the "result" object field by field into an Invoice bean.
 * The parser returns null unless code is 0 and "result" is an object. order_attach_id starts
 * empty, and the parser never reads it.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.eventbus.Invoice;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
发票详情*/
@HttpInlet("invoice_explain/detail")
public class InvoiceDetailsPost extends BaseAsyPost <Invoice> {
    public String order_attach_id = "";

    public InvoiceDetailsPost(AsyCallBack <Invoice> callBack) {
        super(callBack);
    }

    @Override
    protected Invoice parser(JSONObject t) throws Exception {
        super.parser(t);
        Invoice invoice = new Invoice ();
        JSONObject json = t.optJSONObject("result");
        // Both checks must pass. A code of 0 with a missing or non-object "result" still returns
        // null, so a caller that gets null cannot tell which check failed.
        if (t.optInt("code") == 0&&json!=null) {
            invoice.invoice_id=json.optString("invoice_id");
            // Several keys differ from the fields they fill: "invoice_type" goes to
            // choose_invoice_type, "taxer_number" to identification, "address" to invoice_address,
            // "phone" to invoice_phone and "rise" to rise_type. A missing key gives an empty
            // string through optString.
            invoice.choose_invoice_type=json.optString ( "invoice_type");
            invoice.create_time=json.optString ( "create_time");
            invoice.order_attach_id=json.optString ( "order_attach_id");
            invoice.rise_name=json.optString ( "rise_name");
            invoice.detail_type=json.optString ( "detail_type");
            invoice.identification=json.optString ( "taxer_number");
            invoice.invoice_address=json.optString ( "address");
            invoice.invoice_phone=json.optString ( "phone");
            invoice.bank=json.optString("bank");
            invoice.account=json.optString("account");
            invoice.download_links=json.optString ( "download_links");
            invoice.invoice_open_type=json.optString ( "invoice_open_type");
            invoice.express_value=json.optString ( "express_value");
            invoice.express_number=json.optString ( "express_number");
            invoice.billing_type=json.optString ( "billing_type");
            invoice.rise_type=json.optString ( "rise");
            invoice.order_attach_number=json.optString ( "order_attach_number");
            invoice.is_added_value_tax=json.optString ( "is_added_value_tax");

            return invoice;
        } else {
            return null;
        }
    }


}
