/*
 * Declares a form POST request tagged with the water_machine/info path, whose reply is read into a
 * WaterMachineInfoBean. parser runs the base parsing first, then stores the reply's message in
 * TOAST, then maps the whole JSON object onto the bean with Gson.
 */
package com.lc.fxmedia.scanpay.watermachine;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("water_machine/info")
public class WaterMachineInfoPost extends BaseAsyPostForm<WaterMachineInfoBean> {

    public String machine_id;
    public String salting;


    public WaterMachineInfoPost(AsyCallBack<WaterMachineInfoBean> callBack) {
        super(callBack);
    }

    @Override
    protected WaterMachineInfoBean parser(JSONObject object) throws Exception {
        super.parser(object);
        // optString yields an empty string when the reply has no message key, so TOAST is never
        // null here.
        TOAST = object.optString("message");
        return new Gson().fromJson(object.toString(), WaterMachineInfoBean.class);
    }
}
