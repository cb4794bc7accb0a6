/*
 * Sets a friend's place in a custom visibility list and reduces the reply to its message text.
 */
package com.lc.fxmedia.im.dao;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 功能描述：设置（自定义）让谁看，不让谁看
 */

@HttpInlet("moments/set_not_see_all")
public class SetNotSeeAllPost extends BaseAsyPost<String> {

    public String friend_id;

    public String type; // 1、给我看的朋友们（勾选了，可以看） 2、对我不可见（勾选了，不能看）

    public SetNotSeeAllPost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject object) {
        // TOAST always gets the message. A code of 0 returns that message, and so does a missing
        // code, since optInt reads it as 0; any other code returns null.
        TOAST = object.optString("message");
        if (0 == object.optInt("code")) {
            return object.optString("message");
        }
        return null;
    }
}
