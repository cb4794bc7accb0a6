/*
 * Carries a frozen-record appeal (record id, files text, content, phone) and, on code 0, returns
 * the reply message, otherwise null. The message goes to TOAST either way, and all four fields
 * start null.
 */
package com.lc.fxmedia.rider.rconn;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.FrozenAppeal)
public class FrozenAppealPost extends BaseAsyPost<String> {


    public String rider_frozen_record_id;
    public String multiple_file;
    public String content;
    public String phone;

    public FrozenAppealPost(AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected String parser(JSONObject o) {
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            return o.optString("message");
        }

        return null;
    }
}
