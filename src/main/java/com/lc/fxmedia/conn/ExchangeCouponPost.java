/*
 * Redeems a coupon by id and maps the reply to Info; goods_classify_id or store_id narrows the
 * scope, depending on whether it is a platform coupon or a store coupon.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_coupon/exchange")
public class ExchangeCouponPost extends BaseAsyPostForm<Info> {

    public String coupon_id;
    //优惠券使用范围为平台类型
    public String goods_classify_id = "";
    //优惠券使用范围为商家类型
    public String store_id = "";

    public ExchangeCouponPost(AsyCallBack<Info> cb) {
        super(cb);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        // Mapping failures are swallowed after printing, giving a null result.
        try {
            Info form = JsonUtil.parseJsonToBean(t.toString(), Info.class);

            return form;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
}
