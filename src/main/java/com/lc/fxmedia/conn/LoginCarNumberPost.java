/*
 * Reads the cart item count after login. The parser always returns an Info. number is filled only
 * when code is 0; otherwise it stays at its default of 0.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
* 登录后购物车数量
 */
@HttpInlet("cart/number")
public class LoginCarNumberPost extends BaseAsyPost <LoginCarNumberPost.Info> {

    public LoginCarNumberPost(AsyCallBack <Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        LoginCarNumberPost.Info info = new LoginCarNumberPost.Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            // optInt gives 0 when "result" is missing or cannot be read as a number, so an empty
            // cart and an unreadable count both show as 0.
            int result=t.optInt("result");
            info.number=result;

        }
        return info;
    }

    public class Info {
        public String message;
        public int code;
        public int number;
    }
}
