/*
 * Fetches paged commission earnings from distribution_my/earnings_details and flattens them into
 * adapter Items for one list. The reply's data holds month groups; each non-empty group adds a
 * ProfitTitleItem followed by one ProfitConItem per entry. On the first page of the come "0" view,
 * a ProfitOrderItem summary is placed ahead of everything. The request fields come, type and
 * distribution_id are copied into the items, so they must hold the values of the request being
 * parsed. A non-zero code makes parser return null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ProfitConItem;
import com.lc.fxmedia.recycler.item.ProfitOrderItem;
import com.lc.fxmedia.recycler.item.ProfitTitleItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//分销商收益明细
@HttpInlet("distribution_my/earnings_details")
public class DistributionFansEarnPost extends BaseAsyPostForm<DistributionFansEarnPost.Info> {
    /**
     * No default: parser calls come.equals, so this must be set before a successful reply with
     * data is parsed.
     */
    public String come;//=0全部来源 =1粉丝 =2员工
    public String distribution_id = "0";
    public String date = "0";
    public String type = "0";//0 all 1 only_returned 2 returns
    public int page = 1;

    public DistributionFansEarnPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        TOAST = info.message;
        info.code = t.optInt("code");

        // Any non-zero code returns null to the callback, with TOAST already set above.
        if (info.code == 0) {
            JSONObject result = t.optJSONObject("data");
            if (result != null) {
                info.total = result.optInt("total");
                info.per_page = result.optInt("per_page");
                info.current_page = result.optInt("current_page");

                // The summary row appears only when come is "0" and page is 1, so later pages
                // append without repeating it. order_all is the total count as text: a total of 37
                // gives "37".
                if (come.equals("0") && page == 1) {
                    ProfitOrderItem item0 = new ProfitOrderItem();
                    item0.order_all = info.total + "";
                    item0.money = result.optString("total_price");
                    info.list.add(item0);
                }

                JSONArray dataAry = result.optJSONArray("data");
                if (dataAry != null) {
                    for (int i = 0; i < dataAry.length(); i++) {
                        JSONObject json = dataAry.optJSONObject(i);

                        // The title item is built for every group but added only when its list is
                        // non-empty, so empty months leave no header.
                        ProfitTitleItem item = new ProfitTitleItem();
                        item.come = come;
                        item.month = json.optString("date");
                        item.money = json.optString("subtotal_price");
                        item.type = type;
                        JSONArray dataAry1 = json.optJSONArray("list");
                        if (dataAry1 != null && dataAry1.length() > 0){
                            info.list.add(item);


                            for (int j = 0; j < dataAry1.length(); j++) {
                                JSONObject json1 = dataAry1.optJSONObject(j);

                                ProfitConItem item1 = new ProfitConItem();
                                item1.type = json1.optString("status");
                                // This value comes from the request field, not the reply, so every
                                // entry carries the same id.
                                item1.distribution_id = distribution_id;
                                item1.money = json1.optString("brokerage");
                                item1.goods_name = json1.optString("goods_name");
                                item1.file = json1.optString("file");
                                item1.underOrder_time = json1.optString("underOrder_time");
                                item1.avatar = json1.optString("avatar");
                                item1.nickname = json1.optString("nickname");
                                item1.price = json1.optString("price");
                                info.list.add(item1);
                            }
                        }
                    }
                }
            }
        } else return null;

        return info;
    }

    /**
     * Non-static inner class; list mixes up to three Item kinds in the order they should be shown.
     */
    public class Info {
        public String message;
        public int code, total, per_page, current_page;
        public List<Item> list = new ArrayList<>();
    }
}
