/*
 * Fetches one member's details from chat/member_details. The user id comes from the two-argument
 * constructor or is assigned directly, and the reply becomes a BaseEntity wrapping a UserEntity.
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

@HttpInlet("chat/member_details")
public class MemberDetailDao extends BaseAsyPost<BaseEntity<UserEntity>> {
    /**
     * Leaves user_id null; the two-argument constructor further down sets it in one step.
     */
    public MemberDetailDao(AsyCallBack<BaseEntity<UserEntity>> back) {
        super(back);
    }

    public String user_id;

    @Override
    protected BaseEntity<UserEntity> parser(JSONObject obj) throws Exception {
        super.parser(obj);
        return new Gson().fromJson(obj.toString(), new TypeToken<BaseEntity<UserEntity>>() {
        }.getType());
    }

    /**
     * Same as the one-argument constructor, but user_id is assigned right after the callback is
     * passed to the base class.
     */
    public MemberDetailDao(String user_id, AsyCallBack<BaseEntity<UserEntity>> back) {
        super(back);
        this.user_id = user_id;
    }
}
