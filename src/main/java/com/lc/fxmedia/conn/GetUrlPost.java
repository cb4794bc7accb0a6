/*
 * Declares a POST to chat/get_url for a user id, mapping the reply onto a GetUrlBean only on
 * success.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.GetUrlBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/get_url")
public class GetUrlPost extends BaseAsyPost<GetUrlBean> {

    public String user_id;

    public GetUrlPost(AsyCallBack<GetUrlBean> callBack) {
        super(callBack);
    }

    @Override
    protected GetUrlBean parser(JSONObject t) {
        GetUrlBean bean = null;
        TOAST = t.optString("message");
        // Any non-zero code returns null, but TOAST still holds the message for display.
        if (t.optInt("code") == 0) {
            Gson gson = new Gson();
            bean = gson.fromJson(t.toString(), GetUrlBean.class);
        }
        return bean;
    }
}
