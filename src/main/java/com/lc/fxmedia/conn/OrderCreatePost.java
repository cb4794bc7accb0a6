/*
 * Creates an order and reads back its id, serial number, level name, price, body and attach. The
 * fields sit under "data" when that object exists and otherwise at the top level of the reply.
 * parser always returns a bean, even when code is not 0, and copies the message into TOAST.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/create")
public class OrderCreatePost extends BaseAsyPostForm<OrderCreatePost.OrderCreateBean> {

    public OrderCreatePost(AsyCallBack<OrderCreateBean> back) {
        super(back);
    }
    public String level_id;//升级类型ID
    public String store_id;//开通店铺ID
    public String pay_type;//在线支付 微信支付：1，余额支付：2,到店支付 11

    @Override
    protected OrderCreateBean parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");

        OrderCreateBean ocb = new OrderCreateBean();
        ocb.code = t.optInt("code");
        ocb.message = t.optString("message");
        // With no "data" object, dataObj is the reply itself, so every field below is read from
        // the top level.
        JSONObject dataObj = t.optJSONObject("data");
        if (dataObj == null) {
            dataObj = t;
        }
        OrderItem item = new OrderItem();
        item.order_id = dataObj.optString("order_id");
        item.order_sno = dataObj.optString("order_sno");
        item.level_name = dataObj.optString("level_name");
        item.price = dataObj.optString("price");
        // body and attach fall back to the top level when the data object gives an empty value.
        item.body = optString(dataObj,t,"body");
        item.attach = optString(dataObj,t,"attach");
        ocb.data = item;
        return ocb;
    }

    /**
     * Returns d's value for key, or t's value when d's is empty. For example, data {"body":""}
     * with top-level {"body":"x"} gives "x". When d and t are the same object, both lookups return
     * the same value.
     */
    private String optString (JSONObject d, JSONObject t, String key) {
        String s = d.optString(key);
        if (s.isEmpty()) {
            s = t.optString(key);
        }
        return s;
    }

    public static class OrderCreateBean {
        public int code;
        public String message;
        public OrderItem data;
    }

    public static class OrderItem {
        public String order_id;
        public String order_sno;
        public String level_name;
        public String price ;
        public String body; //字符串形式
        public String attach; //字符串形式
    }

}
