/*
 * Declares a POST to goods/attr_find for the price, image and stock of one goods attribute
 * combination. The parser copies the result fields into Info and normalises the stock status into
 * a single reason string. It marks a successful reply without a result as code -2.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/attr_find")
public class GetPriceAndImagePost extends BaseAsyPostForm<GetPriceAndImagePost.Info> {

    public GetPriceAndImagePost(AsyCallBack<Info> callback) {
        super(callback);
    }

    public String goods_id;
    public String goods_attr;
    /**
     * The address id defaults to an empty string, not null.
     */
    public String address_id = "";
    public String type;

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        // TOAST takes the server message for every reply, success or not.
        TOAST = info.message;
        info.code = t.optInt("code");
        JSONObject object = t.optJSONObject("result");
        // Recorded before the code is adjusted, so callers can see whether a result object arrived
        // at all.
        info.resultExists = object != null;
        // A code of 0 with no result becomes -2, which separates an empty success from a filled
        // one. Only code 0 then passes the next check.
        if (info.code == 0 && object == null) {
            info.code = -2;
        }
        if (info.code == 0 && object != null) {
            // The shop price arrives as text and is turned into a float with Float.valueOf.
            info.shopPrice = Float.valueOf(object.optString("attr_shop_price"));
            info.groupPrice = object.optString("attr_group_price");
            info.cutPrice = object.optString("attr_cut_price");
            info.limitPrice = object.optString("attr_time_limit_price");
            info.goodsNumber = object.optInt("attr_goods_number");
            info.attrFile = object.optString("attr_file");
            info.image = object.optString("attr_file_img");
            info.products_id = object.optString("products_id");
            info.is_vip = object.optString("is_vip");
            // -1 marks an absent stock_known or in_stock, while a missing stock_num falls back to
            // attr_goods_number.
            info.stockKnown = object.has("stock_known") ? object.optInt("stock_known") : -1;
            info.inStock = object.has("in_stock") ? object.optInt("in_stock") : -1;
            info.stockNum = object.has("stock_num") ? object.optInt("stock_num") : info.goodsNumber;
            info.stockMessage = object.optString("stock_message");
            info.stockReason = object.optString("stock_reason");
            // An empty stock_reason falls back to the generic reason key.
            if (info.stockReason.length() == 0) info.stockReason = object.optString("reason");
            // The first true flag in this order replaces any text reason. For example,
            // login_required and address_required both true give "login_required".
            if (isTrue(object, "login_required")) info.stockReason = "login_required";
            else if (isTrue(object, "address_required")) info.stockReason = "address_required";
            else if (isTrue(object, "address_unresolved")) info.stockReason = "address_unresolved";
            else if (isTrue(object, "upstream_failed")) info.stockReason = "upstream_failed";
            else if (isTrue(object, "sku_mapping_missing")) info.stockReason = "sku_mapping_missing";
            // discount is read from the top-level reply, not from result.
            info.discount = t.optInt("discount");
        }
        return info;
    }

    /**
     * Accepts Boolean true, the number 1 or "1", and "true" in any case. A missing key gives null,
     * whose text "null" matches nothing, so it counts as false.
     */
    private boolean isTrue(JSONObject object, String key) {
        Object value = object.opt(key);
        return Boolean.TRUE.equals(value) || "1".equals(String.valueOf(value)) || "true".equalsIgnoreCase(String.valueOf(value));
    }
    public class Info {
        public String message;
        public int code;
        public boolean resultExists;
        public float shopPrice;
        public String groupPrice;
        public String cutPrice;
        public String limitPrice;
        public int goodsNumber;
        public String image;
        public String attrFile;
        public String products_id;
        public String is_vip;
        public int discount;
        /**
         * These default to -1 so that an unset stock state is not mistaken for 0.
         */
        public int stockKnown = -1;
        public int inStock = -1;
        public int stockNum;
        public String stockMessage;
        public String stockReason;
    }
}
