/*
 * Fetches one page of the member's coupons and builds a CouponListInfo holding paging numbers, a
 * list of CollageItem rows and usage statistics. parser returns null for any non-zero code. With
 * code zero it fills the rows from result.data and the counts from the top-level statistics
 * object, and either part may be absent on its own. The caller-set status field is stamped onto
 * every row as its type.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CouponListInfo;
import com.lc.fxmedia.recycler.item.CollageItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member_coupon/index")
public class CouponListPost extends BaseAsyPostForm<CouponListInfo> {

    /**
     * Copied into each parsed item's type and not otherwise read here.
     */
    public String status;
    /**
     * Starts at 1; parser takes current_page from the reply rather than from this field.
     */
    public int page = 1;

    public CouponListPost(AsyCallBack<CouponListInfo> back) {
        super(back);
    }

    @Override
    protected CouponListInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        CouponListInfo info = new CouponListInfo();
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject obj = t.optJSONObject("result");
            if (obj != null) {
                info.total = obj.optInt("total");
                info.per_page = obj.optInt("per_page");
                info.current_page = obj.optInt("current_page");
                JSONArray array = obj.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject array1 = array.optJSONObject(i);
                        // Built with a null argument; only its public fields are filled below.
                        CollageItem item = new CollageItem(null);
                        item.type = status;
                        item.id = array1.optString("coupon_id");
                        item.title = array1.optString("title");
                        item.actual_price = array1.optString("actual_price");
                        item.price = array1.optString("full_subtraction_price");
                        item.start_time = array1.optString("start_time");
                        // The raw start time is replaced by the result of
                        // MoneyUtils.ChangeLineToPoint called with "-" and "."; end_time gets the
                        // same treatment below.
                        item.start_time = MoneyUtils.ChangeLineToPoint(item.start_time, "-", ".");
                        item.end_time = array1.optString("end_time");
                        item.end_time = MoneyUtils.ChangeLineToPoint(item.end_time, "-", ".");
                        // The JSON type key goes to couponType, because type already holds the
                        // request's status.
                        item.couponType = array1.optString("type");
                        item.classify_id = array1.optString("goods_classify_id");
                        item.store_id = array1.optString("store_id");
                        info.list.add(item);
                    }
                }
            }
            // Statistics sit beside result at the top level, so they are read even when result is
            // missing; the three counts stay strings.
            JSONObject obj1 = t.optJSONObject("statistics");
            if (obj1 != null) {
                info.unused = obj1.optString("unused");
                info.been_used = obj1.optString("been_used");
                info.have_expired = obj1.optString("have_expired");
            }
            return info;
        }
        return null;
    }
}
