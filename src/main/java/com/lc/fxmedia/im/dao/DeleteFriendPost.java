/*
 * Request for the friends/delete_friend path for one friend_id, which is given at construction.
 */
package com.lc.fxmedia.im.dao;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/delete_friend")
public class DeleteFriendPost extends BaseAsyPost<String> {
    public String friend_id;

    public DeleteFriendPost(String friend_id, AsyCallBack<String> async) {
        super(async);
        this.friend_id = friend_id;
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        // The message goes to TOAST on each reply. It is also the result on code 0, or on an
        // absent code, which optInt reads as 0; otherwise the result is null.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return jsonObject.optString("message");
        }
        return null;
    }
}
