/*
 * Loads one page of the distributor's withdrawal records and turns each into a CashConItem with
 * id, order number, time, type, status and amount. The paging totals from data are kept with the
 * list, and the message also goes to TOAST.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.CashConItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//提现记录
@HttpInlet("distribution_withdrawal/record")
public class DistributionRecoverdPost extends BaseAsyPostForm<DistributionRecoverdPost.Info> {

    public String distribution_id = "";
    /**
     * Pages start at 1.
     */
    public int page = 1;

    public DistributionRecoverdPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Each record: type "0" to the balance, otherwise WeChat; status "0" pending, "1" done, other
     * values failed. A non-zero code still returns the Info with its message.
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

                // The rows are in data.data, nested under the paging fields.
                JSONArray dataAry = result.optJSONArray("data");
                if (dataAry != null) {
                    for (int i = 0; i < dataAry.length(); i++) {
                        JSONObject json = dataAry.optJSONObject(i);
                        CashConItem item = new CashConItem();
                        item.id = json.optString("id");
                        item.order = json.optString("order_number");
                        item.time = json.optString("create_time");
                        // A record without type or status falls back to "0". It then shows as paid
                        // to the balance and pending, not as failed.
                        item.type = json.optString("type", "0");
                        item.state = json.optString("status", "0");
                        item.money = json.optString("money");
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
         * Starts empty, so a refused request still hands the callback a usable list.
         */
        public List<CashConItem> list = new ArrayList<>();
    }
}
