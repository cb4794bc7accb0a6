/*
 * Converts the 'coupon/get' reply into a CouponGetData with JsonUtil after the base parser runs;
 * page starts at 1.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CouponGetData;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//领券优惠券列表
@HttpInlet(value = "coupon/get")
public class NewCouponListGetPost extends BaseAsyPostForm<CouponGetData> {

    public int page = 1;
    /**
     * category has no default and stays null unless it is set.
     */
    public String category;

    public NewCouponListGetPost(AsyCallBack<CouponGetData> back) {
        super(back);
    }

    @Override
    protected CouponGetData parser(JSONObject o) throws Exception {
        super.parser(o);
        // Conversion errors are printed and swallowed, giving null; only the JsonUtil call is
        // guarded.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), CouponGetData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
