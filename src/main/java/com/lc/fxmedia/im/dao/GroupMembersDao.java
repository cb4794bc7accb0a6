/*
 * Lists the members of a chat group through chat_group/user_list. Each list entry in the reply is
 * built as a UserEntity inside a BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("chat_group/user_list")
public class GroupMembersDao extends BaseAsyPost<BaseEntity<List<UserEntity>>> {

    public GroupMembersDao(AsyCallBack<BaseEntity<List<UserEntity>>> back) {
        super(back);
    }

    /**
     * Initialised to an empty string, so this field is non-null even when no caller sets it.
     * chat_group_id below has no such default.
     */
    public String keywords="";
    public String chat_group_id;


    @Override
    protected BaseEntity<List<UserEntity>> parser(JSONObject obj) throws Exception {
        super.parser(obj);
        return new Gson().fromJson(obj.toString(), new TypeToken<BaseEntity<List<UserEntity>>>() {
        }.getType());
    }
}
