/*
 * Calls the integral/index endpoint and maps the raw reply into IntegralInfoResult with JsonUtil,
 * unlike the two other integral/index classes, which pick fields by hand.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.IntegralInfoResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 积分主页
 */

@HttpInlet("integral/index")
public class IntegralInfoPost extends BaseAsyPostForm<IntegralInfoResult> {


    public IntegralInfoPost(AsyCallBack<IntegralInfoResult> back) {
        super(back);
    }

    @Override
    protected IntegralInfoResult parser(JSONObject t) throws Exception {
        super.parser(t);
        // Failures inside JsonUtil are printed and returned as null.
        try {
            return JsonUtil.parseJsonToBean(t.toString(), IntegralInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
