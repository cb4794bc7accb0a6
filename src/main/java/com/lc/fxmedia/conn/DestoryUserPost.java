/*
 * Calls my/cancellation and hands back the reply's raw code instead of a parsed bean, which leaves
 * the success check to the callback.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/cancellation")
public class DestoryUserPost extends BaseAsyPost<Integer> {

    public DestoryUserPost(AsyCallBack<Integer> back) {
        super(back);
    }

    @Override
    protected Integer parser(JSONObject t) throws Exception {
        super.parser(t);
        // The message is stored in TOAST before the code is read. A missing code field yields 0.
        TOAST = t.optString("message");

        return t.optInt("code");
    }
}
