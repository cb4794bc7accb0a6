/*
 * Request for the chat_config/index path, with no fields of its own, producing a
 * ChatVideoCallsConfigBean.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.ChatVideoCallsConfigBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_config/index")
public class GetChatVideoCallsConfigPost extends BaseAsyPost<ChatVideoCallsConfigBean> {

    public GetChatVideoCallsConfigPost(AsyCallBack<ChatVideoCallsConfigBean> async) {
        super(async);
    }

    @Override
    protected ChatVideoCallsConfigBean parser(JSONObject jsonObject) {
        // Unlike the parsers that call super.parser, this one sets TOAST itself and returns null
        // for any nonzero code instead of mapping the reply.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), ChatVideoCallsConfigBean.class);
        }
        return null;
    }
}
