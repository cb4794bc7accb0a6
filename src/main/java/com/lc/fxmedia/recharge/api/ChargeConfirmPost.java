/*
 * Places a recharge order. The public fields hold the order details, each starting as an empty
 * string rather than null. The parser returns the server's order_number when code is 0 and null
 * otherwise, and stores the message text in TOAST in both cases.
 */
package com.lc.fxmedia.recharge.api;

import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 确认充值
 */
@HttpInlet(ChargeApi.ChargeConfirm)
public class ChargeConfirmPost extends BaseAsyPostForm<String> {
    //类型
    public String product_type ="";
    //产品ID
    public String product_id ="";
    //产品代码
    public String code ="";
    //原价格
    public String y_price ="";
    //实际售价
    public String price ="";
    //天然气地区
    public String area ="";
    //用电 城市
    public String city ="";
    public String need_ytype ="";
    public String id_card_no ="";
    public String param1 ="";
    public String product_desc ="";

    public ChargeConfirmPost(AsyCallBack<String> callBack) {
        super(callBack);
    }

    @Override
    protected String parser(JSONObject o) throws Exception {
        // The base parser runs first, before this class reads the result.
        super.parser(o);
        TOAST = o.optString("message");
        // optInt returns 0 when "code" is missing, so a response without a code is also taken as
        // success.
        if (o.optInt("code") == 0) {
            // optString returns "" rather than null when order_number is missing, so a null result
            // always means a code other than 0.
            return o.optString("order_number");
        }
        return null;
    }
}
