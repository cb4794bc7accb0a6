/*
 * Requests chat_group/get_chat_group_code and reads the reply as a BaseEntity whose payload is a
 * plain String.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/get_chat_group_code")
public class GroupCodeDao extends BaseAsyPost<BaseEntity<String>> {
    public GroupCodeDao(AsyCallBack<BaseEntity<String>> back) {
        super(back);
    }

    /**
     * No constructor sets this field, so it stays null until it is assigned on the instance.
     */
    public String chat_group_id;


    @Override
    protected BaseEntity<String> parser(JSONObject obj) throws Exception {
        super.parser(obj);
        // The TypeToken passes BaseEntity<String> with its type argument to Gson, so the payload
        // comes back as a String.
        return new Gson().fromJson(obj.toString(), new TypeToken<BaseEntity<String>>() {
        }.getType());
    }
}
