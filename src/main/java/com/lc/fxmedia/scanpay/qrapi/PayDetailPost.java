/*
 * Loads one transaction's details from my/collect_pay_info, keyed by the member_flow_id given to
 * the constructor, into a PayDetailBean.
 */
package com.lc.fxmedia.scanpay.qrapi;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.scanpay.qrbean.PayDetailBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * QR交易方详情
 */
@HttpInlet("my/collect_pay_info")
public class PayDetailPost extends BaseAsyPostForm<PayDetailBean> {
    public String member_flow_id;
    /**
     * member_flow_id is set at construction rather than afterwards, so each instance targets one
     * record.
     */
    public PayDetailPost(String member_flow_id,AsyCallBack<PayDetailBean> back) {
        super(back);
        this.member_flow_id = member_flow_id;
    }
    @Override
    protected PayDetailBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        // A missing code counts as 0 and is parsed; any other code returns null.
        if (jsonObject.optInt("code") == 0){
            return new Gson().fromJson(jsonObject.toString(),PayDetailBean.class);
        }
        return null;
    }

}
