/*
 * Requests messages for the rider id given at construction. The reply's message always lands in
 * TOAST. A code of 0, or no code at all since optInt defaults to 0, returns a Gson-built
 * MessageBean; anything else returns null.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.MessageBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.MessageList)
public class MessageListPost extends BaseAsyPost<MessageBean> {
    public String rider_id;

    public MessageListPost(String rider_id, AsyCallBack<MessageBean> asyCallBack) {
        super(asyCallBack);
        this.rider_id = rider_id;
    }

    @Override
    protected MessageBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");

        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), MessageBean.class);
        }

        return null;
    }
}
