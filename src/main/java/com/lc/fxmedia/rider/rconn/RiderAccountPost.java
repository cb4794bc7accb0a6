/*
 * Requests the account summary for a rider id and returns a Gson-parsed RiderAccountBean only when
 * the reply's code reads as 0, else null. The check reads code with optInt on the raw JSON,
 * independent of the bean's String code field.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.RiderAccountBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.RiderAccount)
public class RiderAccountPost extends BaseAsyPost<RiderAccountBean> {

    public String rider_id;

    public RiderAccountPost(AsyCallBack<RiderAccountBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected RiderAccountBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0) {
            return new Gson().fromJson(jsonObject.toString(), RiderAccountBean.class);
        }
        return null;
    }
}
