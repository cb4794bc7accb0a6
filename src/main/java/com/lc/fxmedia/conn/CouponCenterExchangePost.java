/*
 * Fetches one page of coupons that can be exchanged and wraps each as a list item. Coupons with
 * exchange_num above zero become CouponFiveItem, and the rest CouponSixItem. The paging numbers
 * from "result" are copied into Info. On a non-zero code null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.CouponFiveItem;
import com.lc.fxmedia.recycler.item.CouponItem;
import com.lc.fxmedia.recycler.item.CouponSixItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("coupon/exchange")
public class CouponCenterExchangePost extends BaseAsyPostForm<CouponCenterExchangePost.Info> {

    /**
     * The page to request, starting at 1.
     */
    public int page = 1;

    public CouponCenterExchangePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject jsonObject = t.optJSONObject("result");
            if (jsonObject != null) {
                info.total = jsonObject.optInt("total");
                info.per_page = jsonObject.optInt("per_page");
                info.current_page = jsonObject.optInt("current_page");
                JSONArray array = jsonObject.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        CouponItem couponItem =new CouponItem();
                        couponItem.coupon_id = object.optString("coupon_id");
                        couponItem.file = object.optString("file");
                        couponItem.title = object.optString("title");
                        couponItem.actual_price = object.optString("actual_price");
                        // price holds full_subtraction_price, while actual_price holds the
                        // response's actual_price.
                        couponItem.price = object.optString("full_subtraction_price");
                        couponItem.exchange_num = object.optInt("exchange_num");
                        couponItem.integral = object.optString("integral");
                        // exchange_num 3 gives a CouponFiveItem. A value of 0, or a missing key,
                        // which optInt reads as 0, gives a CouponSixItem.
                        if (couponItem.exchange_num > 0) {
                            CouponFiveItem couponFiveItem = new CouponFiveItem();
                            couponFiveItem.couponItem = couponItem;
                            info.list.add(couponFiveItem);
                        } else {
                            CouponSixItem couponSixItem = new CouponSixItem();
                            couponSixItem.couponItem = couponItem;
                            info.list.add(couponSixItem);
                        }
                    }
                }
            }
            // On code 0 an Info is returned even without "result" or "data"; its list is then
            // empty and its counters are 0.
            return info;

        }
        return null;
    }


    /**
     * Holds the paging counters and the wrapped coupons in response order.
     */
    public class Info {
        public int code;
        public List<Item> list = new ArrayList<>();
        public String message;
        public int total;
        public int per_page;
        public int current_page;
    }
}
