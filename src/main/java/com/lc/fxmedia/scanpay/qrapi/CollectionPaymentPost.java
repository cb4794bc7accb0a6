/*
 * Fetches the user's collect/pay and real-name data from my/collection_payment; it sets no fields
 * of its own and parses a code-0 reply into CollectionPaymentBean.
 */
package com.lc.fxmedia.scanpay.qrapi;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.scanpay.qrbean.CollectionPaymentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取用户收付款及实名信息
 */
@HttpInlet("my/collection_payment")
public class CollectionPaymentPost extends BaseAsyPostForm<CollectionPaymentBean> {
    @Override
    protected CollectionPaymentBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        // The whole reply goes to Gson, not just data, because the bean mirrors the top-level
        // code, message and data keys.
        if (jsonObject.optInt("code") == 0){
            return new Gson().fromJson(jsonObject.toString(), CollectionPaymentBean.class);
        }
        return null;
    }

    public CollectionPaymentPost(AsyCallBack<CollectionPaymentBean> back) {
        super(back);
    }
}
