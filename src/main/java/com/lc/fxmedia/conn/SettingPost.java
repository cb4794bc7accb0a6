/*
 * Loads the settings header: code and message always, with avatar, nickname and username filled
 * only when code is 0 and a result object is present. Info is returned even on failure, and since
 * optString fills a present-but-empty field with an empty string, a null profile field means it
 * was never filled.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/index")
public class SettingPost extends BaseAsyPost<SettingPost.Info>{

    public SettingPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();

        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");

        JSONObject result = t.optJSONObject("result");

        if(info.code == 0 && result != null){
            info.avatar = result.optString("avatar");
            info.nickname = result.optString("nickname");
            info.username = result.optString("username");
        }
        return info;
    }

    public class Info{
        public int code;
        public String message;
        public String avatar;
        public String nickname;
        public String username;
    }
}
