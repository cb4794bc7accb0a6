/*
 * Handles the invoice_explain/multiple response and maps the whole response onto the shared Info
 * entity through JsonUtil. If the mapping throws, the exception is printed and null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("invoice_explain/multiple")
public class InvoiceNoReplyPost extends BaseAsyPost <Info> {
    public String order_attach_id;

    public InvoiceNoReplyPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            // TOAST is assigned before the bean conversion, so it keeps the server message even
            // when the conversion fails and null is returned.
            TOAST=t.optString ( "message" );
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
