/*
 * Confirms that goods are being returned for a refund record, either by courier or at a pickup
 * point, as the public fields describe. JsonUtil maps the whole reply into Info. A mapping failure
 * is printed and gives null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/***
 * 确认退货
 */

@HttpInlet("order/returnConfirmed")
public class OrderReturnPost extends BaseAsyPostForm<Info> {

    public OrderReturnPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Has no default and stays null until set. Every field below starts with a value.
     */
    public String order_goods_refund_id;
    /**
     * Defaults to "1" (courier). With that type, take_id keeps its empty default unless set.
     */
    public String return_type="1";//提货类型：1 快递   2 自提
    public String take_id="";//自提点id
    public String express_name="";//快递公司名
    public String express_value="";//快递公司值
    public String express_number="";//快递单号
    public String return_reason="";//退货理由
    public String phone="";//收货人手机号
    public String return_multiple_file="";//退货图片：多个用逗号隔开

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
