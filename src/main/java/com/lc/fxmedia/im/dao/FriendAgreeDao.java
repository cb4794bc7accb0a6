/*
 * Request for the friends/agree_request path naming sender_member_id; the reply maps onto a raw
 * BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/agree_request")
public class FriendAgreeDao extends BaseAsyPost<BaseEntity> {
    public FriendAgreeDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

    public String sender_member_id;

    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // BaseEntity.class carries no type argument, so Gson has nothing to type any generic field
        // by.
        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }
}
