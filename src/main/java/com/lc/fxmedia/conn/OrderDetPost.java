/*
 * Fetches the details of one consumption record. Gson maps the whole reply into a BillMessage,
 * whatever its code. The base parser is not called and TOAST is not set here.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.im.ui.message.BillMessage;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 消费详情
 */
@HttpInlet("consumption/details")
public class OrderDetPost extends BaseAsyPost<BillMessage> {
    public OrderDetPost(AsyCallBack<BillMessage> back) {
        super(back);
    }
    public String consumption_id;

    @Override
    protected BillMessage parser(JSONObject t) throws Exception {
        Gson gson = new Gson();
        BillMessage result = gson.fromJson(t.toString(), BillMessage.class);
        return result;
    }
}
