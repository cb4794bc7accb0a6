/*
 * Fetches one life-payment order's details. The parser maps the whole response into a
 * LifeOrderInfoBean when code is 0, returns null otherwise, and puts message into TOAST.
 */
package com.lc.fxmedia.recharge.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.recharge.bean.LifeOrderInfoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 生活缴费--订单详情
 */
@HttpInlet(ChargeApi.LifeOrderInfo)
public class LifeOrderInfoPost extends BaseAsyPostForm<LifeOrderInfoBean> {
    //流水订单
    public String ls_order_id;

    /**
     * The constructor leaves ls_order_id null, so the caller assigns it on the instance before
     * use.
     */
    public LifeOrderInfoPost(AsyCallBack<LifeOrderInfoBean> callBack) {
        super(callBack);
    }

    @Override
    protected LifeOrderInfoBean parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            Gson gson = new Gson();
            // The bean receives the full response, including code and message.
            return gson.fromJson(o.toString(), LifeOrderInfoBean.class);
        }
        return null;
    }
}
