/*
 * Posts a video comment through the BaseAIAsyPostForm base and builds a BaseModel from the reply
 * by hand.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("mobile/video/addComment")
public class AddCommentPost extends BaseAIAsyPostForm<BaseModel> {

    public AddCommentPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    public int uid;
    public int video_id;
    public String content;

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        // No base parser runs here, and the code is read from errno. Missing keys leave an empty
        // message and code 0.
        BaseModel baseParse = new BaseModel();
        baseParse.message = t.optString("message");
        baseParse.code = t.optInt("errno");
        return baseParse;
    }
}
