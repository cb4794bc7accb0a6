/*
 * Reads basic details for a goods id from "v2.0/goods/goods_info" and copies the result object's
 * id, name, price and image file into an Info.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("v2.0/goods/goods_info")
public class GoodsInfoPost extends BaseAsyPostForm<GoodsInfoPost.Info> {
    public GoodsInfoPost(AsyCallBack<Info> back) {
        super(back);
    }

    public String goods_id;

    public int page;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        JSONObject result = o.optJSONObject("result");
        // goods_id is read with optInt, so it is 0 when absent or non-numeric, even though the
        // request field is a String.
        info.goods_id = result.optInt("goods_id");
        info.goods_name = result.optString("goods_name");
        info.shop_price = result.optString("shop_price");
        info.file = result.optString("file");
        return info;
    }

    /**
     * Info is a non-static inner class, so each instance is tied to a GoodsInfoPost instance.
     */
    public class Info {
        public int goods_id;
        public String goods_name;
        public String shop_price;
        public String file;
    }

}
