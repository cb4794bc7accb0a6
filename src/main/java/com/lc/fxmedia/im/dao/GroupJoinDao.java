/*
 * Sends a user id and a group id to chat_group/join and maps the reply onto a GroupJoinEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.GroupJoinEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/join")
public class GroupJoinDao extends BaseAsyPost<GroupJoinEntity> {

    public String user_id;
    public String chat_group_id;

    public GroupJoinDao(AsyCallBack<GroupJoinEntity> back) {
        super(back);
    }

    @Override
    protected GroupJoinEntity parser(JSONObject obj) throws Exception {
        super.parser(obj);
        // GroupJoinEntity has no type arguments, so this TypeToken gives the same result as
        // passing GroupJoinEntity.class.
        return new Gson().fromJson(obj.toString(), new TypeToken<GroupJoinEntity>() {
        }.getType());
    }
}
