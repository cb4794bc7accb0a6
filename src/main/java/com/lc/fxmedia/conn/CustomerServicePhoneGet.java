/*
 * Fetches a customer service value through BaseAsyGet and maps the reply into PhoneResult with
 * JsonUtil; a mapping exception is printed and yields null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/customer_service_url")
public class CustomerServicePhoneGet extends BaseAsyGet<CustomerServicePhoneGet.PhoneResult> {

    public CustomerServicePhoneGet(AsyCallBack<PhoneResult> back) {
        super(back);
    }

    /**
     * Static, so it can be created without a CustomerServicePhoneGet instance; result holds the
     * reply's result as a plain string.
     */
    public static class PhoneResult {
        public int code;
        public String message;
        public String result;
    }

    @Override
    protected PhoneResult parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), PhoneResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
