/*
 * Fetches the cities or areas for gas payment. The parser returns a GasListBean only when code is
 * 0, with message stored in TOAST either way.
 */
package com.lc.fxmedia.recharge.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.recharge.bean.GasListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 燃气城市列表
 */
@HttpInlet(ChargeApi.GetGasList)
public class GetGasListPost extends BaseAsyPostForm<GasListBean> {

    public GetGasListPost(AsyCallBack<GasListBean> callBack) {
        super(callBack);
    }

    @Override
    protected GasListBean parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        // A missing code reads as 0 through optInt, so such a response is mapped too.
        if (o.optInt("code") == 0) {
            Gson gson = new Gson();
            // Gson maps the full response object onto the bean, not a nested field, so the bean's
            // fields match the top-level keys.
            return gson.fromJson(o.toString(), GasListBean.class);
        }
        return null;
    }
}
