/*
 * Posts one page of the cashback earnings list and parses the reply by hand into an Info of paging
 * values and EarningsItem rows. parser copies message into TOAST. Only on code 0 with a data
 * object does it read the paging values and each list entry's fields as strings, appending the
 * entries in server order.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.EarningsItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//收益（返现记录）
@HttpInlet("earnings/index")
public class EarningsIndexPost extends BaseAsyPostForm<EarningsIndexPost.Info> {

    /**
     * The page to request, starting at 1; it is also the fallback for the page value the reply
     * reports.
     */
    public int page = 1;

    public EarningsIndexPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * The page is described by total, page and limit (rows per page). A non-zero code still
     * returns the Info with its message.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        TOAST = info.message;
        info.code = t.optInt("code");

        if (info.code == 0) {
            JSONObject data = t.optJSONObject("data");
            if (data != null) {
                info.total = data.optInt("total");
                // If data has no page key, the requested page is kept; for example, asking for
                // page 3 with no page in the reply gives info.page 3.
                info.page = data.optInt("page", page);
                info.limit = data.optInt("limit");

                JSONArray list = data.optJSONArray("list");
                if (list != null) {
                    // Each field is read with optString, so a missing one becomes an empty string
                    // rather than null.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject json = list.optJSONObject(i);
                        EarningsItem item = new EarningsItem();
                        item.id = json.optString("id");
                        item.member_id = json.optString("member_id");
                        item.order_no = json.optString("order_no");
                        item.status = json.optString("status");
                        item.status_label = json.optString("status_label");
                        item.avatar = json.optString("avatar");
                        item.nickname = json.optString("nickname");
                        item.create_time = json.optString("create_time");
                        item.price = json.optString("price");
                        info.list.add(item);
                    }
                }
            }
        }
        return info;
    }

    public class Info {
        public String message;
        public int code, total, page, limit;
        public List<EarningsItem> list = new ArrayList<>();
    }
}
