/*
 * Requests the order index for a rider id and type string, both passed to the constructor. parser
 * sets TOAST to the reply's message, then returns a Gson-parsed OrderIndexBean when code is 0 and
 * null for any other code, so callers treat null as failure.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.OrderIndexBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.OrderIndex)
public class OrderIndexPost extends BaseAsyPost<OrderIndexBean> {

    public String type;
    public String rider_id;

    public OrderIndexPost(String rider_id, String type, AsyCallBack<OrderIndexBean> asyCallBack) {
        super(asyCallBack);
        this.rider_id = rider_id;
        this.type = type;
    }

    @Override
    protected OrderIndexBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), OrderIndexBean.class);
        }
        return null;
    }
}
