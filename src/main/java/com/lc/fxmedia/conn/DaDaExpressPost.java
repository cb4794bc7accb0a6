/*
 * Queries the courier status of one order item and turns it into Info plus a timeline of
 * CityExpressItem steps. The reply carries two codes: the outer code and another one inside
 * result. parser returns info only when both codes are zero and result.data is present; every
 * other case gives null. Courier fields are copied from result.data, and then the timeline is
 * built in a fixed order from date_time and those fields.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("express/dadaExpress")
public class DaDaExpressPost extends BaseAsyPostForm<DaDaExpressPost.Info> {

    public String order_attach_id;

    public DaDaExpressPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject obj = t.optJSONObject("result");
            info.message = obj.optString("message");
            // The inner code, inside result, is checked separately from the outer one.
            if (obj.optInt("code") == 0) {
                JSONObject t1 = obj.optJSONObject("data");
                if (t1 != null) {
                    info.orderId = t1.optString("orderId");
                    info.statusCode = t1.optString("statusCode");
                    info.statusMsg = t1.optString("statusMsg");
                    info.transporterName = t1.optString("transporterName");

                    info.transporterPhone = t1.optString("transporterPhone");
                    // optDouble yields NaN when a coordinate is missing or not numeric.
                    info.transporterLng = t1.optDouble("transporterLng");
                    info.transporterLat = t1.optDouble("transporterLat");
                    info.deliveryFee = t1.optString("deliveryFee");

                    info.tips = t1.optString("tips");
                    info.distance = t1.optString("distance");
                    info.createTime = t1.optString("createTime");
                    info.acceptTime = t1.optString("acceptTime");

                    // fetchTime and cancelTime are kept on Info but add no timeline step.
                    info.fetchTime = t1.optString("fetchTime");
                    info.finishTime = t1.optString("finishTime");
                    info.cancelTime = t1.optString("cancelTime");
                    info.supplierLat = t1.optDouble("supplierLat");

                    info.supplierLng = t1.optDouble("supplierLng");

                    // date_time sits in result, beside data, not inside data.
                    JSONObject t2 = obj.optJSONObject("date_time");
                    if (t2 != null) {
                        info.create_time = t2.optString("create_time");
                        CityExpressItem item = new CityExpressItem();
                        // First step, order submitted, timed by create_time from date_time.
                        item.state = "订单已提交";
                        item.time = info.create_time;
                        info.list.add(item);

                        info.pay_time = t2.optString("pay_time");
                        CityExpressItem item1 = new CityExpressItem();
                        // The payment succeeded step follows the first and is added only when
                        // date_time exists.
                        item1.state = "支付成功";
                        item1.time = info.pay_time;
                        info.list.add(item1);

                        info.address_lng = t2.optDouble("address_lng");
                        info.address_lat = t2.optDouble("address_lat");

                    }


                    // The merchant accepted step is always added and timed by createTime from
                    // data, so it is the first entry when date_time is missing.
                    CityExpressItem item2 = new CityExpressItem();
                    item2.state = "商家已接单";
                    item2.time = info.createTime;
                    info.list.add(item2);

                    // The rider accepted and rider delivered steps are added only when their times
                    // are not null per TextUtil.isNull; with date_time present, acceptTime set and
                    // finishTime empty, the list has four steps.
                    if (!TextUtil.isNull(info.acceptTime)) {
                        CityExpressItem item3 = new CityExpressItem();
                        item3.state = "骑手已接单";
                        item3.time = info.acceptTime;
                        info.list.add(item3);
                    }

                    if (!TextUtil.isNull(info.finishTime)) {
                        CityExpressItem item3 = new CityExpressItem();
                        item3.state = "骑手已送达";
                        item3.time = info.finishTime;
                        info.list.add(item3);
                    }

                    return info;
                }
            }

        }
        return null;
    }

    /**
     * Non-static, so instances need an enclosing DaDaExpressPost.
     */
    public class Info {
        public int code;
        public String message;
        public String orderId;
        public String statusCode;
        public String statusMsg;
        public String transporterName;

        public String transporterPhone;
        public double transporterLng;
        public double transporterLat;
        public String deliveryFee;

        public String tips;
        public String distance;
        public String createTime;
        public String acceptTime;

        public String fetchTime;
        public String finishTime;
        public String cancelTime;
        public double supplierLat;

        public double supplierLng;

        public String create_time;
        public String pay_time;
        public double address_lat;
        public double address_lng;
        /**
         * Steps in the order parser adds them, at most five.
         */
        public List<CityExpressItem> list = new ArrayList<>();

    }

    /**
     * One timeline step: a status label and its time string.
     */
    public class CityExpressItem extends Item {
        public String state;
        public String time;

    }

}
