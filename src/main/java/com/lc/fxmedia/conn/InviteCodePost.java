/*
 * Fetches the invite code, the invite link and the SMS count, and lets Gson map the whole response
 * JSON onto BaseEntity by field name.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/invite_code")
public class InviteCodePost extends BaseAsyPostForm<BaseEntity<InviteCodePost.InviteCodeBean>> {
    public InviteCodePost(AsyCallBack<BaseEntity<InviteCodeBean>> callBack) {
        super(callBack);
    }

    @Override
    protected BaseEntity<InviteCodeBean> parser(JSONObject t) throws Exception {
        super.parser(t);
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic argument at runtime, so Gson builds an
        // InviteCodeBean for the payload and not a plain map.
        BaseEntity<InviteCodeBean> result = gson.fromJson(
                t.toString(),
                new TypeToken<BaseEntity<InviteCodePost.InviteCodeBean>>(){}.getType()
        );
        return result;
    }


    public static class InviteCodeBean {
        public String sms_count;
        public String invite_url;
        public String invite_code;
    }
}
