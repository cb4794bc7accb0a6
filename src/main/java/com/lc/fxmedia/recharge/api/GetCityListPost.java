/*
 * Fetches the list of cities for electricity payment. The parser returns a CityListBean when code
 * is 0 and null otherwise, and always copies message into TOAST.
 */
package com.lc.fxmedia.recharge.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.recharge.bean.CityListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 用电城市列表
 */
@HttpInlet(ChargeApi.GetCityList)
public class GetCityListPost extends BaseAsyPostForm<CityListBean> {

    public GetCityListPost(AsyCallBack<CityListBean> callBack) {
        super(callBack);
    }

    @Override
    protected CityListBean parser(JSONObject o) throws Exception {
        // The base parser is called first, before the result is mapped.
        super.parser(o);
        TOAST = o.optString("message");
        if (o.optInt("code") == 0) {
            Gson gson = new Gson();
            // Gson maps the whole response object, including code and message, onto CityListBean;
            // JSON keys with no matching field are skipped.
            return gson.fromJson(o.toString(), CityListBean.class);
        }
        return null;
    }
}
