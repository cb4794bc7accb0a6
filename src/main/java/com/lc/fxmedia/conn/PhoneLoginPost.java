/*
 * Logs in with a phone number and SMS code at login/sms. It returns an Info with the server code
 * and message and, on success, the user fields taken from data. The constructor attaches a stored
 * superior id from preferences when one exists.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpFiltration({})
@HttpInlet("login/sms")
public class PhoneLoginPost extends BaseAsyPostForm<PhoneLoginPost.Info> {
    //手机号码
    public String phone;
    //验证码
    public String code;
    //访问来源
    public String dev_type = "1";
    // 上级id
    public String superior;

    // One Info is held per request object and filled in place by parser, so reusing the object
    // reuses that Info.
    Info info = new Info();

    public PhoneLoginPost(AsyCallBack<Info> back) {
        super(back);
        String superior = BaseApplication.basePreferences.getSuperiorId();
        // Only a non-null, non-empty stored id is copied; otherwise superior stays null.
        if (superior != null && superior.isEmpty() == false) {
            this.superior = superior;
        }
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        info.code = o.optInt("code");
        TOAST = info.message = o.optString("message");
        // On code 0 a data object is expected. parser reads four fields from it and does not fill
        // token.
        if (info.code == 0) {
            info.avatar = o.optJSONObject("data").optString("avatar");
            info.member_id = o.optJSONObject("data").optString("member_id");
            info.nickname = o.optJSONObject("data").optString("nickname");
            info.phone = o.optJSONObject("data").optString("phone");
        }
        // An Info is returned for every code, so a failed login still yields an Info, told apart
        // by info.code.
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public String avatar;
        public String token;
        public String member_id;
        public String nickname;
        public String phone;
    }

}
