/*
 * Requests stock data for a goods id and address id from "goods/stock" and turns the reply into an
 * Info holding status, a sync flag, the resolved address and one StockItem per list entry. The
 * parser runs the base parser first, then reads the top-level code and message before touching
 * result. A nonzero code or a missing result gives an Info with only code and message set, so
 * callers should check code before reading the list.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取库存信息
 */
@HttpInlet("goods/stock")
public class GoodStockPost extends BaseAsyPostForm<GoodStockPost.Info> {


    public GoodStockPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * 商品id
     */
    public String goods_id;

    /**
     * 地址id
     */
    public String address_id = "";

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.code = o.optInt("code");
        info.message = o.optString("message");
        JSONObject result = o.optJSONObject("result");
        // Returns early instead of returning null, so callers always get an Info; on error the
        // list stays empty and is_sync stays 0.
        if (info.code != 0 || result == null) {
            return info;
        }
        info.is_sync = result.optInt("is_sync");

        JSONObject address = result.optJSONObject("address");
        if (address != null) {
            info.member_address_id = address.optString("member_address_id");
            info.address_text = address.optString("text");
        }

        JSONArray list = result.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject temp = list.optJSONObject(i);
                // Entries that are not JSON objects are skipped rather than failing, so list can
                // be shorter than the server array.
                if (temp == null) {
                    continue;
                }
                StockItem item = new StockItem();
                item.attr_goods_sn = temp.optString("attr_goods_sn");
                item.products_id = temp.optString("products_id");
                item.stock_text = temp.optString("stock_text");
                item.stock_num = temp.optInt("stock_num");
                item.stock = temp.optInt("stock");
                info.list.add(item);
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;

        public int is_sync;

        /**
         * 地址id
         */
        public String member_address_id;


        public String address_text;

        /**
         * Created up front so callers can iterate it even when result held no list.
         */
        public List<StockItem> list = new ArrayList<>();
    }

    public static class StockItem {

        /**
         * 属性组合名字
         */
        public String attr_goods_sn;

        /**
         * 商品属性id
         */
        public String products_id;

        /**
         * 可售库存数量
         */
        public int stock_num;

        /**
         * 可售库存详情描述
         */
        public String stock_text;

        public int stock;
    }
}
