/*
 * Request for the friends/get_friend_config path for one friend_id passed to the constructor,
 * returning GetFirendConfigBean.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.GetFirendConfigBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/get_friend_config")
public class GetFirendConfigPost extends BaseAsyPost<GetFirendConfigBean> {
    public String friend_id;

    public GetFirendConfigPost(String friend_id, AsyCallBack<GetFirendConfigBean> async) {
        super(async);
        this.friend_id = friend_id;
    }

    @Override
    protected GetFirendConfigBean parser(JSONObject jsonObject) {
        // The message is stored in TOAST on every reply. Only code 0, or no code at all since
        // optInt defaults to 0, reaches Gson; other codes yield null.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), GetFirendConfigBean.class);
        }
        return null;
    }
}
