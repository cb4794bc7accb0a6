/*
 * Logs in by posting third-party identity fields to applet_my/app_login. The constructor fills
 * superior and uid from stored preferences, and parserHeaders keeps the token header. parser then
 * fills the same info object with the message, ids and member profile before returning it.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet("applet_my/app_login")
@HttpFiltration({})
public class WechatLoginPost extends BaseAsyPost<WechatLoginPost.Info> {
    public String open_id = "";
    public String unionId = "";
    public String uid = "";
    public String nickname = "";
    public String avatarUrl = "";
    public String dev_type = "1";

    public WechatLoginPost(AsyCallBack<Info> back) {
        super(back);
        // An empty or missing stored superior becomes null, so no empty value is kept.
        String superior = BaseApplication.basePreferences.getSuperiorId();
        this.superior = superior != null && !superior.isEmpty() ? superior : null;
        String uid = BaseApplication.basePreferences.readUid();
        // A stored uid of "-1" becomes an empty string, and any other value is kept as is.
        this.uid = !"-1".equals(uid) ? uid : "";
    }

    @Override
    public void parserHeaders(Headers headers) {
        info.token = headers.get("token");
    }

    Info info = new Info();
    public String superior;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        // The same message goes to both TOAST and info.
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        info.openid = o.optString("openid");
        info.unionId = o.optString("unionId");
        // Profile fields are read only when the reply has a member object, and otherwise they stay
        // null.
        JSONObject cus = o.optJSONObject("member");
        if (cus != null) {
            info.member_id = cus.optString("member_id");
            info.phone = cus.optString("phone");
            info.avatar = cus.optString("avatar");
            info.nickname = cus.optString("nickname");
            info.in_state = cus.optString("in_state");
        }
        return info;
    }

    public class Info {
        public String message;
        public String token;
        public String openid;
        public String unionId;
        public int code;
        public String member_id;
        public String phone;
        public String avatar;
        public String nickname;
        public String in_state;
    }
}
