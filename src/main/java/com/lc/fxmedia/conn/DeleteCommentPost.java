/*
 * Deletes a video comment through BaseAIAsyPostForm and builds a BaseModel from the reply by hand.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("mobile/video/deleteComment")
public class DeleteCommentPost extends BaseAIAsyPostForm<BaseModel> {

    public int uid;
    public int id;

    public DeleteCommentPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    /**
     * Unlike the other requests here, this does not call super.parser, and it takes the code from
     * errno rather than code; a model is returned whatever that value is.
     */
    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        BaseModel info = new BaseModel();
        info.message = t.optString("message");
        info.code = t.optInt("errno");
        return info;
    }
}
