/*
 * Posts price, member_id, content, expire, salting and type to my/payment and returns the reply's
 * code and message as an Info.
 */
package com.lc.fxmedia.scanpay.qrapi;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * QR对外付款
 */
@HttpInlet("my/payment")
public class PayPaymentPost extends BaseAsyPostForm<PayPaymentPost.Info> {
    public String price;
    public String member_id;
    public String content;
    public String expire;
    public String salting;
    /**
     * Preset to out_code, so callers only set type to send a different value.
     */
    public String type = "out_code";

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        // No code check: every reply is parsed, so a failure arrives as an Info with a nonzero
        // code.
        return new Gson().fromJson(jsonObject.toString(),Info.class);
    }

    public class Info{
        public int code;
        public String message;
    }

    public PayPaymentPost(AsyCallBack<Info> back) {
        super(back);
    }
}
