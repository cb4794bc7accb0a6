/*
 * Requests friends/request_list_new and maps the entire JSON reply onto a ShenqingFriendsEntity
 * with Gson.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.im.entity.ShenqingFriendsEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/request_list_new")
public class ShenqingFriendsPost extends BaseAsyPost<ShenqingFriendsEntity> {

    public String post_form;

    public ShenqingFriendsPost(AsyCallBack<ShenqingFriendsEntity> back) {
        super(back);
    }

    @Override
    protected ShenqingFriendsEntity parser(JSONObject t) throws Exception {
        super.parser(t);

        // Nothing here catches a Gson failure, so a malformed reply propagates as an exception
        // from parser. The base parser's result is discarded.
        Gson gson = new Gson();
        ShenqingFriendsEntity shenqingFriendsEntity = gson.fromJson(t.toString(), ShenqingFriendsEntity.class);
        return shenqingFriendsEntity;

    }

}
