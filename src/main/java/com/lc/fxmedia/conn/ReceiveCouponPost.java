/*
 * Posts to member_coupon/get and maps the whole reply to the shared Info entity through JsonUtil.
 * If mapping throws, it prints the stack trace and returns null. The reply code is not checked
 * here, so a non-zero code still yields an Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_coupon/get")
public class ReceiveCouponPost extends BaseAsyPostForm<Info> {
    public  String goods_classify_id= "" ;// 商品分类id
    public  String store_id= "" ;// 店铺id
    public  String coupon_id;// 优惠券id

    public ReceiveCouponPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
