/*
 * Posts open_id and wechat_open_id to the binding endpoint and always builds an Info from the
 * response, whatever the code, so callers must check info.code. message, openid and unionId come
 * from the top level; the member fields are filled only when a member object is present.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("applet_my/binding_wechat")
public class BindPhonePost extends BaseAsyPostForm<BindPhonePost.Info> {


    public String open_id;
    public String wechat_open_id;

    public BindPhonePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        // The message is stored both in info.message and in TOAST; TOAST receives the same value
        // that super.parser already set.
        info.message = TOAST = o.optString("message");
        info.code = o.optInt("code");
        info.openid = o.optString("openid");
        info.unionId = o.optString("unionId");
        JSONObject member = o.optJSONObject("member");
        // Without a member object, member_id, phone, avatar and nickname stay null.
        if (member != null) {
            info.member_id = member.optString("member_id");
            info.phone = member.optString("phone");
            info.avatar = member.optString("avatar");
            info.nickname = member.optString("nickname");
        }
        return info;
    }

    /**
     * A non-static inner class, so each Info holds a reference to the BindPhonePost that created
     * it.
     */
    public class Info {
        public String message;
        public int code;
        public String openid;
        public String unionId;
        public String member_id;
        public String phone;
        public String avatar;
        public String nickname;
    }
}
