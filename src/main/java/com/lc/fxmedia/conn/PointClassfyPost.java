/*
 * Fetches point-goods categories from integral/classify and maps the whole reply into a
 * PointClassfyModel with Gson.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.PointClassfyModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpFinish(true)
@HttpInlet("integral/classify")
public class PointClassfyPost extends BaseAsyPost<PointClassfyModel> {

    public PointClassfyPost(AsyCallBack<PointClassfyModel> back) {
        super(back);
    }

    @Override
    protected PointClassfyModel parser(JSONObject jsonObject) throws Exception {
        // super.parser is not called first here. The reply goes straight to Gson, and a parse
        // exception leaves parser.
        return new Gson().fromJson(jsonObject.toString(),PointClassfyModel.class);
    }
}
