/*
 * Requests chat_group/list and maps the whole reply onto a GroupListEntity after the base parser
 * has run.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.GroupListEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/list")
public class GroupListDao extends BaseAsyPost<GroupListEntity> {

    /**
     * Left null unless a caller assigns it, because the constructor only accepts the callback.
     */
    public String keywords;

    public GroupListDao(AsyCallBack<GroupListEntity> back) {
        super(back);
    }

    @Override
    protected GroupListEntity parser(JSONObject obj) throws Exception {
        super.parser(obj);
        return new Gson().fromJson(obj.toString(), GroupListEntity.class);
    }

}
