/*
 * Asks for the recharge products to offer. The public string fields, each starting as "", narrow
 * the query by product code, city, gas area and product kind. When code is 0 the whole response is
 * mapped by Gson into a RechargeCenterBean, which the center adapters show by category; otherwise
 * the result is null.
 */
package com.lc.fxmedia.recharge.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.recharge.bean.RechargeCenterBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 充值产品列表
 */
@HttpInlet(ChargeApi.GetProduct)
public class GetProductPost extends BaseAsyPostForm<RechargeCenterBean> {
    //产品代码
    public String code = "";
    public String type ="";
    public String pro ="";
    //用电城市
    public String city ="";
    //需要查询的产品类型
    public String need_ytype ="";
    //天然气地区
    public String gas_name ="";

    public GetProductPost(AsyCallBack<RechargeCenterBean> callBack) {
        super(callBack);
    }

    @Override
    protected RechargeCenterBean parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        // Any code other than 0 gives null, and the server's message is already kept in TOAST for
        // display.
        if (o.optInt("code") == 0) {
            Gson gson = new Gson();
            return gson.fromJson(o.toString(), RechargeCenterBean.class);
        }
        return null;
    }
}
