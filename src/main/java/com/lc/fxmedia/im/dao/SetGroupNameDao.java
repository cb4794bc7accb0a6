/*
 * Renames a group chat using chat_group_id and group_name, and reads the reply as an untyped
 * BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 类描述：IM 设置群聊名称
 */
@HttpInlet("chat_group/set_group_name")
public class SetGroupNameDao extends BaseAsyPost<BaseEntity> {
    public String chat_group_id;

    public String group_name;


    public SetGroupNameDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

    @Override
    protected BaseEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        // The whole JSON text goes to Gson, which ignores any keys that BaseEntity does not
        // declare.
        return new Gson().fromJson(jsonObject.toString(), BaseEntity.class);
    }
}
