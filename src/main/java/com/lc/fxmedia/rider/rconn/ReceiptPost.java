/*
 * Carries a rider id and order number for the receipt path. On code 0 the result is the reply's
 * message text, otherwise null, and TOAST gets that message either way. A result of "" means
 * success with no message key.
 */
package com.lc.fxmedia.rider.rconn;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.Receipt)
public class ReceiptPost extends BaseAsyPost<String> {

    public String rider_id;
    public String order_attach_number;

    public ReceiptPost(AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Fills both fields at once; the single-argument constructor leaves them null for the caller
     * to set.
     */
    public ReceiptPost(String rider_id, String order_attach_number, AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.rider_id = rider_id;
        this.order_attach_number = order_attach_number;
    }

    @Override
    protected String parser(JSONObject o) {
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            return o.optString("message");
        }

        return null;
    }
}
