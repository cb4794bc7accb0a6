/*
 * Request tagged with "index/index" that uses pattern "1" together with the saved city and
 * coordinates. Gson maps the reply directly onto a HomeDataBean.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.HomeDataBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 首页接口
 */
@HttpInlet("index/index")
public class HomeConnPost extends BaseAsyPost<HomeDataBean> {

    public String pattern = "1";
    /**
     * These initializers read the saved preferences once, when the object is constructed.
     * Preference changes made after construction do not reach an existing instance.
     */
    public String open_city_id = BaseApplication.basePreferences.getOpenCityId();// 当前城市ID
    public String city_name = BaseApplication.basePreferences.getOpenCity();// 城市名称
    public String lat = BaseApplication.basePreferences.readLat();//纬度
    public String lng = BaseApplication.basePreferences.readLng();//经度

    public HomeConnPost(AsyCallBack<HomeDataBean> back) {
        super(back);
    }

    @Override
    protected HomeDataBean parser(JSONObject o) throws Exception {
        // There is no base parser call and no try block here. Any Gson parse failure propagates
        // out of this method instead of becoming null.
        return new Gson().fromJson(o.toString(), HomeDataBean.class);
    }

}
