/*
 * Lists the admins of one chat group through chat_group/admin_list. The only constructor takes the
 * group id, and the reply becomes a BaseEntity whose payload is a list of UserEntity.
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

@HttpInlet("chat_group/admin_list")
public class GroupAdminDao extends BaseAsyPost<BaseEntity<List<UserEntity>>> {
    public String chat_group_id;
    public String post_from = "android";

    public GroupAdminDao(String chat_group_id, AsyCallBack<BaseEntity<List<UserEntity>>> back) {
        super(back);
        this.chat_group_id = chat_group_id;
    }

    @Override
    protected BaseEntity<List<UserEntity>> parser(JSONObject obj) throws Exception {
        super.parser(obj);
        // The anonymous TypeToken keeps the full generic type. Gson therefore builds UserEntity
        // objects for the list items, not generic maps that would fail when cast later.
        return new Gson().fromJson(obj.toString(), new TypeToken<BaseEntity<List<UserEntity>>>() {
        }.getType());
    }
}
