/*
 * Declares a POST to invoice_explain/getRiseHistory for past invoice titles, and maps the whole
 * reply onto a BillHistoryBean with Gson.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.BillHistoryBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("invoice_explain/getRiseHistory")
public class GetRiseHistory extends BaseAsyPost<BillHistoryBean> {


    public GetRiseHistory(AsyCallBack<BillHistoryBean> callback) {
        super(callback);
    }

    @Override
    protected BillHistoryBean parser(JSONObject t) throws Exception {
        // The base parser is not invoked; the raw reply goes straight to Gson.
        Gson gson = new Gson();
        BillHistoryBean result = gson.fromJson(t.toString(), BillHistoryBean.class);
        return result;
    }

}
