/*
 * Requests a page of rider evaluations with rider id, type, an is_satisfied string and an int
 * page, which stays 0 unless set. parser stores the message in TOAST and returns a
 * RiderAppraiseBean from Gson on code 0, and null otherwise.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.RiderAppraiseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.RiderAppraise)
public class RiderAppraisePost extends BaseAsyPost<RiderAppraiseBean> {

    public String rider_id;
    public String type;
    public int page;
    public String is_satisfied;

    public RiderAppraisePost(AsyCallBack<RiderAppraiseBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected RiderAppraiseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), RiderAppraiseBean.class);
        }
        return null;
    }
}
