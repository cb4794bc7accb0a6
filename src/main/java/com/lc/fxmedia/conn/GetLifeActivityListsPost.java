/*
 * Declares a POST to activity/lists for a store's activities. The parser turns the result array
 * into ActivityItem entries holding an id and a title.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("activity/lists")
public class GetLifeActivityListsPost extends BaseAsyPostForm<GetLifeActivityListsPost.ActivityListsBean> {

    // 服务商ID
    public int store_id = 26;

    public GetLifeActivityListsPost(AsyCallBack<ActivityListsBean> callback) {
        super(callback);
    }

    @Override
    protected ActivityListsBean parser(JSONObject t) throws Exception {
        ActivityListsBean bean = new ActivityListsBean();
        if (t.optInt("code") != 0) {
            return bean;
        }
        // Here result itself is the array, unlike activity/index, where the items sit under
        // result.data.
        JSONArray arr = t.optJSONArray("result");
        if (arr == null) {
            return bean;
        }
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.optJSONObject(i);
            ActivityItem item = new ActivityItem();
            // The id falls back in order to activity_id, then id, then -1. For example, {"id":7}
            // gives 7, and an object with neither key gives -1.
            item.id = obj.optInt("activity_id", obj.optInt("id", -1));
            item.title = obj.optString("title", "");
            bean.list.add(item);
        }
        return bean;
    }

    public class ActivityListsBean {
        public List<ActivityItem> list = new ArrayList<>();
    }

    /**
     * A plain id-and-title holder; the title defaults to an empty string when absent.
     */
    public class ActivityItem {
        public int id;
        public String title;
    }
}
