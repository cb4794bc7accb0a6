/*
 * Declares a POST to mobile/video/followUser for following or unfollowing a user, and reduces its
 * reply to a BaseModel that holds only the message and the errno value.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//关注和取消
@HttpInlet("mobile/video/followUser")
public class FollowUserPost extends BaseAIAsyPostForm<BaseModel> {

    public int uid;
    public int followee_uid;
    public int is_followed;

    public FollowUserPost(AsyCallBack<BaseModel> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {

        BaseModel baseModel = new BaseModel();
        baseModel.message = t.optString("message");
        // The status comes from errno, not code, and optInt gives 0 when the key is absent, so a
        // reply without errno reads as code 0.
        baseModel.code = t.optInt("errno");
        return baseModel;
    }
}
