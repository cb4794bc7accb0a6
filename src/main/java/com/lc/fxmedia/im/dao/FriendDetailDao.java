/*
 * Request for the friends/details path for one friend_id; Gson maps the reply onto
 * BaseEntity<UserEntity>.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/details")
public class FriendDetailDao extends BaseAsyPost<BaseEntity<UserEntity>> {
    public String friend_id;

    public FriendDetailDao(AsyCallBack<BaseEntity<UserEntity>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<UserEntity> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // super.parser runs before the mapping, with its result discarded. The anonymous TypeToken
        // keeps UserEntity visible to Gson after erasure.
        return new Gson().fromJson(jsonObject.toString(), new TypeToken<BaseEntity<UserEntity>>(){}.getType());
    }
}
