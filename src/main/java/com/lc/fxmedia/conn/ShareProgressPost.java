/*
 * Fetches the share progress for an activity and goods item and flattens the JSON reply into a
 * Bean. The parser reads the top-level code and message. Only when code is 0 and a result object
 * is present does it fill the counters, the return_config map and the list of ShareItem rows.
 * Request values and the raw response are logged at debug level under the tag Http. A Bean is
 * returned in every case, so callers test code before reading the other fields.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取分享进度列表
 * 
 * 请求参数：activity_id, goods_id
 * 返回参数：code(int), message, result.{done_count, current_stage, return_config, list[], can_get_stage3}
 */
@HttpInlet("share/progress")
public class ShareProgressPost extends BaseAsyPostForm<ShareProgressPost.Bean> {
    
    public String activity_id = "";
    public String goods_id = "";

    public ShareProgressPost(AsyCallBack<Bean> back) {
        super(back);
    }

    @Override
    protected Bean parser(JSONObject o) throws Exception {
        Log.d("Http", "share/progress 请求参数: activity_id=" + activity_id + ", goods_id=" + goods_id);
        Log.d("Http", "share/progress 响应: " + o.toString());
        Bean bean = new Bean();
        // A missing code reads as -1, which skips all result parsing below.
        bean.code = o.optInt("code", -1);
        bean.message = o.optString("message");
        
        if (bean.code == 0) {
            JSONObject data = o.optJSONObject("result");
            if (data != null) {
                // Each counter defaults to 0, and can_get_stage3 defaults to false, when the key
                // is absent.
                bean.done_count = data.optInt("done_count", 0);
                bean.current_stage = data.optInt("current_stage", 0);
                bean.can_get_stage3 = data.optBoolean("can_get_stage3", false);
                
                // return_config 映射
                JSONObject returnConfig = data.optJSONObject("return_config");
                if (returnConfig != null) {
                    // Every key of return_config is copied. A value that optInt cannot read as an
                    // int is stored as 0, so {"1":5,"2":"x"} becomes {"1"=5, "2"=0}.
                    Iterator<String> keys = returnConfig.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        bean.return_config.put(key, returnConfig.optInt(key, 0));
                    }
                }
                
                // list 列表
                JSONArray list = data.optJSONArray("list");
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        // Entries that are not JSON objects are skipped, so list can end up
                        // shorter than the array.
                        if (item != null) {
                            ShareItem shareItem = new ShareItem();
                            shareItem.share_id = item.optString("share_id");
                            shareItem.invited_member_id = item.optString("invited_member_id");
                            shareItem.nickname = item.optString("nickname");
                            shareItem.avatar = item.optString("avatar");
                            // status falls back to 0, and the string fields fall back to an empty
                            // string.
                            shareItem.status = item.optInt("status", 0);
                            shareItem.status_label = item.optString("status_label");
                            shareItem.status_right = item.optString("status_right");
                            shareItem.order_amount = item.optString("order_amount");
                            shareItem.rebate_money = item.optString("rebate_money");
                            shareItem.create_time = item.optString("create_time");
                            bean.list.add(shareItem);
                        }
                    }
                }
            }
        }
        
        return bean;
    }

    public static class Bean {
        public int code;
        public String message;
        public int done_count;
        public int current_stage;
        /**
         * Both collections start empty, so they are never null even when the reply has no result.
         */
        public Map<String, Integer> return_config = new HashMap<>();
        public List<ShareItem> list = new ArrayList<>();
        public boolean can_get_stage3;
    }

    /**
     * 分享项数据模型
     */
    public static class ShareItem {
        public String share_id;
        public String invited_member_id;
        public String nickname;
        public String avatar;
        public int status;
        public String status_label;
        public String status_right;
        public String order_amount;
        public String rebate_money;
        public String create_time;
    }
}
