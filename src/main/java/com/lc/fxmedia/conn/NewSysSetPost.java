/*
 * Fetches the system settings with connect and read timeouts of 3 seconds each. When code is 0,
 * Gson maps the whole reply into a NewSysSetBean. Otherwise parser returns null. In both cases the
 * message is copied into TOAST.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.NewSysSetBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpTimeout;
import com.zcx.helper.util.UtilApp;

import org.json.JSONObject;

/**
 * 系统设置
 */
@HttpInlet("appsys/app_system/app_system_set")
@HttpTimeout(connect=3,read=3)
public class NewSysSetPost extends BaseNewSysSet<NewSysSetBean> {

    public NewSysSetPost(AsyCallBack<NewSysSetBean> back) {
        super(back);
    }

    /**
     * Read once from UtilApp.versionCode() when the request object is built, and stored as a
     * decimal string.
     */
    public String version =  String.valueOf(UtilApp.versionCode());//当前版本号

    @Override
    protected NewSysSetBean parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        int code = t.optInt("code");
        if (code == 0) {
            Gson gson = new Gson();
            NewSysSetBean newSysSetBean = gson.fromJson(t.toString(), NewSysSetBean.class);
            return newSysSetBean;
        }
        return null;
    }
}
