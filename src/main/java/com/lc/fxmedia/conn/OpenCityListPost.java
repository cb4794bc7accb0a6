/*
 * Requests the list of open cities, with JsonUtil mapping the whole reply into OpenCityResult. If
 * mapping throws, the stack trace is printed and parser returns null instead of failing the
 * request.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.OpenCityResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 开放城市列表
 */
@HttpInlet("area/open_city_list")
public class OpenCityListPost extends BaseAsyPostForm<OpenCityResult> {
    
    public OpenCityListPost(AsyCallBack<OpenCityResult> back) {
        super(back);
    }

    @Override
    protected OpenCityResult parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            OpenCityResult o = JsonUtil.parseJsonToBean(t.toString(), OpenCityResult.class);
            return o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
}
