/*
 * Request for the chat/report path that returns the server message as its result.
 */
package com.lc.fxmedia.im.dao;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/report")
public class ChatReportPost extends BaseAsyPost<String> {
    public String type;
    /**
     * Optional fields default to empty strings; type has no default and stays null unless set.
     */
    public String reason = "";
    public String phone = "";
    public String content = "";
    public String multiple_file = "";

    public ChatReportPost(AsyCallBack<String> async) {
        super(async);
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // On code 0 the same message assigned to TOAST is returned; other codes return null.
        if (jsonObject.optInt("code") == 0) {
            return jsonObject.optString("message");
        }
        return null;
    }
}
