/*
 * Requests one page of the distributor's fan list, filtered by type and keyword and ordered by
 * order and sort. The paged reply becomes FansItem rows. The message is also stored in TOAST, and
 * the paging totals come from data alongside the rows.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.FansItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//分销我的粉丝列表
@HttpInlet("distribution_my/fans")
public class DistributionMyFansPost extends BaseAsyPostForm<DistributionMyFansPost.Info> {

    public String type = "0";//0 全部 1 直推 2 间推
    public String order = "0";//排序字段
    public String sort = "1";//1 降序 2 升序
    public String keyword = "";
    /**
     * Pages start at 1.
     */
    public int page = 1;

    public DistributionMyFansPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info, so a non-zero code reaches the callback with its message; the list is
     * filled only on code 0.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        TOAST = info.message;
        info.code = t.optInt("code");

        if (info.code == 0) {
            JSONObject result = t.optJSONObject("data");
            if (result != null) {
                info.total = result.optInt("total");
                info.per_page = result.optInt("per_page");
                info.current_page = result.optInt("current_page");

                // The rows sit in data.data, one level below the paging fields. A missing array
                // leaves the list empty.
                JSONArray dataAry = result.optJSONArray("data");
                if (dataAry != null) {
                    for (int i = 0; i < dataAry.length(); i++) {
                        JSONObject json = dataAry.optJSONObject(i);
                        FansItem item = new FansItem();
                        // Every field is read as a string, so an absent key gives an empty string
                        // instead of an exception.
                        item.order_num = json.optString("order_num");
                        item.distribution_id = json.optString("distribution_id");
                        item.member_id = json.optString("member_id");
                        item.avatar = json.optString("avatar");
                        item.nickname = json.optString("nickname");
                        item.recommend_time = json.optString("recommend_time");
                        item.total_brokerage = json.optString("total_brokerage");
                        item.type = json.optString("type");
                        info.list.add(item);
                    }
                }
            }
        }
        return info;
    }

    public class Info {
        public String message;
        public int code, total, per_page, current_page;
        /**
         * Starts empty, so callers can iterate it even when the code is non-zero or data is
         * missing.
         */
        public List<FansItem> list = new ArrayList<>();
    }
}
