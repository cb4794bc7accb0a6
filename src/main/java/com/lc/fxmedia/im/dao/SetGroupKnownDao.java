/*
 * Updates a group chat's notice text from chat_group_id and notice, then reads the reply as an
 * untyped BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 设置群公告
 */
@HttpInlet("chat_group/set_notice")
public class SetGroupKnownDao extends BaseAsyPost<BaseEntity> {

    public String chat_group_id;

    public String notice;



    public SetGroupKnownDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }


    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        // Base parsing runs first, and an exception there stops the Gson step.
        super.parser(jsonObject);

        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }
}
