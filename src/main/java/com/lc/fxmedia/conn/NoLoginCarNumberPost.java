/*
 * Asks for the cart item count of a user who is not logged in. The user is identified by the UUID
 * that basePreferences returns when the request object is built. parser always returns an Info.
 * number is filled only when code is 0 and otherwise keeps its default of 0. message is never
 * assigned here.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 未登录购物车数量
 */
@HttpInlet("login_cart/number")
public class NoLoginCarNumberPost extends BaseAsyPostForm<NoLoginCarNumberPost.Info>{
    public String identification = BaseApplication.basePreferences.readUUID();
    public NoLoginCarNumberPost(AsyCallBack<NoLoginCarNumberPost.Info> back) {
        super(back);
    }
    public class Info {
        public int code;
        public String message;
        public int number;
    }
    @Override
    protected NoLoginCarNumberPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        NoLoginCarNumberPost.Info info=new NoLoginCarNumberPost.Info();
        info.code=t.optInt("code");
        if (info.code==0){
            info.number=t.optInt("result");
        }
        return info;
    }

}
