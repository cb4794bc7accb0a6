/*
 * Loads the recharge configuration and maps the whole response into a RechargeConfigBean when code
 * is 0; otherwise it returns null, with message kept in TOAST.
 */
package com.lc.fxmedia.recharge.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.recharge.bean.RechargeConfigBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取充值配置
 */
@HttpInlet(ChargeApi.RechargeConfig)
public class RechargeConfigPost extends BaseAsyPostForm<RechargeConfigBean> {

    /**
     * No request fields are declared, so the call carries no parameters of its own.
     */
    public RechargeConfigPost(AsyCallBack<RechargeConfigBean> callBack) {
        super(callBack);
    }

    @Override
    protected RechargeConfigBean parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            Gson gson = new Gson();
            // A new Gson instance is made on each parse, and the full response object is mapped
            // onto RechargeConfigBean.
            return gson.fromJson(o.toString(), RechargeConfigBean.class);
        }
        return null;
    }
}
