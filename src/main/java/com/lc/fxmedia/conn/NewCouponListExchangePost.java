/*
 * Converts the 'coupon/exchange' reply into a CouponExchangeData with JsonUtil after the base
 * parser runs; page starts at 1.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CouponExchangeData;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//兑换优惠券
@HttpInlet(value = "coupon/exchange")
public class NewCouponListExchangePost extends BaseAsyPostForm<CouponExchangeData> {

    public int page = 1;

    public NewCouponListExchangePost(AsyCallBack<CouponExchangeData> back) {
        super(back);
    }

    @Override
    protected CouponExchangeData parser(JSONObject o) throws Exception {
        super.parser(o);
        // Conversion errors are printed and swallowed, so parser returns null; exceptions from the
        // base parser are not caught here.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), CouponExchangeData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
