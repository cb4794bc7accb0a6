/*
 * Request for the chat_group/create path with a user_id field; the reply maps to
 * BaseEntity<GroupEntity>.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat_group/create")
public class CreateGroupDao extends BaseAsyPost<BaseEntity<GroupEntity>> {
    public CreateGroupDao(AsyCallBack<BaseEntity<GroupEntity>> back) {
        super(back);
    }

    public String user_id;

    @Override
    protected BaseEntity<GroupEntity> parser(JSONObject jsonObject) throws Exception {
        // super.parser runs first with its result dropped. The TypeToken then keeps GroupEntity as
        // the type argument, so Gson builds a typed payload.
        super.parser(jsonObject);
        return new Gson().fromJson(jsonObject.toString(), new TypeToken<BaseEntity<GroupEntity>>(){}.getType());
    }
}
