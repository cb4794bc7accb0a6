/*
 * Cancels a chat favorite for the favorite_id given to the constructor and returns the server
 * message on success.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/cancel_favorite")
public class CancelCollectPost extends BaseAsyPost<String> {
    public String favorite_id;

    public CancelCollectPost(String favorite_id, AsyCallBack<String> callBack) {
        super(callBack);
        this.favorite_id = favorite_id;
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // A code of 0 returns the message; any other code returns null, though TOAST already holds
        // the message.
        if (jsonObject.optInt("code") == 0) {
            return jsonObject.optString("message");
        }
        return null;
    }
}
