/*
 * Sends the status check done before payment, with product type, price, order number and product
 * code as public fields. It returns message when code is 0, otherwise null.
 */
package com.lc.fxmedia.recharge.api;

import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 前置请求
 */
@HttpInlet(ChargeApi.PayFrontStatus)
public class PayFrontStatusPost extends BaseAsyPostForm<String> {
    /**
     * All four fields start as null, unlike ChargeConfirmPost, whose fields start as empty
     * strings.
     */
    public String product_type;
    public String price;
    public String order_number;
    public String code;

    public PayFrontStatusPost(AsyCallBack<String> callBack) {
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
