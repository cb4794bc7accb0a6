/*
 * Carries a rider id with lat, lng and range as strings for the set-region path, returning the
 * reply's message on code 0 and null otherwise. TOAST takes the message in both cases.
 */
package com.lc.fxmedia.rider.rconn;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.RiderSetRegion)
public class RiderSetRegionPost extends BaseAsyPost<String> {

    public String rider_id;
    public String lat;
    public String lng;
    public String range;

    public RiderSetRegionPost(AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return jsonObject.optString("message");
        }
        return null;
    }
}
