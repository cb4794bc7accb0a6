/*
 * Requests the coupon exchange view and turns its reply into an Info object with a nested
 * ExchangeDetails. parser reads the top-level code first. Only a zero code yields an object; any
 * other code gives the callback null. The fields of result are copied one by one into
 * ExchangeDetails, and each goods_list entry is reduced to its file string.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("coupon/exchange_view")
public class CouponExchangeNowPost extends BaseAsyPostForm<CouponExchangeNowPost.Info> {

    /**
     * Only caller-set state in the class; parser never reads it.
     */
    public String coupon_id;

    public CouponExchangeNowPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject obj = t.optJSONObject("result");
            if (obj != null) {
                // ExchangeDetails is an inner class, so it needs an enclosing Info; a fresh Info
                // is made for that here, not the info that is returned.
                Info.ExchangeDetails details = new Info().new ExchangeDetails();
                details.coupon_id = obj.optString("coupon_id");
                details.title = obj.optString("title");
                // Several JSON keys differ from the field names: status goes to type,
                // full_subtraction_price to price, and classify_str to classify.
                details.type = obj.optString("status");
                details.actual_price = obj.optString("actual_price");
                details.price = obj.optString("full_subtraction_price");
                details.exchange_num = obj.optString("exchange_num");
                details.integral = obj.optString("integral");
                details.member_integral = obj.optString("member_integral");
                details.classify = obj.optString("classify_str");
                JSONArray array = obj.optJSONArray("goods_list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject array1 = array.optJSONObject(i);
                        // Only the file string of each goods entry is kept, in array order.
                        details.list.add(array1.optString("file"));
                    }
                }
                info.details = details;
            }
            // Returned even when result is absent, in which case details stays null.
            return info;
        }
        return null;
    }

    public class Info {
        public int code;
        public String message;
        public ExchangeDetails details;

        public class ExchangeDetails {
            public String coupon_id;
            public String title;
            public String type;
            public String actual_price;
            public String price;
            public String exchange_num;
            public String integral;
            public String member_integral;
            public String classify;
            public List<String> list = new ArrayList<>();
        }
    }


}
