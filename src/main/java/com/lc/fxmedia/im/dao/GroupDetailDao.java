/*
 * Fetches one group's details from chat_group/details. The group id comes from the two-argument
 * constructor or is assigned directly, and Gson maps the reply onto a GroupDetailEntity once the
 * base parser returns.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/details")
public class GroupDetailDao extends BaseAsyPost<GroupDetailEntity> {
    /**
     * With this constructor chat_group_id remains null until the caller assigns it.
     */
    public GroupDetailDao(AsyCallBack<GroupDetailEntity> back) {
        super(back);
    }

    public String chat_group_id;

    public GroupDetailDao(String chat_group_id, AsyCallBack<GroupDetailEntity> back) {
        super(back);
        this.chat_group_id = chat_group_id;
    }

    @Override
    protected GroupDetailEntity parser(JSONObject obj) throws Exception {
        // If the base parser throws, the exception propagates and the Gson mapping below is never
        // reached.
        super.parser(obj);
        return new Gson().fromJson(obj.toString(), GroupDetailEntity.class);
    }
}
