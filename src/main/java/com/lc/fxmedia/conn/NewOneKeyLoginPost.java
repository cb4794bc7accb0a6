/*
 * Carries a one-click login token, a device type and an optional superior id for
 * 'login/one_click'. On code 0 it maps the reply onto an AppUsernameLoginBean with Gson, and other
 * codes give null. The reply message goes to TOAST either way.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.AppUsernameLoginBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 一键登录
 */
@HttpFiltration({})
@HttpInlet(value = "login/one_click")
public class NewOneKeyLoginPost extends BaseAsyPost<AppUsernameLoginBean> {
    // 一键登录的获取的token
    public String AccessToken;
    public String dev_type = "1";
    public String superior;

    // The token is stored as given. The superior id is read from preferences once, and a null or
    // empty value becomes null.
    public NewOneKeyLoginPost(String AccessToken, AsyCallBack<AppUsernameLoginBean> callBack) {
        super(callBack);
        this.AccessToken = AccessToken;
        String mi = BaseApplication.basePreferences.getSuperiorId();
        superior = mi == null || mi.isEmpty() ? null : mi;
    }

    @Override
    protected AppUsernameLoginBean parser(JSONObject o) {
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            return new Gson().fromJson(o.toString(), AppUsernameLoginBean.class);
        }
        return null;
    }
}
