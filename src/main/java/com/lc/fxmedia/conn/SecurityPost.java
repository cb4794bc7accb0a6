/*
 * Reads the security-center status: code and message always, plus the password, phone, pay and
 * gesture state strings when code is 0 and a result object exists. Info is returned even on
 * failure, with the four states left null.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 安全中心
 */
@HttpInlet("setting/safety")
public class SecurityPost extends BaseAsyPost<SecurityPost.Info>{

    public SecurityPost(AsyCallBack<Info> back) {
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
            info.password_state = result.optString("password_state");
            info.phone_state = result.optString("phone_state");
            info.pay_state = result.optString("pay_state");
            info.gesture_state = result.optString("gesture_state");
        }



        return info;
    }

    public class Info{
        /**
         * These stay null unless the call succeeded with a result object.
         */
        public String password_state, phone_state, pay_state,gesture_state;
        public int code;
        public String message;
    }
}
