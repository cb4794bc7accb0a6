/*
 * Request for the chat/create_transfer_accounts path, with recipient, price, type and content
 * fields; the reply becomes a ChatRedPackageBean only on success.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.imbean.ChatRedPackageBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/create_transfer_accounts")
public class ChatRedPackagePost extends BaseAsyPost<ChatRedPackageBean> {
    public String receive_member_id;
    public String price;
    public String type;
    public String content;

    public ChatRedPackagePost(AsyCallBack<ChatRedPackageBean> async) {
        super(async);
    }

    @Override
    protected ChatRedPackageBean parser(JSONObject jsonObject) {
        // TOAST takes the reply's message on every reply. Code 0 maps the whole reply, and so does
        // a missing code, since optInt then yields 0. Any other code returns null, and
        // super.parser is never called.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), ChatRedPackageBean.class);
        }
        return null;
    }
}
