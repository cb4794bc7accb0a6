/*
 * Fetches the user's payment code from my/payment_code and copies number and usable_money into a
 * nested Info. Only a code of 0 yields an Info; any other code gives null.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/payment_code")
public class PaymentCodePost extends BaseAsyPost<PaymentCodePost.Info> {

    public PaymentCodePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.code = o.optInt("code");
        if (info.code == 0) {
            // Both values are trimmed of surrounding whitespace, and missing keys read as empty
            // strings.
            info.number = o.optString("number").trim();
            info.usable_money = o.optString("usable_money").trim();
            return info;
        }
        return null;
    }

    /**
     * This is an inner, non-static class, so each Info is tied to a PaymentCodePost instance.
     */
    public class Info {
        public int code;
        public String number;
        public String usable_money;
        public String message;
    }

}
