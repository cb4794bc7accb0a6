/*
 * Parses the member/create_order reply into a CreateBean whose data is one OrderItem. Order fields
 * come from the data object when it exists and from the root otherwise. For body and attach, an
 * empty value in data also falls back to the root.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/create_order")
public class MemberCreateOrderPost extends BaseAsyPostForm<MemberCreateOrderPost.CreateBean> {
    public String level_id;
    public String pay_type;

    public MemberCreateOrderPost(AsyCallBack<CreateBean> callBack) {
        super(callBack);
    }

    @Override
    protected CreateBean parser(JSONObject t) throws Exception {
        super.parser(t);
        CreateBean bean = new CreateBean();
        bean.code = t.optInt("code");
        bean.message = t.optString("message");
        JSONObject data = t.optJSONObject("data");
        // Without a data object the root itself is read, so a flat reply still fills the item.
        if (data == null) {
            data = t;
        }
        OrderItem item = new OrderItem();
        item.order_id = data.optString("order_id");
        item.order_sno = data.optString("order_sno");
        item.level_name = data.optString("level_name");
        item.price = data.optString("price");
        // For example, data {"body":""} with root {"body":"x"} gives body x, and a key missing in
        // both places gives an empty string.
        item.body = optString(data, t, "body");
        item.attach = optString(data, t, "attach");
        bean.data = item;
        return bean;
    }

    // Falls back to the root object when the value is empty in the data object
    private String optString(JSONObject data, JSONObject root, String key) {
        String value = data.optString(key);
        return value.isEmpty() ? root.optString(key) : value;
    }

    public static class CreateBean {
        public int code;
        public String message;
        public OrderItem data;
    }

    public static class OrderItem {
        public String order_id;
        public String order_sno;
        public String level_name;
        public String price;
        public String body;
        public String attach;
    }
}
