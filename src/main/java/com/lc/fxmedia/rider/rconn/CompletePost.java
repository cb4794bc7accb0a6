/*
 * Carries a rider id and order number for the complete path. On code 0 the result is the reply's
 * message; any other code gives null. TOAST gets the message either way, so
 * {"code":1,"message":"x"} sets TOAST to "x" and returns null.
 */
package com.lc.fxmedia.rider.rconn;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.Complete)
public class CompletePost extends BaseAsyPost<String> {

    public String rider_id;
    public String order_attach_number;

    public CompletePost(AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Fills both fields at construction; the one-argument form leaves them null.
     */
    public CompletePost(String rider_id, String order_attach_number, AsyCallBack<String> asyCallBack) {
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
