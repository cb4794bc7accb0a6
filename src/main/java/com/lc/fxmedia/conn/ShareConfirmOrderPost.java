/*
 * Posts the share, order and amount values to share/confirm_order and reduces the reply to a code
 * and a message. It logs both the sent values and the raw response at debug level under the tag
 * Http.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 确认分享订单
 * 
 * 请求参数：share_id, order_id, order_amount
 * 返回参数：code(int), message
 */
@HttpInlet("share/confirm_order")
public class ShareConfirmOrderPost extends BaseAsyPostForm<ShareConfirmOrderPost.Bean> {
    
    public String share_id = "";
    public String order_id = "";
    public String order_amount = "";

    public ShareConfirmOrderPost(AsyCallBack<Bean> back) {
        super(back);
    }

    @Override
    protected Bean parser(JSONObject o) throws Exception {
        Log.d("Http", "share/confirm_order 请求参数: share_id=" + share_id + ", order_id=" + order_id + ", order_amount=" + order_amount);
        Log.d("Http", "share/confirm_order 响应: " + o.toString());
        Bean bean = new Bean();
        // A missing code reads as -1 rather than 0, and a missing message reads as an empty
        // string.
        bean.code = o.optInt("code", -1);
        bean.message = o.optString("message");
        return bean;
    }

    public static class Bean {
        public int code;
        public String message;
    }
}
