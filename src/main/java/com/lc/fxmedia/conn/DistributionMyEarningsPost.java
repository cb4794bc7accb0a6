/*
 * Loads one page of the distributor's earnings from distribution_my/myEarnings: three period
 * totals, paging numbers and a list of earning rows. The reply body is looked up under result and,
 * failing that, under data. A non-zero code returns null. A success with neither key gives an Info
 * holding its defaults.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的收益（分销商端，分页）
 */
@HttpInlet("distribution_my/myEarnings")
public class DistributionMyEarningsPost extends BaseAsyPostForm<DistributionMyEarningsPost.Info> {

    /**
     * type, page and limit start as "all", 1 and 20; page and limit also serve as fallbacks in
     * parser.
     */
    public String type = "all";
    public int page = 1;
    public int limit = 20;

    public DistributionMyEarningsPost(AsyCallBack<Info> back) {
        super(back);
    }

    public static class ListItem {
        public String nickname;
        public String avatar;
        public String price;
        public String create_time;
    }

    public static class Info {
        public String message;
        public int code;
        public int total;
        public int current_page;
        public int per_page;
        /**
         * The "0.00" defaults survive only when no body object is found. Once one is found, an
         * absent key replaces them with empty strings via optStr.
         */
        public String today_total = "0.00";
        public String week_total = "0.00";
        public String month_total = "0.00";
        public List<ListItem> list = new ArrayList<>();
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = optStr(t, "message");
        info.code = t.optInt("code");
        TOAST = info.message;

        if (info.code != 0) {
            return null;
        }

        JSONObject data = t.optJSONObject("result");
        if (data == null) {
            data = t.optJSONObject("data");
        }
        if (data != null) {
            info.today_total = optStr(data, "today_total");
            info.week_total = optStr(data, "week_total");
            info.month_total = optStr(data, "month_total");
            info.total = data.optInt("total", 0);
            // If the reply omits page or limit, the requested values are echoed back: page 3 with
            // no page key gives current_page 3.
            info.current_page = data.optInt("page", page);
            info.per_page = data.optInt("limit", limit);
            JSONArray arr = data.optJSONArray("list");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject j = arr.optJSONObject(i);
                    // Non-object entries are skipped instead of failing the whole page.
                    if (j != null) {
                        ListItem item = new ListItem();
                        item.nickname = optStr(j, "nickname");
                        item.avatar = optStr(j, "avatar");
                        item.price = optStr(j, "price");
                        item.create_time = optStr(j, "create_time");
                        info.list.add(item);
                    }
                }
            }
        }
        return info;
    }

    /**
     * Returns an empty string for a null object, a missing key or an explicit JSON null. A JSON
     * null therefore becomes empty rather than whatever optString would render for it.
     */
    private static String optStr(JSONObject j, String key) {
        if (j == null || j.isNull(key)) return "";
        return j.optString(key, "");
    }
}
