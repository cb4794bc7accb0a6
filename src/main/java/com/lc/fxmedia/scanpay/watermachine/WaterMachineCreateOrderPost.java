/*
 * Declares a form POST to the water_machine/create_order path in the async HTTP helper, carrying
 * four public string fields. Its parser runs the base parser first, stores the response message in
 * TOAST, and maps the whole response object, not a nested data field, onto WaterMachineOrderBean.
 */
package com.lc.fxmedia.scanpay.watermachine;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("water_machine/create_order")
public class WaterMachineCreateOrderPost extends BaseAsyPostForm<WaterMachineOrderBean> {

    public String machine_id;
    public String consume_price;
    public String content;
    public String salting;

    public WaterMachineCreateOrderPost(AsyCallBack<WaterMachineOrderBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected WaterMachineOrderBean parser(JSONObject object) throws Exception {
        super.parser(object);
        TOAST = object.optString("message");
        return new Gson().fromJson(object.toString(),WaterMachineOrderBean.class);
    }
}
