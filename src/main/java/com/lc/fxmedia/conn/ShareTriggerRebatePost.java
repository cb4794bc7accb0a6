/*
 * Posts an order id to share/trigger_rebate and returns only the reply's code and message. It logs
 * the sent order id and the raw response at debug level under the tag Http.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 触发返利
 * 
 * 请求参数：order_id
 * 返回参数：code(int), message
 */
@HttpInlet("share/trigger_rebate")
public class ShareTriggerRebatePost extends BaseAsyPostForm<ShareTriggerRebatePost.Bean> {
    
    public String order_id = "";

    public ShareTriggerRebatePost(AsyCallBack<Bean> back) {
        super(back);
    }

    @Override
    protected Bean parser(JSONObject o) throws Exception {
        Log.d("Http", "share/trigger_rebate 请求参数: order_id=" + order_id);
        Log.d("Http", "share/trigger_rebate 响应: " + o.toString());
        Bean bean = new Bean();
        // An absent code reads as -1, and an absent message reads as an empty string.
        bean.code = o.optInt("code", -1);
        bean.message = o.optString("message");
        return bean;
    }

    public static class Bean {
        public int code;
        public String message;
    }
}
