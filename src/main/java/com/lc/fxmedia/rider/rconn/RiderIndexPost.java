package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.RiderIndexBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(RConn.RiderIndex)
public class RiderIndexPost extends BaseAsyPost<RiderIndexBean> {

    public String rider_id;

    public RiderIndexPost(AsyCallBack<RiderIndexBean> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * TOAST is not set here, so showing the message is left to callers through getMessage().
     */
    @Override
    protected RiderIndexBean parser(JSONObject jsonObject) {
        // The response is parsed whatever its code; code and message stay in the bean.
        return new Gson().fromJson(jsonObject.toString(), RiderIndexBean.class);
    }

}
