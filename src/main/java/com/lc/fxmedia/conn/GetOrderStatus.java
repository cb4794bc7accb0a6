/*
 * Declares a POST to order/getOrderState for an order's state, sending a number, a price and a
 * type, and maps the reply onto a BaseModel with Gson.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.BaseModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/getOrderState")
public class GetOrderStatus extends BaseAsyPost<BaseModel> {


    public String number;
    public String price;
    /**
     * The type is sent as "1" unless the caller changes it.
     */
    public String type = "1";

    public GetOrderStatus(AsyCallBack<BaseModel> callback) {
        super(callback);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        // super.parser is not called here; Gson maps the entire reply directly.
        Gson gson = new Gson();
        BaseModel baseModel = gson.fromJson(t.toString(), BaseModel.class);
        return baseModel;
    }

}
