/*
 * Fetches the current member's details inside a group from chat_group/user_details, such as a
 * nickname. Both ids are assigned on the instance, and the reply becomes a BaseEntity wrapping a
 * GroupMyNicknameEntity.
 */
package com.lc.fxmedia.im.dao;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupMyNicknameEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/user_details")
public class GroupGetNicknameDao extends BaseAsyPost<BaseEntity<GroupMyNicknameEntity>> {

    public GroupGetNicknameDao(AsyCallBack<BaseEntity<GroupMyNicknameEntity>> back) {
        super(back);
    }

    /**
     * Neither id is taken by the constructor, so both user_id and chat_group_id start as null.
     */
    public String user_id;
    public String chat_group_id;


    @Override
    protected BaseEntity<GroupMyNicknameEntity> parser(JSONObject obj) throws Exception {
        // Logs the unparsed reply at error level under the groupdetail tag before the base parser
        // and Gson handle it.
        Log.e("groupdetail", "GroupMyNicknameEntity：" + obj.toString());
        super.parser(obj);
        return new Gson().fromJson(obj.toString(), new TypeToken<BaseEntity<GroupMyNicknameEntity>>() {
        }.getType());
    }

}
