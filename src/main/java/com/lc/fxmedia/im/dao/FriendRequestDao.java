/*
 * Request for the friends/request_list path; the reply maps onto FriendRequestEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.FriendRequestEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/request_list")
public class FriendRequestDao extends BaseAsyPost<FriendRequestEntity> {
    public FriendRequestDao(AsyCallBack<FriendRequestEntity> back) {
        super(back);
    }

    /**
     * Defaults are type "0" as a string and page 1 as an int; a new instance holds these until the
     * caller changes them.
     */
    public String type = "0";
    public int page = 1;

    @Override
    protected FriendRequestEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        return new Gson().fromJson(jsonObject.toString(), FriendRequestEntity.class);
    }
}
