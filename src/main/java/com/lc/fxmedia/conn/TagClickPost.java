/*
 * Posts a tag_bind_goods_id to goods/tagClickLog, and Gson decodes the reply into a BaseModel.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.BaseModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/tagClickLog")
public class TagClickPost extends BaseAsyPost<BaseModel> {

    public String tag_bind_goods_id;

    public TagClickPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    @Override
    protected BaseModel parser(JSONObject o) throws Exception {
        // super.parser is not called here, and Gson errors propagate to the caller.
        Gson gson = new Gson();
        BaseModel baseModel = gson.fromJson(o.toString(), BaseModel.class);
        return baseModel;
    }
}
