/*
 * Stores a chat background for one friend from friend_id and background, the write side of the
 * get-background call. The reply is read as a BaseEntity with a String payload.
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
 * 功能描述：IM 设置单独私聊背景
 */

@HttpInlet("friends/set_background")
public class PrivateSetBackgroundDao extends BaseAsyPost<BaseEntity<String>> {

    public String  friend_id;  //好友ID

    public String  background; //背景

    public PrivateSetBackgroundDao(AsyCallBack<BaseEntity<String>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<String> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // Parses the same way as the get-background call: the base parser runs first, then Gson
        // does a typed read.
        return new Gson().fromJson(jsonObject.toString(),new TypeToken<BaseEntity<String>>(){}.getType());
    }
}
