/*
 * Calls friends/delete_greet and yields the reply's message text on success.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/delete_greet")
public class DeleteGreetPost extends BaseAsyPost<String> {

    public DeleteGreetPost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject t) {
        // TOAST gets the message whatever the code is, so it is set even when null is returned.
        TOAST = t.optString("message");
        // A reply with no code field also reads as 0 through optInt, and so counts as success.
        if (t.optInt("code") == 0) {
            return t.optString("message");
        }
        return null;
    }
}
