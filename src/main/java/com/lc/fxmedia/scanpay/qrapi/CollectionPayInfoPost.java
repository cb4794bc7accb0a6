/*
 * Requests the payee's details from my/col_pay_info using member_id, salting and type, and maps a
 * successful JSON reply onto CollectionPayInfoBean.
 */
package com.lc.fxmedia.scanpay.qrapi;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.scanpay.qrbean.CollectionPayInfoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 收款方详情
 */
@HttpInlet("my/col_pay_info")
public class CollectionPayInfoPost extends BaseAsyPostForm<CollectionPayInfoBean> {

    public String member_id;
    public String salting;
    public String type;
    @Override
    protected CollectionPayInfoBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        // optInt gives 0 when code is missing or not a number, so such replies are parsed too; any
        // nonzero code returns null, leaving only TOAST.
        if (jsonObject.optInt("code") == 0){
            return new Gson().fromJson(jsonObject.toString(), CollectionPayInfoBean.class);
        }
        return null;
    }

    public CollectionPayInfoPost(AsyCallBack<CollectionPayInfoBean> back) {
        super(back);
    }
}
