/*
 * Fetches invitation background data for a user from chat/invitation_file. Unlike the other
 * requests here, its parser skips the base parser and checks the reply code itself.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.InvitationBgEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/invitation_file")
public class InvitationBGPost extends BaseAsyPost<InvitationBgEntity> {
    public String user_id;

    public InvitationBGPost(AsyCallBack<InvitationBgEntity> back) {
        super(back);
    }

    @SuppressWarnings("WrongConstant")
    @Override
    protected InvitationBgEntity parser(JSONObject obj) {
        // Copies the reply message into the inherited TOAST field before the code check, so
        // failure replies still supply it.
        TOAST = obj.optString("message");
        // optInt returns 0 when code is missing or not numeric, so such a reply is also treated as
        // success and mapped onto InvitationBgEntity.
        if (obj.optInt("code") == 0) {
            return new Gson().fromJson(obj.toString(), InvitationBgEntity.class);
        }
        // Any non-zero code leads here, and the callback receives null in place of an entity.
        return null;
    }
}
