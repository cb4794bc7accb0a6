/*
 * Request for the chat/create_invitation_card path with title, content and file fields, parsed
 * into BaseEntity<String>.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/create_invitation_card")
public class CreateInvitationDao extends BaseAsyPost<BaseEntity<String>> {
    public CreateInvitationDao(AsyCallBack<BaseEntity<String>> callBack) {
        super(callBack);
    }

    public String title;
    public String content;
    public String file;

    @Override
    protected BaseEntity<String> parser(JSONObject jsonObject) throws Exception {
        // The parent parser runs first and its return value is ignored. Gson then maps the full
        // reply, with the TypeToken fixing String as the type argument.
        super.parser(jsonObject);
        return new Gson().fromJson(jsonObject.toString(), new TypeToken<BaseEntity<String>>(){}.getType());
    }
}
