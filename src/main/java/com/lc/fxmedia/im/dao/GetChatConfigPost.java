/*
 * Request for the chat/add_config path with no fields of its own, returning ChatConfigBean on
 * success.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.ChatConfigBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/add_config")
public class GetChatConfigPost extends BaseAsyPost<ChatConfigBean> {
    public GetChatConfigPost(AsyCallBack<ChatConfigBean> async) {
        super(async);
    }

    @Override
    protected ChatConfigBean parser(JSONObject jsonObject) {
        // TOAST gets the message first. Code 0 maps the reply, including a missing code, which
        // optInt reads as 0; other codes return null.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), ChatConfigBean.class);
        }
        return null;
    }
}
