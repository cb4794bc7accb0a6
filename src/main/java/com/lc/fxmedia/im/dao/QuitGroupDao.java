/*
 * Sends the group-quit request for chat_group_id and user_id, and turns the response into a
 * BaseEntity with no type argument.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 退出群聊
 */
@HttpInlet("chat_group/quit")
public class QuitGroupDao extends BaseAsyPost<BaseEntity> {

    public String chat_group_id;

    public String user_id;


    public QuitGroupDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        // Gson fills a raw BaseEntity, so any payload keeps Gson's default untyped form.
        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }
}
