/*
 * Asks for a refund on a life-payment order. It returns the server's message when code is 0 and
 * null for any other code.
 */
package com.lc.fxmedia.recharge.api;

import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 生活缴费--申请退款
 */
@HttpInlet(ChargeApi.LifeRefundOrder)
public class LifeRefundOrderPost extends BaseAsyPostForm<String> {
    //订单编号
    public String ls_order_id;

    /**
     * Like the cancel request, it takes the order id at construction and keeps it in a public
     * field.
     */
    public LifeRefundOrderPost(String ls_order_id, AsyCallBack<String> callBack) {
        super(callBack);
        this.ls_order_id = ls_order_id;
    }

    @Override
    protected String parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            // The message is both returned and kept in TOAST, so a caller may show it either way.
            return o.optString("message");
        }
        return null;
    }
}
