/*
 * Posts a phone, a verification code and a unionId to applet_my/info. parserHeaders stores the
 * token header and parser stores the body fields, both in one shared info object, which parser
 * returns, so the result carries both.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet("applet_my/info")
public class WechatBindPhonePost extends BaseAsyPostForm<WechatBindPhonePost.Info> {

    public String phone = "";
    /**
     * This is request data, whereas Info.code is the reply's status number.
     */
    public String code = "";
    public String unionId = "";

    public WechatBindPhonePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected void parserHeaders(Headers headers) {
        info.token = headers.get("token");
    }

    /**
     * Created once per request object, so each parse fills and returns this same instance.
     */
    public Info info = new Info();

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        info.openid = o.optString("openid");
        info.unionId = o.optString("unionId");
        info.member_id = o.optString("member_id");
        return info;
    }

    public class Info {
        public String message;
        public String token;
        public String openid;
        public String unionId;
        public int code;
        public String member_id;
    }
}
