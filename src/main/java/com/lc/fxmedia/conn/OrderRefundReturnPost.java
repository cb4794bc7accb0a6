/*
 * Submits a refund or return request for one ordered goods item. The amount, reason, phone and
 * image ids are held in the public fields. JsonUtil maps the whole reply into Info. A mapping
 * failure is printed and gives null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/***
 * 退货函添加接口
 */

@HttpInlet("order/refundAndReturn")
public class OrderRefundReturnPost extends BaseAsyPostForm<Info> {
    public OrderRefundReturnPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Strings default to "" rather than null. is_get_goods defaults to "1".
     */
    public String order_goods_id="";
    public String is_get_goods="1";//是否要收到货 0 未收到货  1 已收到货
    public String refund_amount="";
    public String reason="";//退款理由id
    public String phone="";//收货人手机号
    public String multiple_file="";//退款图片：id多个id用逗号隔开
    /**
     * Unlike the other fields, type has no default and stays null unless set.
     */
    public String type;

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
