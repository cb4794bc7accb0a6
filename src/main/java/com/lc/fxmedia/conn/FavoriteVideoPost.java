/*
 * Sends a user id, a video id and an is_favorited flag for a video favourite request, and reduces
 * the reply to a BaseModel.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "mobile/video/favoriteVideo")
public class FavoriteVideoPost extends BaseAIAsyPostForm<BaseModel> {
    public int uid;
    public int id;
    public int is_favorited;

    public FavoriteVideoPost(AsyCallBack<BaseModel> cb) {
        super(cb);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        BaseModel baseModel = new BaseModel();
        baseModel.message = t.optString("message");
        // This reply carries its result in errno rather than code, so errno is stored as code;
        // super.parser is not called.
        baseModel.code = t.optInt("errno");
        return baseModel;
    }
}
