/*
 * Declares a form POST request tagged with the water_machine/order_status path, which carries a
 * machine id and an order number and reads its reply into a WaterMachineOrderStatusBean. parser
 * runs the base parsing, saves the reply's message in TOAST, then maps the full JSON onto the bean
 * with Gson.
 */
package com.lc.fxmedia.scanpay.watermachine;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("water_machine/order_status")
public class WaterMachineOrderStatusPost extends BaseAsyPostForm<WaterMachineOrderStatusBean> {

    public String machine_id;
    public String order_number;

    public WaterMachineOrderStatusPost(AsyCallBack<WaterMachineOrderStatusBean> callBack) {
        super(callBack);
    }

    @Override
    protected WaterMachineOrderStatusBean parser(JSONObject object) throws Exception {
        super.parser(object);
        // optString gives an empty string rather than null when message is absent.
        TOAST = object.optString("message");
        return new Gson().fromJson(object.toString(), WaterMachineOrderStatusBean.class);
    }
}
