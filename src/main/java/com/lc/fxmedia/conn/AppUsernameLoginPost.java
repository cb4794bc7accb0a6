/*
 * Account login request to login/index that carries a phone and password. The reply is mapped onto
 * AppUsernameLoginBean, or null on failure.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.AppUsernameLoginBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @Description: 账号登录接口
 */
@HttpInlet("login/index")
public class AppUsernameLoginPost extends BaseAsyPostForm<AppUsernameLoginBean> {
    public String phone;
    public String password;
    /**
     * dev_type is preset to "1" and goes with every login unless the caller overrides it.
     */
    public String dev_type = "1";

    public AppUsernameLoginPost(AsyCallBack<AppUsernameLoginBean> back) {
        super(back);
    }
    @Override
    protected AppUsernameLoginBean parser(JSONObject t) throws Exception {
        // The base parser's result is discarded; only the mapped bean is returned.
        super.parser(t);
        AppUsernameLoginBean info;
        try {
            info = JsonUtil.parseJsonToBean(t.toString(), AppUsernameLoginBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
