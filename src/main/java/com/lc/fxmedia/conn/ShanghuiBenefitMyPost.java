/*
 * Reads the current store benefit: id, title, expiry time and an expired flag derived from
 * is_expire. Info always carries code and message, and the other fields keep their defaults when
 * result is missing.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store_benefit/my")
public class ShanghuiBenefitMyPost extends BaseAsyPost<ShanghuiBenefitMyPost.Info> {

    public ShanghuiBenefitMyPost(AsyCallBack<Info> back) {
        super(back);
    }

    public static class Info {
        public int code;
        public String message;
        public String id;
        public String title;
        public String expireTime;
        public boolean expired;
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (result != null) {
            info.id = result.optString("store_benefit_id");
            info.title = result.optString("title");
            info.expireTime = result.optString("expire_time");
            // is_expire equal to 1 sets expired; any other or missing value leaves it false.
            info.expired = result.optInt("is_expire") == 1;
        }
        return info;
    }
}
