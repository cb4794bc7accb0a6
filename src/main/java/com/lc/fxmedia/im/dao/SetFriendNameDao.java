/*
 * Sets the remark name for a friend from friend_id and friend_name and reads the reply as a
 * BaseEntity. It is the only call here that carries an empty @HttpFiltration annotation.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 设置好友备注(参数好友ID)
 */
@HttpFiltration({})
@HttpInlet("friends/set_friend_name")
public class SetFriendNameDao extends BaseAsyPost<BaseEntity> {
    public String friend_id;

    public String friend_name;


    public SetFriendNameDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        // This is a raw BaseEntity, so no payload type is fixed.
        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }
}
