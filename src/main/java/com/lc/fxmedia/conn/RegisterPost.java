/*
 * Registers a phone account and builds one Info result from both the response headers and the JSON
 * body. The constructor reads a stored superior id, parserHeaders captures the token header, and
 * parser fills code and message, plus the profile fields from data on success.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 注册
 */
@HttpFiltration({})
@HttpInlet("register/tel")
public class RegisterPost extends BaseAsyPostForm<RegisterPost.Info> {

    public String phone,code, password;

    // A field, not a local, so the token set in parserHeaders and the body fields set in parser
    // end up on the same returned object.
    Info info = new Info();

    public class Info{
        public int code;
        public String message;
        public String token;
        public String member_id;
        public String avatar;
        public String nickname;
    }

    public String superior;
    public String dev_type = "1";



    public RegisterPost(AsyCallBack<Info> back) {
        super(back);
        String id = BaseApplication.basePreferences.getSuperiorId();
        // An empty stored id is treated like a missing one and leaves superior null.
        if(id == null || id.isEmpty()){
            superior = null;
        }else {
            superior = id;
        }
    }

    @Override
    public void parserHeaders(Headers headers) {
        info.token = headers.get("token");
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        info.code = t.optInt("code");
        TOAST = info.message = t.optString("message");

        JSONObject data = t.optJSONObject("data");

        if(info.code == 0 && data != null){
            info.avatar = data.optString("avatar");
            info.member_id = data.optString("member_id");
            info.nickname = data.optString("nickname");
        }

        return info;
    }
}
