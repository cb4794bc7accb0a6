/*
 * Sends a video like or unlike and builds a BaseModel by hand from the response, without calling
 * super.parser.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.lc.fxmedia.entity.BaseModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("mobile/video/likeVideo")
public class LikeVideoPost extends BaseAIAsyPostForm<BaseModel> {
    public int id;
    public int is_liked;
    public int uid;

    public LikeVideoPost(AsyCallBack<BaseModel> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        BaseModel info = new BaseModel();
        info.message = t.optString("message");
        // The status comes from "errno", not "code". optInt returns 0 when "errno" is missing, so
        // such a response reads as code 0. The log line prints both values side by side.
        info.code = t.optInt("errno");
        Log.w("ShortVideoLike", "服务端原始返回: " + t.toString() + 
            " | errno=" + t.optInt("errno") + ", code=" + t.optInt("code"));
        return info;
    }
}
