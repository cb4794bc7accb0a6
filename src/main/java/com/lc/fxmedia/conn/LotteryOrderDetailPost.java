/*
 * Fetches a lottery order's details and lets Gson map the whole response onto LotteryOrderBean by
 * field name. It skips super.parser and sets no TOAST. A malformed body makes Gson throw out of
 * parser.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.LotteryOrderBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
* 抽奖订单详情
 */
@HttpInlet("lottery_activity/order_info")
public class LotteryOrderDetailPost extends BaseAsyPost<LotteryOrderBean> {

    public String order_id;


    public LotteryOrderDetailPost(AsyCallBack <LotteryOrderBean> callBack) {
        super(callBack);
    }

    @Override
    protected LotteryOrderBean parser(JSONObject t) throws Exception {
        Gson gson = new Gson();
        LotteryOrderBean item = gson.fromJson(t.toString(), LotteryOrderBean.class);
        return item;
    }

}
