/*
 * Requests the rider_order/take endpoint for the order numbered order_attach_number on behalf of
 * rider rider_id. The reply's message is always copied into TOAST; the parsed result is that
 * message when code is 0 and null otherwise.
 */
package com.lc.fxmedia.rider.rconn;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("rider_order/take")
public class TakeOrderPost extends BaseAsyPost<String>{

    /**
     * rider_id	骑手id
     * order_attach_number	订单号
     */

    public String rider_id,order_attach_number;

    public TakeOrderPost(AsyCallBack<String> back) {
        super(back);
    }

    /**
     * Convenience constructor that fills both request fields up front.
     */
    public TakeOrderPost(String rider_id,String order_attach_number,AsyCallBack<String> back) {
        super(back);
        this.rider_id = rider_id;
        this.order_attach_number = order_attach_number;
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if(jsonObject.optInt("code") == 0){
            return jsonObject.optString("message");
        }else{
            return null;
        }
    }
}
