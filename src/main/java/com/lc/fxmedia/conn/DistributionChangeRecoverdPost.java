/*
 * Fetches a page of level change records from distribution_level/change_record and flattens it
 * into a single list of adapter Items. Each record yields a pair: a LiftingTimeItem for its
 * change_time, then a LiftingConItem with the content and a two-way type flag. The total, per_page
 * and current_page values from data are copied onto Info alongside the list.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.LiftingConItem;
import com.lc.fxmedia.recycler.item.LiftingTimeItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//等级变更记录
@HttpInlet("distribution_level/change_record")
public class DistributionChangeRecoverdPost extends BaseAsyPostForm<DistributionChangeRecoverdPost.Info> {

    public String distribution_id = "";
    /**
     * Starts at 1, and the class never advances it itself.
     */
    public int page = 1;

    public DistributionChangeRecoverdPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        // TOAST receives the message for every reply, success or not.
        TOAST = info.message;
        info.code = t.optInt("code");

        // On a non-zero code the Info is still returned, with an empty list and zero paging
        // values. DistributionFansEarnPost returns null in the same case.
        if (info.code == 0){
            JSONObject result = t.optJSONObject("data");
            if (result != null){
                info.total = result.optInt("total");
                info.per_page = result.optInt("per_page");
                info.current_page = result.optInt("current_page");

                JSONArray dataAry = result.optJSONArray("data");
                if (dataAry != null){
                    for (int i = 0; i < dataAry.length(); i++) {
                        JSONObject json = dataAry.optJSONObject(i);

                        // Each record adds two items, time row first, so a page of 10 records
                        // gives a list of 20.
                        LiftingTimeItem item = new LiftingTimeItem();
                        item.time = json.optString("change_time");
                        info.list.add(item);

                        LiftingConItem item1 = new LiftingConItem();
                        String changeType = json.optString("change_type");
                        // A change_type of "1" maps to "0". Every other value, including a missing
                        // one read as an empty string, maps to "1".
                        item1.type = changeType.equals("1") ? "0" : "1";
                        item1.record_content = json.optString("record_content");
                        item1.time = json.optString("change_time");
                        info.list.add(item1);
                    }
                }
            }
        }
        return info;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to the request object
     * that built it.
     */
    public class Info {
        public String message;
        public int code, total, per_page, current_page;
        public List<Item> list = new ArrayList<>();

    }
}
