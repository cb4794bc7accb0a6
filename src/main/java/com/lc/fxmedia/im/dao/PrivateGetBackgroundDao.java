/*
 * Reads the chat background stored for one friend, given friend_id, and returns it as the String
 * payload of a BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 功能描述：IM 获取单独私聊背景
 */

@HttpInlet("friends/get_background")
public class PrivateGetBackgroundDao extends BaseAsyPost<BaseEntity<String>> {

    public String  friend_id;

    @Override
    protected BaseEntity<String> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The TypeToken keeps the String argument, so Gson types the payload instead of leaving it
        // untyped.
        return new Gson().fromJson(jsonObject.toString(),new TypeToken<BaseEntity<String>>(){}.getType());
    }

    public PrivateGetBackgroundDao(AsyCallBack<BaseEntity<String>> back) {
        super(back);
    }
}
