/*
 * Declares a POST to index/get_coupon for claiming a new coupon, and maps the whole JSON reply
 * onto an Info bean after the base parser has run.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//取得新的优惠券
@HttpInlet("index/get_coupon")
public class GetNewCouponPost extends BaseAsyPost<Info> {

    public GetNewCouponPost(AsyCallBack<Info> callback) {
        super(callback);
    }
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info item = null;
        // A mapping failure is only logged, and parser then returns null.
        try {
            item = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
