/*
 * Sets both visibility directions for one friend through not_see_me and not_see_he. The reply's
 * message is reported through TOAST and through the return value.
 */
package com.lc.fxmedia.im.dao;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 功能描述：设置不让他看自己拥有者页面
 */

@HttpInlet("moments/set_not_see")
public class SetNotSeePost extends BaseAsyPost<String> {

    public String friend_id;
    /**
     * Ints default to 0, which is neither 1 nor 2, if a caller sets only one of the two flags.
     */
    public int not_see_me; // 不让他看我的 1、是 2、否
    public int not_see_he; // 不让我看他的 1、是 2、否

    public SetNotSeePost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject object) {
        TOAST = object.optString("message");
        if (0 == object.optInt("code")) {
            return object.optString("message");
        }
        return null;
    }
}
