/*
 * Request for the chat/privacy_config path without fields of its own, returning PrivacyConfigBean.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.PrivacyConfigBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/privacy_config")
public class GetPrivacyConfigPost extends BaseAsyPost<PrivacyConfigBean> {

    public GetPrivacyConfigPost(AsyCallBack<PrivacyConfigBean> async) {
        super(async);
    }

    @Override
    protected PrivacyConfigBean parser(JSONObject jsonObject) {
        // TOAST is set before the code check, so the message is kept on failure too. A nonzero
        // code returns null; code 0 maps the reply.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), PrivacyConfigBean.class);
        }
        return null;
    }
}
