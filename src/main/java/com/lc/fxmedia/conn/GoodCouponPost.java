/*
 * Posts store_id and goods_classify_id and parses the coupon list by hand into an Info of Coupon
 * entries. parser copies message into TOAST. On code 0 with a result array, it reads each coupon's
 * fields in order.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品可领优惠券: the coupons of a store that apply to a goods category.
 */
@HttpInlet("goods/coupon_list")
public class GoodCouponPost extends BaseAsyPostForm<GoodCouponPost.Info> {

    public String store_id;
    public String goods_classify_id;

    public GoodCouponPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info; the list stays empty on a non-zero code or a missing result array.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONArray array = t.optJSONArray("result");
        if (info.code == 0 && array != null) {
            // Coupon is an inner class of GoodCouponItem, so one owner instance is made to
            // construct every Coupon; the owner itself is never added to the list.
            GoodCouponItem owner = new GoodCouponItem();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // Non-object entries are skipped, so the list can be shorter than result.
                if (object == null) {
                    continue;
                }
                GoodCouponItem.Coupon coupon = owner.new Coupon();
                coupon.coupon_id = object.optString("coupon_id");
                coupon.title = object.optString("title");
                coupon.full_subtraction_price = object.optString("full_subtraction_price");
                coupon.actual_price = object.optString("actual_price");
                // Counts are read with optInt and give 0 when absent; the other fields are read as
                // strings.
                coupon.limit_num = object.optInt("limit_num");
                coupon.start_time = object.optString("start_time");
                coupon.end_time = object.optString("end_time");
                coupon.total_num = object.optInt("total_num");
                coupon.exchange_num = object.optInt("exchange_num");
                coupon.state = object.optString("state");
                coupon.member_state = object.optString("member_state");
                coupon.get_count = object.optInt("get_count");
                // When a coupon has no store_id or goods_classify_id of its own, the request's
                // values are used; for example, a reply without store_id gets the store_id this
                // request was sent with.
                coupon.store_id = object.optString("store_id", store_id);
                coupon.goods_classify_id = object.optString("goods_classify_id", goods_classify_id);
                info.list.add(coupon);
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public List<GoodCouponItem.Coupon> list = new ArrayList<>();
    }
}
