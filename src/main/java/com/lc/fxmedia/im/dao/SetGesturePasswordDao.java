/*
 * Saves the user's gesture password from gesture_password and turns the server's answer into an
 * untyped BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述： 设置手势密码
 */
@HttpInlet("setting/set_gesture_password")
public class SetGesturePasswordDao extends BaseAsyPost<BaseEntity> {
    /**
     * Holds the value exactly as given; no encoding or hashing happens in this class.
     */
    public String gesture_password;

    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }


    public SetGesturePasswordDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }
}
