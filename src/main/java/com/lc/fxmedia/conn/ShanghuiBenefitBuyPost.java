/*
 * Buys a store-benefit price option with a chosen pay type and gathers payment parameters from the
 * reply. Because the reply may name each value differently, parser uses first to take the first
 * non-empty of several candidate keys, and Info is returned whatever the code.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store_benefit/buy")
public class ShanghuiBenefitBuyPost extends BaseAsyPost<ShanghuiBenefitBuyPost.Info> {

    public ShanghuiBenefitBuyPost(AsyCallBack<Info> back) {
        super(back);
    }

    public String store_benefit_price_id;
    public String pay_type;

    public static class Info {
        public int code;
        public String message;
        public String orderNumber;
        public String attach;
        public String payString;
        public String prepayId;
        public String nonceStr;
        public String packageValue;
        public String sign;
        public String timestamp;
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (result != null) {
            info.orderNumber = first(result, "order_number", "out_trade_no", "trade_no");
            info.attach = result.optString("attach");
            // With no order string key present, payString falls back to the sign key, so payString
            // and sign may then hold the same value.
            info.payString = first(result, "order_string", "orderString", "sign");
            info.prepayId = first(result, "prepay_id", "prepayId");
            info.nonceStr = first(result, "nonce_str", "nonceStr");
            info.packageValue = first(result, "package", "packageValue");
            info.sign = result.optString("sign");
            info.timestamp = first(result, "timestamp", "timeStamp");
        }
        return info;
    }

    /**
     * Tries keys in order and returns the first non-empty value, or an empty string when none
     * match; with only out_trade_no set to A1, order_number is empty, so A1 is returned.
     */
    private static String first(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.optString(key);
            if (value != null && !value.isEmpty()) return value;
        }
        return "";
    }
}
