/*
 * Carries type, order number and rider id as strings, all null until set, for the order details
 * path. On code 0 the parser turns the whole reply into an OrderDetailBean with Gson; otherwise it
 * returns null after setting TOAST.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.OrderDetailBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.OrderDetail)
public class OrderDetailPost extends BaseAsyPost<OrderDetailBean> {

    public String type;
    public String order_attach_number;
    public String rider_id;

    public OrderDetailPost(AsyCallBack<OrderDetailBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected OrderDetailBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), OrderDetailBean.class);
        }
        return null;
    }
}
