/*
 * Request for the chat/receive_transfer_accounts path for one chat_red_envelopes_id given to the
 * constructor.
 */
package com.lc.fxmedia.im.dao;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/receive_transfer_accounts")
public class GetRedPackagePost extends BaseAsyPost<String> {
    public String chat_red_envelopes_id;

    public GetRedPackagePost(String chat_red_envelopes_id, AsyCallBack<String> async) {
        super(async);
        this.chat_red_envelopes_id = chat_red_envelopes_id;
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // On code 0 the result is just the server message, the same text as TOAST; any other code
        // returns null, and no other field of the reply is read.
        if (jsonObject.optInt("code") == 0) {
            return jsonObject.optString("message");
        }
        return null;
    }
}
