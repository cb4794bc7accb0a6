/*
 * Request for chat_group/dismiss that takes a group id and parses the reply into a BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/dismiss")
public class GroupDismissDao extends BaseAsyPost<BaseEntity> {

    public String chat_group_id;

    public GroupDismissDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

    @Override
    protected BaseEntity parser(JSONObject obj) throws Exception {
        super.parser(obj);
        // Gson receives the raw BaseEntity class here, with no type argument for the payload, so
        // no TypeToken is involved.
        return new Gson().fromJson(obj.toString(), BaseEntity.class);
    }
}
