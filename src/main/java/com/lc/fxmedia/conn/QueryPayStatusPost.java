/*
 * Queries order payment status from common_order/fuyou_get_pay_status. It returns the server
 * message string when code is 0 and null otherwise, and in both cases the message is also kept in
 * TOAST.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//查询订单支付状态

@HttpInlet("common_order/fuyou_get_pay_status")
public class QueryPayStatusPost extends BaseAsyPost<String> {
    public String order_number;
    public String attach;

    public QueryPayStatusPost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        int code = t.optInt("code");
        if (code == 0) {
            return t.optString("message");
        }
        return null;
    }
}
