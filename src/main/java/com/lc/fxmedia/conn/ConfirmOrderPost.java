/*
 * Submits an order confirmation; its public fields describe the order, and store_set holds
 * per-store settings as a JSON array. The parser keeps the message and code. Only on code 0 with a
 * "result" object does it fill in the order number, total price and order id. An Info is returned
 * for every code, so callers must check code themselves.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("order/confirm")
public class ConfirmOrderPost extends BaseAsyPostForm<ConfirmOrderPost.Info> {

    public String member_address_id = "";
    public String pay_channel = "";
    public String order_type = "";
    public String cut_activity_id = "";
    public String group_activity_id = "";
    public String merge_activity_id = "" ;
    public String used_integral = "0" ;
    public String member_packet_id = "" ;
    public String member_platform_coupon_id = "" ;
    public String invoice_attr = "1" ;
    public String id_set = "" ;
    /**
     * Starts as an empty array rather than null.
     */
    public JSONArray store_set = new JSONArray() ;
    public String origin_type = "1" ;
    public String free_config_id = "" ;
    public String new_total_price = "";
    public int use_store_balance;
    public float total_free_price;

    public ConfirmOrderPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject jsonObject = t.optJSONObject("result");
            if (jsonObject != null) {
                info.order_number = jsonObject.optString("order_number");
                info.total_price = jsonObject.optString("total_price");
                info.order_id = jsonObject.optString("order_id");
            }
        }
        return info;
    }

    @Override
    protected String fieldKey(String k, int i) {
        Log.e("fieldKey: ",k );
        return i + "" ;
    }


    /**
     * A non-static inner class, so each Info is tied to an enclosing ConfirmOrderPost instance.
     */
    public class Info {
        public String order_number;
        public String total_price;
        public String message;
        public int code;
        public String order_id;
    }
}
