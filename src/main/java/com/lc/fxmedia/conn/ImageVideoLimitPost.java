/*
 * Asks for the image and video limits, sending post_form "android" by default, and maps the entire
 * response with Gson into ImageVideoLimitEntity without checking "code", so error responses also
 * produce an entity.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.im.entity.ImageVideoLimitEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("image/limit")
public class ImageVideoLimitPost extends BaseAsyPost<ImageVideoLimitEntity> {
    public String post_form = "android";

    public ImageVideoLimitPost(AsyCallBack<ImageVideoLimitEntity> back) {
        super(back);
    }

    @Override
    protected ImageVideoLimitEntity parser(JSONObject t) throws Exception {
        super.parser(t);
        return new Gson().fromJson(t.toString(),ImageVideoLimitEntity.class);
    }
}
