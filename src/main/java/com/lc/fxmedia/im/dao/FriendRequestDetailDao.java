/*
 * Request for the friends/request_details path naming sender_member_id, with the reply mapped onto
 * SearchUserEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.SearchUserEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/request_details")
public class FriendRequestDetailDao extends BaseAsyPost<SearchUserEntity> {
    public String sender_member_id;

    public FriendRequestDetailDao(AsyCallBack<SearchUserEntity> back) {
        super(back);
    }

    @Override
    protected SearchUserEntity parser(JSONObject jsonObject) throws Exception {
        // super.parser runs first and its result is dropped; the whole reply object, not a nested
        // field, goes to Gson.
        super.parser(jsonObject);
        return new Gson().fromJson(jsonObject.toString(), SearchUserEntity.class);
    }
}
