/*
 * Loads one page of after-sale orders from order/orderAfterSaleList and parses it by hand into an
 * Info that holds paging numbers and a list of adapter items. The parser returns null unless code
 * is 0. Otherwise it walks result.data, builds store, goods and bottom item objects for each entry
 * from the entry and its nested objects, and adds the bottom item to the list.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.AfterBottomItem;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.recycler.item.MyOrderShopItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("order/orderAfterSaleList")
public class AfterSalesPost extends BaseAsyPost<AfterSalesPost.Info> {

    public int page = 1;

    public AfterSalesPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info baseParse = new Info();
        baseParse.message = t.optString("message");
        baseParse.code = t.optInt("code");

        // Any nonzero code yields null, so the callback cannot read message or code from such a
        // reply.
        if (baseParse.code == 0) {
            JSONObject result = t.optJSONObject("result");
            // A missing result still returns the Info, with zero paging values and an empty list.
            if (result != null) {
                baseParse.total = result.optInt("total");
                baseParse.per_page = result.optInt("per_page");
                baseParse.current_page = result.optInt("current_page");
                JSONArray dataArray = result.optJSONArray("data");
                // An absent or empty data array leaves the list empty.
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject = dataArray.optJSONObject(i);
                        // The store object is optional; when it is absent, the shop item keeps its
                        // default fields.
                        JSONObject storeObject = dataObject.optJSONObject("order_goods_refund_store");
                        MyOrderShopItem myOrderShopItem = new MyOrderShopItem();
                        if (storeObject != null) {
                            myOrderShopItem.goods_style = storeObject.optString("goods_style");
                            myOrderShopItem.logo = storeObject.optString("logo");
                            myOrderShopItem.store_id = storeObject.optString("store_id");
                            myOrderShopItem.store_name = storeObject.optString("store_name");
                        }
                        MyOrderGoodItem myOrderGoodItem = new MyOrderGoodItem();
                        myOrderGoodItem.file = dataObject.optString("file");
                        myOrderGoodItem.goods_name = dataObject.optString("goods_name");
                        myOrderGoodItem.attr = dataObject.optString("attr");
                        myOrderGoodItem.single_price = dataObject.optString("single_price");
                        myOrderGoodItem.quantity = dataObject.optString("quantity");
                        AfterBottomItem afterBottomItem = new AfterBottomItem();
                        afterBottomItem.state = dataObject.optString("status");
                        // These three reads expect order_goods_refund_list to be present in every
                        // entry.
                        myOrderGoodItem.order_goods_id = dataObject.optJSONObject("order_goods_refund_list").optString("order_goods_id");
                        afterBottomItem.order_goods_refund_id = dataObject.optJSONObject("order_goods_refund_list").optString("order_goods_refund_id");
                        afterBottomItem.order_goods_id = dataObject.optJSONObject("order_goods_refund_list").optString("order_goods_id");
                        // Only the bottom item, which carries the status and the refund and goods
                        // ids, is placed in the list.
                        baseParse.list.add(afterBottomItem);
                    }
                }
            }
            return baseParse;

        }
        return null;
    }

    /**
     * Inner non-static holder for the parsed page; list holds the items handed to a recycler
     * adapter.
     */
    public class Info {
        public String message;
        public int code;
        public int total;
        public int per_page;
        public int current_page;

        public List<Item> list = new ArrayList<>();
    }
}
