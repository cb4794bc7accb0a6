/*
 * Posts rider settings to the rider/other endpoint; the caller sets the public fields it needs
 * before executing it. The reply's message always goes into TOAST, and the parsed result is that
 * same message when code is 0, else null.
 */
package com.lc.fxmedia.rider.rconn;

import com.lc.fxmedia.conn.BaseAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("rider/other")
public class RiderSettingPost extends BaseAsyPost<String>{

    /**
     * rider_id	骑手id
     * is_train	是否完成培训
     * max_accept	骑手同时接单数
     * is_on_line	是否上下线 0 不在线 1在线
     * is_aoto_accept	是否自动接单
     */

    public String rider_id,is_train,max_accept,is_on_line,is_aoto_accept;

    public RiderSettingPost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if(jsonObject.optInt("code") == 0){
            return jsonObject.optString("message");
        }else{
            return null;
        }
    }
}
