/*
 * Takes no request fields. Its parser sets TOAST from the message and returns a HelpCenterBean
 * built by Gson from the whole reply when code is 0, or null. A missing code reads as 0 and so
 * counts as success.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.HelpCenterBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.HelpList)
public class HelpListPost extends BaseAsyPost<HelpCenterBean> {

    public HelpListPost(AsyCallBack<HelpCenterBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected HelpCenterBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), HelpCenterBean.class);
        }
        return null;
    }
}
