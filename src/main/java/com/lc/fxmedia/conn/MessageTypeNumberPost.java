/*
 * Parses message/statistics into three counters, common, express and activity, kept as strings. It
 * returns null unless code is 0, and it also copies the message into the inherited TOAST field.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("message/statistics")
public class MessageTypeNumberPost extends BaseAsyPost<MessageTypeNumberPost.Info> {

    public MessageTypeNumberPost(AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = TOAST = t.optString("message");
        info.code = t.optInt("code");
        if (info.code != 0)
            return null;
        // Each counter is read from the result object with optString, so a missing key gives an
        // empty string rather than a number.
        info.common = t.optJSONObject("result").optString("common");
        info.express = t.optJSONObject("result").optString("express");
        info.activity = t.optJSONObject("result").optString("activity");
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public String common;
        public String express;
        public String activity;
    }
}
