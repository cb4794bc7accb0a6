/*
 * Sends the status check done after payment for one order_number. It returns the server's message
 * on code 0 and null otherwise.
 */
package com.lc.fxmedia.recharge.api;

import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 后置请求
 */
@HttpInlet(ChargeApi.PayAfterStatus)
public class PayAfterStatusPost extends BaseAsyPostForm<String> {
    //订单编号
    public String order_number;

    /**
     * order_number is left null by the constructor and has to be assigned by the caller.
     */
    public PayAfterStatusPost(AsyCallBack<String> callBack) {
        super(callBack);
    }

    @Override
    protected String parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            return o.optString("message");
        }
        return null;
    }
}
