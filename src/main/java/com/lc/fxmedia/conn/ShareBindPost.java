/*
 * Binds a share for an activity and goods to the sharing member, logs the sent fields and the raw
 * reply, and returns a Bean with code, message and, on success, share_id.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/bind")
public class ShareBindPost extends BaseAsyPostForm<ShareBindPost.Bean> {
    /**
     * Empty defaults make unset fields log as empty rather than null.
     */
    public String activity_id = "", goods_id = "", share_member_id = "";

    public ShareBindPost(AsyCallBack<Bean> back) {
        super(back);
    }

    public static class Bean {
        public int code;
        public String message;
        public String share_id;
    }

    @Override
    protected Bean parser(JSONObject t) throws Exception {
        Log.d("Http", "share/bind 请求参数: activity_id=" + activity_id 
                + ", goods_id=" + goods_id + ", share_member_id=" + share_member_id);
        Log.d("Http", "share/bind 响应: " + t.toString());
        
        Bean b = new Bean();
        // A missing code defaults to -1 instead of 0, so a reply without code is never taken for
        // success.
        b.code = t.optInt("code", -1);
        b.message = t.optString("message");
        
        if (b.code == 0) {
            JSONObject result = t.optJSONObject("result");
            if (result != null) {
                b.share_id = result.optString("share_id");
            }
        }
        return b;
    }
}
