/*
 * Fetches one page of life-payment orders, filtered by order type and by keywords. When code is 0
 * the response maps into a RechargeListBean, whose data rows feed RechargeListAdapter; otherwise
 * the result is null.
 */
package com.lc.fxmedia.recharge.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.recharge.bean.RechargeListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 生活缴费订单列表
 */
@HttpInlet(ChargeApi.LifeOrderList)
public class LifeOrderListPost extends BaseAsyPostForm<RechargeListBean> {
    //流水订单类型
    public String ls_order_type;
    //关键字搜索
    public String keywords;
    //当前页数
    public int page = 1;

    /**
     * ls_order_type and keywords stay null unless the caller sets them; page starts at 1.
     */
    public LifeOrderListPost(AsyCallBack<RechargeListBean> callBack) {
        super(callBack);
    }

    @Override
    protected RechargeListBean parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        // A failed page gives null rather than an empty bean, so callers must check for null
        // before reading rows.
        if (o.optInt("code") == 0) {
            Gson gson = new Gson();
            return gson.fromJson(o.toString(), RechargeListBean.class);
        }
        return null;
    }
}
