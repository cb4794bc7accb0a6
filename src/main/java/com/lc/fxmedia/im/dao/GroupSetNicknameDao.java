/*
 * Sends a nickname and a group id to chat_group/set_nickname. Gson then maps the reply onto the
 * raw BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/set_nickname")
public class GroupSetNicknameDao extends BaseAsyPost<BaseEntity> {

    public GroupSetNicknameDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

    /**
     * Both start as null, since the constructor accepts only the callback.
     */
    public String nickname;
    public String chat_group_id;


    @Override
    protected BaseEntity parser(JSONObject obj) throws Exception {
        super.parser(obj);
        return new Gson().fromJson(obj.toString(), BaseEntity.class);
    }
}
