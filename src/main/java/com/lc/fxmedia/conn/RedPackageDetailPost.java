/*
 * Fetches red-envelope details from chat/view_transfer_accounts. When code is 0 it converts the
 * whole reply with Gson into RedPackageDetailBean; otherwise it returns null. The second
 * constructor sets chat_red_envelopes_id when the object is created.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.im.dao.RedPackageDetailBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/view_transfer_accounts")
public class RedPackageDetailPost extends BaseAsyPost<RedPackageDetailBean> {

    public String chat_red_envelopes_id;

    public RedPackageDetailPost(AsyCallBack<RedPackageDetailBean> back) {
        super(back);
    }

    public RedPackageDetailPost(String chat_red_envelopes_id, AsyCallBack<RedPackageDetailBean> back) {
        super(back);
        this.chat_red_envelopes_id = chat_red_envelopes_id;
    }

    /**
     * This override does not call super.parser before reading the reply and declares no checked
     * exception.
     */
    @Override
    protected RedPackageDetailBean parser(JSONObject t) {
        TOAST = t.optString("message");
        int code = t.optInt("code");
        if (code == 0) {
            return new Gson().fromJson(t.toString(), RedPackageDetailBean.class);
        }
        return null;
    }
}
