/*
 * Requests frozen records carrying a rider id and an int status, and parses the reply with Gson
 * into a FrozenRecordBean when code is 0, else returns null. TOAST always gets the message, which
 * is empty text if the key is missing.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.FrozenRecordBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.FrozenRecord)
public class FrozenRecordPost extends BaseAsyPost<FrozenRecordBean> {

    public String rider_id;
    public int status;

    public FrozenRecordPost(AsyCallBack<FrozenRecordBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected FrozenRecordBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), FrozenRecordBean.class);
        }
        return null;
    }
}
