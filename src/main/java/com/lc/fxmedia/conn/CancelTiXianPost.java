/*
 * Calls member_withdrawal/withdraw_remainder for member_withdraw_id and reports success with the
 * server message.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_withdrawal/withdraw_remainder")
public class CancelTiXianPost extends BaseAsyPost<String> {
    public String member_withdraw_id;

    public CancelTiXianPost(AsyCallBack<String> callBack) {
        super(callBack);
    }

    @Override
    protected String parser(JSONObject jayJsonObject) throws Exception {
        super.parser(jayJsonObject);
        TOAST = jayJsonObject.optString("message");
        // Only code 0 returns the message; other codes return null, with TOAST already set either
        // way.
        if (jayJsonObject.optInt("code") == 0) {
            return jayJsonObject.optString("message");

        }
        return null;
    }
}
