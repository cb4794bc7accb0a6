/*
 * Sends a rider id to the max-accept path and, when code is 0, returns the whole reply parsed into
 * a RiderMaxBean, otherwise null. The reply's message is copied to TOAST before the code is
 * checked.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.RiderMaxBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.RiderMax)
public class RiderMaxPost extends BaseAsyPost<RiderMaxBean> {

    public RiderMaxPost(AsyCallBack<RiderMaxBean> asyCallBack) {
        super(asyCallBack);
    }

    public String rider_id;

    @Override
    protected RiderMaxBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0){
            return new Gson().fromJson(jsonObject.toString(), RiderMaxBean.class);
        }
        return null;
    }

}
