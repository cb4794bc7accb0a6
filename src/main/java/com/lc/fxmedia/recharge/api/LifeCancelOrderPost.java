/*
 * Cancels a life-payment order given its id. The parser returns the server's message on code 0 and
 * null otherwise, so callers can treat null as failure.
 */
package com.lc.fxmedia.recharge.api;

import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 生活充值--取消订单
 */
@HttpInlet(ChargeApi.LifeCancelOrder)
public class LifeCancelOrderPost extends BaseAsyPostForm<String> {
    //订单编号
    public String ls_order_id;

    /**
     * The order id is required at construction, unlike the other request classes that set fields
     * after creating the object.
     */
    public LifeCancelOrderPost(String ls_order_id, AsyCallBack<String> callBack) {
        super(callBack);
        this.ls_order_id = ls_order_id;
    }

    @Override
    protected String parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            // optString never returns null, so success always gives a non-null string, even ""
            // when message is missing.
            return o.optString("message");
        }
        return null;
    }
}
