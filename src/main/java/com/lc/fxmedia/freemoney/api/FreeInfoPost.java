/*
 * Fetches one record's detail by free_order_id, the id FreeMoneyDetailAdapter passes to
 * FreeDetailActivity; code 0 yields a Gson-mapped FreeDetailBean, anything else null.
 */
package com.lc.fxmedia.freemoney.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.freemoney.bean.FreeDetailBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(FreeMoneyApi.FreeInfo)
public class FreeInfoPost extends BaseAsyPostForm<FreeDetailBean> {
    public String free_order_id;

    public FreeInfoPost(AsyCallBack<FreeDetailBean> back) {
        super(back);
    }

    @Override
    protected FreeDetailBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        switch (jsonObject.optInt("code")) {
            case 0:
                // Gson maps from the top-level object, so FreeDetailBean fields must mirror the
                // reply's root keys.
                return new Gson().fromJson(jsonObject.toString(), FreeDetailBean.class);
        }
        return null;
    }
}
