/*
 * Requests order statistics with type, time and rider id strings, which stay null unless the
 * caller sets them. The reply's message goes into TOAST. Code 0 gives an OrderStatisticsBean
 * parsed by Gson from the whole object; other codes give null.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.OrderStatisticsBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.OrderStatistics)
public class OrderStatisticsPost extends BaseAsyPost<OrderStatisticsBean> {
    public String type;
    public String time;
    public String rider_id;

    public OrderStatisticsPost(AsyCallBack<OrderStatisticsBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected OrderStatisticsBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), OrderStatisticsBean.class);
        }
        return null;
    }
}
