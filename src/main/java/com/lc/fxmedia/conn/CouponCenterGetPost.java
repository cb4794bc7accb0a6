/*
 * Fetches one page of coupons for a category and wraps each as a list item. A coupon becomes a
 * CouponOneItem with state 1 when member_state is "1". Otherwise it becomes a CouponOneItem with
 * state 0 if exchange_num is above zero, and a CouponFourItem if not. The paging numbers are
 * copied into Info. On a non-zero code null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.CouponFourItem;
import com.lc.fxmedia.recycler.item.CouponItem;
import com.lc.fxmedia.recycler.item.CouponOneItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("coupon/get")
public class CouponCenterGetPost extends BaseAsyPostForm<CouponCenterGetPost.Info> {

    public int page = 1;
    public String  category;

    public CouponCenterGetPost(AsyCallBack<Info> back) {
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
                        couponItem.type = object.optString("type");
                        couponItem.file = object.optString("file");
                        couponItem.title = object.optString("title");
                        couponItem.actual_price = object.optString("actual_price");
                        couponItem.price = object.optString("full_subtraction_price");
                        couponItem.total_num = object.optInt("total_num");
                        couponItem.exchange_num = object.optInt("exchange_num");
                        // classify_id is filled from the "classify_str" key.
                        couponItem.classify_id = object.optString("classify_str");
                        couponItem.member_state = object.optString("member_state");
                        // Seconds become milliseconds, and the 1000L makes the product a long, so
                        // 3600 becomes 3600000. Large values cannot overflow int here.
                        couponItem.distance_start_time =object.optInt("distance_start_time")*1000L;
                        // member_state "1" wins regardless of exchange_num. For example, "0" with
                        // exchange_num 5 gives state 0, and "0" with 0 gives a CouponFourItem.
                        if (couponItem.member_state.equals("1")) {
                            CouponOneItem couponOneItem = new CouponOneItem();
                            couponOneItem.couponItem = couponItem;
                            couponOneItem.couponItem.state=1;
                            info.list.add(couponOneItem);
                        } else {
                            if (couponItem.exchange_num > 0) {
                                CouponOneItem couponOneItem = new CouponOneItem();
                                couponOneItem.couponItem = couponItem;
                                couponOneItem.couponItem.state=0;
                                info.list.add(couponOneItem);
                            } else {
                                CouponFourItem couponFourItem = new CouponFourItem();
                                couponFourItem.couponItem = couponItem;
                                info.list.add(couponFourItem);
                            }
                        }


                    }
                }
            }
            // On code 0 an Info is returned even without "result" or "data"; its list is then
            // empty.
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
