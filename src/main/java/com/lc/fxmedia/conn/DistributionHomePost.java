/*
 * Loads an earnings summary from distribution_my/earnings_view. Seven figures are copied as
 * strings from data, an eighth is filled with a fallback, and the seven_data array is reduced to
 * its brokerage values in order. A non-zero code returns null. A success without data returns an
 * Info with only message and code set.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//收益统计
@HttpInlet("distribution_my/earnings_view")
public class DistributionHomePost extends BaseAsyPostForm<DistributionHomePost.Info> {

    /**
     * Empty string by default.
     */
    public String distribution_id = "";
    /*
     * "total_brokerage": "1055.81",//累计总收益
     *     "usable_money": "1944.92",//可提现金
     *     "close_pro": 900.92,//已结收益
     *     "wait_pro": 100,//待结收益
     *     "total_close_brokerage": 74.8,//交易中收益
     *     "today_close_pro": 47.8,//昨日结算
     *     "today_wait_pro": 900,//今日待结算
     *     "total_vip_price": "422329.00",//累计消费金额
     *     "seven_data": [//最近七天收益 json
     * */

    public DistributionHomePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        TOAST = info.message;
        info.code = t.optInt("code");

        if (info.code == 0) {
            JSONObject result = t.optJSONObject("data");
            if (result != null) {
                // Values are read with optString, so numeric fields such as close_pro arrive as
                // text: 900.92 becomes "900.92". Absent keys become empty strings.
                info.total_brokerage = result.optString("total_brokerage");
                info.usable_money = result.optString("usable_money");
                info.close_pro = result.optString("close_pro");
                info.wait_pro = result.optString("wait_pro");
                info.total_close_brokerage = result.optString("total_close_brokerage");
                info.today_close_pro = result.optString("today_close_pro");
                info.today_wait_pro = result.optString("today_wait_pro");
                String total_vip_price = result.optString("total_vip_price");
                // An empty or missing total_vip_price falls back to total_brokerage. With
                // total_brokerage "1055.81" and no total_vip_price, Info shows "1055.81".
                info.total_vip_price = total_vip_price.isEmpty() ? info.total_brokerage : total_vip_price;

                JSONArray dataAry = result.optJSONArray("seven_data");
                if (dataAry != null) {
                    for (int i = 0; i < dataAry.length(); i++) {
                        JSONObject json = dataAry.optJSONObject(i);

                        // Adds one string per entry in array order. An entry without brokerage
                        // adds an empty string, which keeps the positions aligned.
                        info.list.add(json.optString("brokerage"));
                    }
                }
            }
        } else return null;
        return info;
    }

    public class Info {
        public String message;
        public int code;
        public String total_brokerage, usable_money, close_pro, wait_pro,
                total_close_brokerage, today_close_pro, today_wait_pro, total_vip_price;
        /**
         * Holds the seven_data brokerage strings and stays empty when that array is absent.
         */
        public List<String> list = new ArrayList<>();

    }
}
