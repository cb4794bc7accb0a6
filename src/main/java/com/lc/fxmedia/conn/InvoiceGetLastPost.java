/*
 * Handles the reopen-invoice response and builds an Info with the message, the code and, when
 * present, an Invoice built from "result" and its nested "InvoiceAttach" object. A non-zero code
 * returns null. A zero code with no "result" object returns an Info whose invoice is null, so
 * callers must check both.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.eventbus.Invoice;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

/*
 *重开发票
 */
@HttpInlet("invoice_explain/reopening")
public class InvoiceGetLastPost extends BaseAsyPostForm <InvoiceGetLastPost.Info> {
    public String order_attach_id="";
    public InvoiceGetLastPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // TOAST gets the message before the code check, so it is set on both success and failure.
        TOAST = info.message = t.optString ( "message");
        info.code = t.optInt ( "code" );
        if (info.code == 0) {
            JSONObject rst = t.optJSONObject("result");
            if (rst != null) {
                info.invoice = new Invoice ();
                info.invoice.invoice_id = rst.optString ( "invoice_id" );
                info.invoice.choose_invoice_type = rst.optString ( "invoice_type" );
                info.invoice.invoice_code = rst.optString ( "invoice_code" );
                info.invoice.invoice_number = rst.optString ( "invoice_number" );
                info.invoice.rise_name = rst.optString ( "rise_name" );
                // These keys map the same way as in InvoiceDetailsPost: "rise" fills rise_type and
                // "invoice_type" fills choose_invoice_type.
                info.invoice.rise_type = rst.optString ( "rise" );
                info.invoice.amount = rst.optString ( "amount" );
                info.invoice.create_time = rst.optString ( "create_time" );
                info.invoice.store_id = rst.optString ( "store_id" );
                info.invoice.detail_type = rst.optString ( "detail_type" );
                info.invoice.status = rst.optString ( "status" );
                info.invoice.order_attach_id = rst.optString ( "order_attach_id" );
                info.invoice.invoice_attr = rst.optString ( "invoice_attr" );

                // The attachment block is optional. Without "InvoiceAttach", the company, tax
                // identification, address, phone, bank, account and contact fields are left as
                // Invoice sets them by default, not as empty strings.
                JSONObject attr = rst.optJSONObject("InvoiceAttach");
                if (attr != null) {
                    info.invoice.invoice_attach_id = attr.optString ( "invoice_attach_id" );
                    info.invoice.company = attr.optString ( "company" );
                    info.invoice.identification = attr.optString ( "identification" );
                    info.invoice.invoice_address = attr.optString ( "address" );
                    info.invoice.invoice_phone = attr.optString ( "phone" );
                    info.invoice.bank = attr.optString ( "bank" );
                    info.invoice.account = attr.optString ( "account" );
                    info.invoice.person_mobile = attr.optString ( "person_mobile" );
                    info.invoice.person_mail = attr.optString ( "person_mail" );
                }

            }

            } else {
                return null;
            }
        return info;
    }

    /**
     * Info is Serializable. Serializing it also writes invoice, so Invoice must itself be
     * Serializable, or the write throws NotSerializableException.
     */
    public class Info implements Serializable {
        public String message;
        public int code;
        public Invoice invoice;
    }


}
