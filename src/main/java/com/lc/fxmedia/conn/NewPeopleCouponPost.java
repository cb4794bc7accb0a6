/*
 * Calls the coupon list endpoint and turns a successful reply into an Info that holds one GoodItem
 * per coupon and the sum of their face values. parser copies the message into TOAST and reads code
 * and content. Only when code is 0 does it walk the result array. Any other code makes parser
 * return null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.BaseArrayList;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新人优惠券
 */
@HttpInlet("index/coupon_list")
public class NewPeopleCouponPost extends BaseAsyPost<NewPeopleCouponPost.Info> {

    public NewPeopleCouponPost(AsyCallBack<Info> back) {
        super(back);

    }
    @Override
    protected NewPeopleCouponPost.Info parser(JSONObject object) throws Exception {
        super.parser(object);
        NewPeopleCouponPost.Info info = new NewPeopleCouponPost.Info();
        TOAST = info.message = object.optString("message");
        info.code = object.optInt("code");
        info.content = object.optString("content");
        if (info.code==0){
            JSONArray array = object.optJSONArray("result");
            // Stays 0 when the result array is missing. For example, prices "10" and "5.5" give a
            // total of 15.5.
            float money=0;
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject obj = array.optJSONObject(i);
                    GoodItem item = new GoodItem();
                    item.title="全品类";
                    // optString returns "" for a missing key, which makes the Float.valueOf below
                    // throw NumberFormatException out of parser.
                    item.price = obj.optString("actual_price");//抵用券金额　
                    item.shop_price = obj.optString("full_subtraction_price");//券使用需
                    money+=Float.valueOf(item.price);
                    // The second argument is true only for the final element (i == length - 1).
                    info.baseArrayList.add(item,i == length - 1);
                }
            }
            info.money=money;
            return info;
        }

        return null;
    }
    public class Info{
        public BaseArrayList baseArrayList = new BaseArrayList();
        public String message, content;
        public int code;
        public float money;
    }
}
