/*
 * Submits real-name details (name, certificate number, validity dates and validity type) to
 * my/ident_authentication and yields the server message as a plain String.
 */
package com.lc.fxmedia.scanpay.qrapi;

import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 开通QR支付功能 之实名认证
 */
@HttpInlet("my/ident_authentication")
public class RealNamePost extends BaseAsyPostForm<String> {
    public String real_name;
    public String cert_no;
    public String cert_begin_date;
    public String cert_end_date;
    public String cert_validity_type;
    @Override
    protected String parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        // On code 0 the result is the message itself, the same text put in TOAST; any other code
        // returns null, so null marks failure.
        if (jsonObject.optInt("code") == 0){
            return jsonObject.optString("message");
        }
        return null;
    }

    public RealNamePost(AsyCallBack<String> back) {
        super(back);
    }
}
