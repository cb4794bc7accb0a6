/*
 * Parses a paged group-buy goods list into GoodsInfo: paging numbers come from "result" and goods
 * from "result.data", packed into GoodsItem rows of at most two. Any code other than 0 returns
 * null; success without "result" gives an empty GoodsInfo.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodsInfo;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("group/index")
public class CollageGoodListGet extends BaseAsyPostForm<GoodsInfo> {
    public String is_best = "";
    public String group_classify_id = "";
    /**
     * Defaults to the first page.
     */
    public int page = 1;

    public CollageGoodListGet(AsyCallBack<GoodsInfo> back) {
        super(back);
    }

    @Override
    protected GoodsInfo parser(JSONObject jSONObject) throws Exception {
        super.parser(jSONObject);
        GoodsInfo resultInfo = new GoodsInfo();
        if (jSONObject.optInt("code") == 0) {

            final JSONObject resultJSON = jSONObject.optJSONObject("result");
            if (resultJSON != null) {
                resultInfo.total = resultJSON.optInt("total");
                resultInfo.per_page = resultJSON.optInt("per_page");
                resultInfo.current_page = resultJSON.optInt("current_page");
                JSONArray jsonArray = resultJSON.optJSONArray("data");
                // A missing or empty "data" array leaves list empty while the paging numbers are
                // still set.
                if (jsonArray != null && jsonArray.length() > 0) {
                    GoodsItem goodsItem = new GoodsItem();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject goodsObject = jsonArray.optJSONObject(i);
                        GoodItem goodItem = new GoodItem();
                        goodItem.id = goodsObject.optString("goods_id");
                        goodItem.group_num = goodsObject.optString("group_num");
                        goodItem.title = goodsObject.optString("goods_name");
                        goodItem.shop_price = goodsObject.optString("shop_price");
                        // The response's "group_price" is stored in cut_price here, whereas
                        // CollageDetailsGet keeps it in group_price.
                        goodItem.cut_price = goodsObject.optString("group_price");
                        goodItem.thumb_img = goodsObject.optString("file");
                        // When the current row already holds two goods it is stored and a fresh
                        // row starts with this one, e.g. 3 goods give rows [1,2] and [3].
                        if (goodsItem.list.size() == 2) {
                            resultInfo.list.add(goodsItem);
                            goodsItem = new GoodsItem();
                            goodsItem.list.add(goodItem);
                        } else {
                            goodsItem.list.add(goodItem);
                        }

                        // On the last element the open row, holding one or two goods, is added to
                        // the list.
                        if (i == jsonArray.length() - 1) {
                            if (!resultInfo.list.contains(goodsItem)) {
                                resultInfo.list.add(goodsItem);
                            }
                        }
                    }
                }
            }

        } else {
            return null;
        }

        return resultInfo;
    }

}
