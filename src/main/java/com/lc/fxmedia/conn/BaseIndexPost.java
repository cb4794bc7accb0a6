/*
 * Calls base/index and, on code 0, maps the full response onto ReviewModeInfo; other codes return
 * null. Because this extends BaseAsyPost, a -200 or -201 code opens the login screen first.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ReviewModeInfo;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("base/index")
public class BaseIndexPost extends BaseAsyPost<ReviewModeInfo> {

    public BaseIndexPost(AsyCallBack<ReviewModeInfo> back) {
        super(back);
    }

    @Override
    protected ReviewModeInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        if (o.optInt("code") == 0) {
           // Mapping exceptions are not caught here and propagate out of parser.
           return JsonUtil.parseJsonToBean(o.toString(), ReviewModeInfo.class);
        }
        return null;
    }

}
