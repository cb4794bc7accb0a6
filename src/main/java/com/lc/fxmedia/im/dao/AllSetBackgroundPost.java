/*
 * Request object for the chat/set_background path, carrying a background value and turning the
 * reply into a BaseEntity<String>.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/set_background")
public class AllSetBackgroundPost extends BaseAsyPost<BaseEntity<String>> {
    public AllSetBackgroundPost(AsyCallBack<BaseEntity<String>> back) {
        super(back);
    }

    public String background;

    @Override
    protected BaseEntity<String> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // super.parser runs first and its result is dropped. The TypeToken subclass keeps the
        // String type argument, which Gson would otherwise lose to erasure.
        return new Gson().fromJson(jsonObject.toString(), new TypeToken<BaseEntity<String>>(){}.getType());
    }
}
