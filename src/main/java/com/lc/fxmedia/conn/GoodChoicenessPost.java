/*
 * Fetches every featured-goods group in one reply and parses it by hand into a list of
 * RecommendItems, each holding a title, content and its GoodItems. parser runs the base parser and
 * stops on a non-zero code. It then walks result group by group, and each group's goods in order.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.item.RecommendItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//精选商品：按专题分组的推荐商品，一次返回全部
@HttpInlet("goods/choiceness_list")
public class GoodChoicenessPost extends BaseAsyPostForm<List<RecommendItem>> {

    public GoodChoicenessPost(AsyCallBack<List<RecommendItem>> back) {
        super(back);
    }

    /**
     * Returns null on a non-zero code. Otherwise each entry of result is a group (title, content)
     * with its goods; a missing result gives an empty list.
     */
    @Override
    protected List<RecommendItem> parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        List<RecommendItem> list = new ArrayList<>();
        // A missing result array returns the empty list rather than null, so null means only an
        // error code.
        JSONArray result = t.optJSONArray("result");
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                JSONObject group = result.optJSONObject(i);
                // Entries that are not objects are skipped, so the list can hold fewer groups than
                // result has entries.
                if (group == null) {
                    continue;
                }
                RecommendItem item = new RecommendItem();
                item.title = group.optString("title");
                item.content = group.optString("content");
                JSONArray goods = group.optJSONArray("goods");
                // A group without a goods array is still added, with an empty goods list.
                if (goods != null) {
                    for (int j = 0; j < goods.length(); j++) {
                        JSONObject data = goods.optJSONObject(j);
                        GoodItem goodItem = new GoodItem();
                        // Server keys are renamed onto GoodItem: goods_id to id, goods_name to
                        // title, file to thumb_img, store_name to shopName, limit_state to
                        // is_limit and time_limit_price to limit_price.
                        goodItem.id = data.optString("goods_id");
                        goodItem.title = data.optString("goods_name");
                        goodItem.thumb_img = data.optString("file");
                        goodItem.shop_price = data.optString("shop_price");
                        goodItem.sales_volume = data.optString("sales_volume");
                        goodItem.store_id = data.optString("store_id");
                        goodItem.shopName = data.optString("store_name");
                        // The group, bargain and time-limit flags default to the string "0" when
                        // absent, while the price fields default to empty strings.
                        goodItem.is_group = data.optString("is_group", "0");
                        goodItem.group_price = data.optString("group_price");
                        goodItem.is_bargain = data.optString("is_bargain", "0");
                        goodItem.cut_price = data.optString("cut_price");
                        goodItem.is_limit = data.optString("limit_state", "0");
                        goodItem.limit_price = data.optString("time_limit_price");
                        item.list.add(goodItem);
                    }
                }
                list.add(item);
            }
        }
        return list;
    }
}
