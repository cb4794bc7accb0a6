/*
 * Posts price, pay_password, content, type, member_id and salting to my/collection and hands back
 * the reply's code and message as a PayInfo.
 */
package com.lc.fxmedia.scanpay.qrapi;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * QR对外收款
 */
@HttpInlet("my/collection")
public class PayCollectionPost extends BaseAsyPostForm<PayCollectionPost.PayInfo> {
    public String price;
    public String pay_password;
    public String content;
    public String type;
    public String member_id;
    public String salting;

    @Override
    protected PayInfo parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        // Unlike the detail requests, no code check happens here: every reply becomes a PayInfo,
        // so callers must test code themselves.
        return new Gson().fromJson(jsonObject.toString(),PayInfo.class);
    }

    public class PayInfo {
        public int code;
        public String message;
    }

    public PayCollectionPost(AsyCallBack<PayInfo> back) {
        super(back);
    }
}
