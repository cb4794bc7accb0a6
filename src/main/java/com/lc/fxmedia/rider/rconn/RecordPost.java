/*
 * Asks for a budget record with rider id, type and time strings. When code is 0 it returns the
 * whole reply parsed into a RecordBean by Gson; other codes give null. TOAST always receives the
 * reply's message.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.RecordBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.Record)
public class RecordPost extends BaseAsyPost<RecordBean> {

    public String rider_id;
    public String type;
    public String time;

    public RecordPost(AsyCallBack<RecordBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected RecordBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), RecordBean.class);
        }
        return null;
    }
}
