/*
 * Login request for login/gesture that carries a phone number and a gesture password. The reply is
 * mapped onto the shared AppUsernameLoginBean.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.entity.AppUsernameLoginBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login/gesture")
public class LoginGestureDao extends BaseAsyPost<AppUsernameLoginBean> {

    /**
     * Preset on every instance, so callers need to fill only the phone number and the gesture
     * password.
     */
    public String dev_type = "1";

    /**
     * Neither value is set by the constructor, so both start as null.
     */
    public String phone;
    public String gesture_password;
    public LoginGestureDao(AsyCallBack<AppUsernameLoginBean> back) {
        super(back);
    }

    @Override
    protected AppUsernameLoginBean parser(JSONObject obj) throws Exception {
        super.parser(obj);

        return new Gson().fromJson(obj.toString(), AppUsernameLoginBean.class);
    }
}
