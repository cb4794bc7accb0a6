/*
 * Requests a value from the huifu_get_number endpoint and returns the "result" string on code 0,
 * or null otherwise, with the server message kept in TOAST either way.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("common_order/huifu_get_number")
public class HuiFuGetNumberPost extends BaseAsyPost<String> {

    public HuiFuGetNumberPost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        if (t.optInt("code") == 0) {
            return t.optString("result");
        } else {
            return null;
        }
    }
}
