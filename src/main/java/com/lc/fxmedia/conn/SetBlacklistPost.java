/*
 * Sets a user's blacklist status and returns the server message as the result only when code is 0,
 * otherwise null.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 设置黑名单接口
 */

@HttpInlet("friends/set_blacklist")
public class SetBlacklistPost extends BaseAsyPost<String> {
    public SetBlacklistPost(AsyCallBack<String> back) {
        super(back);
    }
    public String user_id, status;
    @Override
    protected String parser(JSONObject t) {
        String msg = null;
        TOAST = t.optString("message");
        if(t.optInt("code") == 0){
            msg = t.optString("message");
        }
        return msg;
    }
}
