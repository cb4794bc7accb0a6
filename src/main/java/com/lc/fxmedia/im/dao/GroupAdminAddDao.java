/*
 * Request for chat_group/admin_add that carries a group id and a user id. Its reply is logged,
 * handed to the base parser, and then mapped by Gson onto a GroupDetailEntity.
 */
package com.lc.fxmedia.im.dao;

import android.util.Log;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/admin_add")
public class GroupAdminAddDao extends BaseAsyPost<GroupDetailEntity> {

    public String chat_group_id;
    public String post_from = "android";
    public String user_id;

    /**
     * Leaves chat_group_id null, unlike the two-argument constructor. Neither constructor sets
     * user_id, so both ids have to be assigned on the instance.
     */
    public GroupAdminAddDao(AsyCallBack<GroupDetailEntity> back) {
        super(back);
    }

    public GroupAdminAddDao(String chat_group_id, AsyCallBack<GroupDetailEntity> back) {
        super(back);
        this.chat_group_id = chat_group_id;
    }

    @Override
    protected GroupDetailEntity parser(JSONObject obj) throws Exception {
        // The raw reply is logged at error level before the base parser runs, so it is still
        // logged when that call throws.
        Log.e("groupdetail", "UserEntity：" + obj.toString());
        super.parser(obj);
        return new Gson().fromJson(obj.toString(), GroupDetailEntity.class);
    }
}
