/*
 * Fetches one rider message, identified by rider id and message id, which its only constructor
 * requires. parser copies the message into TOAST and, when code is 0, returns the entire reply
 * parsed by Gson as a MessageDetailsBean; any other code yields null.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.MessageDetailsBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.MessageDetails)
public class MessageDetailsPost extends BaseAsyPost<MessageDetailsBean> {
    public String rider_id;
    public String rider_message_id;

    public MessageDetailsPost(String rider_id,String rider_message_id, AsyCallBack<MessageDetailsBean> asyCallBack) {
        super(asyCallBack);
        this.rider_id = rider_id;
        this.rider_message_id = rider_message_id;
    }

    @Override
    protected MessageDetailsBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), MessageDetailsBean.class);
        }
        return null;
    }
}
