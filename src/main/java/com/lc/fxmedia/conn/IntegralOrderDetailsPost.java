/*
 * Loads one points-exchange order by integral_order_id and splits the "result" object into three
 * display pieces: an OrderTitleItem with address, courier and status, a GoodItem with the
 * exchanged product, and an OrderExpressItem with the order number and time. Nothing but code and
 * message is filled unless code is 0 and "result" exists.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.IntegralOrderDetailsInfo;
import com.lc.fxmedia.recycler.item.OrderExpressItem;
import com.lc.fxmedia.recycler.item.OrderTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 积分兑换订单详情
 */
@HttpInlet("integral/conversion_view")
public class IntegralOrderDetailsPost extends BaseAsyPostForm<IntegralOrderDetailsInfo> {

    public String integral_order_id;

    public IntegralOrderDetailsPost(AsyCallBack<IntegralOrderDetailsInfo> back) {
        super(back);
    }

    @Override
    protected IntegralOrderDetailsInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        IntegralOrderDetailsInfo info = new IntegralOrderDetailsInfo();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null) {
            OrderTitleItem titleItem = new OrderTitleItem();
            titleItem.name = result.optString("name");
            titleItem.phone = result.optString("phone");
            titleItem.province = result.optString("province");
            titleItem.city = result.optString("city");
            titleItem.area = result.optString("area");
            titleItem.street = result.optString("street");
            titleItem.address = result.optString("address");
            titleItem.express_name = result.optString("express_name");
            titleItem.express_number = result.optString("express_number");
            titleItem.express_value = result.optString("express_value");
            // create_time is read as an int here and again as a string for the express item below.
            titleItem.create_time = result.optInt("create_time");
            // Server status 0, 1 and 2 map to title status "5", "6" and "7"; for example, a status
            // of "1" becomes "6". optString also turns a numeric 1 into "1", so both forms match.
            // Any other value leaves titleItem.status untouched.
            if(result.optString("status").equals("0")){
                titleItem.status = "5";
            }else if(result.optString("status").equals("1")){
                titleItem.status = "6";
            }else if(result.optString("status").equals("2")){
                titleItem.status = "7";
            }
            info.orderTitleItem = titleItem;

            GoodItem goodItem = new GoodItem();
            goodItem.thumb_img = result.optString("file");
            goodItem.title = result.optString("integral_name");
            goodItem.integral = result.optString("integral");
            goodItem.price = result.optString("price");
            goodItem.number = result.optString("number");
            info.goodItem = goodItem;

            OrderExpressItem expressItem = new OrderExpressItem();
            expressItem.orderNumber = result.optString("order_number");
            // The same create_time key, kept as a string for display.
            expressItem.orderTime = result.optString("create_time");
            info.orderExpressItem = expressItem;
        }
        return info;
    }

}
