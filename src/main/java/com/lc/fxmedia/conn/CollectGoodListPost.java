/*
 * Parses the paged list of favourite goods. Paging numbers come from "result", then each
 * "result.data" element becomes a CollectGoodItem with its prices, flags, images and attribute
 * groups, each group holding its values. The message is copied to info.message and TOAST; any code
 * other than 0 returns null, and success without "result" gives an empty Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.recycler.item.CollectGoodItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收藏商品列表
 */
@HttpInlet("goods/collect_goods_list")
public class CollectGoodListPost extends BaseAsyPostForm<CollectGoodListPost.Info> {

    /**
     * Defaults to the first page.
     */
    public int page = 1;

    public CollectGoodListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jSONObject) throws Exception {
        super.parser(jSONObject);
        Info info = new Info();
        // The chained assignment gives the inherited TOAST field the same message as info,
        // whatever the code turns out to be.
        TOAST = info.message = jSONObject.optString("message");
        info.code = jSONObject.optInt("code");
        if (info.code == 0) {

            final JSONObject resultJSON = jSONObject.optJSONObject("result");
            if (resultJSON != null) {

                info.total = resultJSON.optInt("total");
                info.per_page = resultJSON.optInt("per_page");
                info.current_page = resultJSON.optInt("current_page");
                JSONArray jsonArray = resultJSON.optJSONArray("data");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObject = jsonArray.optJSONObject(i);
                        CollectGoodItem collectGoodItem = new CollectGoodItem(null);
                        collectGoodItem.is_invalid = itemObject.optString("is_invalid");
                        collectGoodItem.collect_goods_id = itemObject.optString("collect_goods_id");
                        collectGoodItem.goods_id = itemObject.optString("goods_id");
                        collectGoodItem.goods_name = itemObject.optString("goods_name");
                        collectGoodItem.store_id = itemObject.optString("store_id");
                        collectGoodItem.shop_price = itemObject.optString("shop_price");
                        // price is the one numeric field parsed here: "12.50" gives 12.5f, but a
                        // missing key gives "" from optString, and Float.valueOf throws a
                        // NumberFormatException that leaves parser, since no catch surrounds it.
                        collectGoodItem.price = Float.valueOf(itemObject.optString("price"));
                        // The response key "is_limit" is stored under limit_state.
                        collectGoodItem.limit_state = itemObject.optString("is_limit");
                        collectGoodItem.is_group = itemObject.optString("is_group");
                        collectGoodItem.is_bargain = itemObject.optString("is_bargain");
                        collectGoodItem.time_limit_price = itemObject.optString("time_limit_price");
                        collectGoodItem.group_price = itemObject.optString("group_price");
                        collectGoodItem.cut_price = itemObject.optString("cut_price");
                        collectGoodItem.goods_number = itemObject.optString("goods_number");
                        collectGoodItem.file = itemObject.optString("file");
                        collectGoodItem.is_putaway = itemObject.optString("is_putaway");
                        collectGoodItem.is_vip = itemObject.optString("is_vip");
                        collectGoodItem.cart_file = itemObject.optString("cart_file");
                        collectGoodItem.group_num = itemObject.optString("group_num");
                        // discount is read from the top-level response object, not from the item,
                        // so every item gets the same value, and 0 when the key is absent.
                        collectGoodItem.discount = jSONObject.optInt("discount");

                        JSONArray attributeArray = itemObject.optJSONArray("attribute_list");
                        // Each "attribute_list" entry becomes a GoodAttributeEntity, and the
                        // entries of its "goods_attr" become Attribute children carrying value, id
                        // and parent attr_id.
                        if (attributeArray != null && attributeArray.length() > 0) {
                            for (int m = 0; m < attributeArray.length(); m++) {
                                JSONObject itemJSON = attributeArray.optJSONObject(m);
                                GoodAttributeEntity attributeEntity = new GoodAttributeEntity();
                                attributeEntity.attr_name = itemJSON.optString("attr_name");
                                attributeEntity.attr_id = itemJSON.optString("attr_id");
                                JSONArray goodAttrArray = itemJSON.optJSONArray("goods_attr");
                                if (goodAttrArray != null && goodAttrArray.length() > 0) {
                                    for (int n = 0; n < goodAttrArray.length(); n++) {
                                        GoodAttributeEntity.Attribute item = new GoodAttributeEntity.Attribute();
                                        final JSONObject goodAttrJSON = goodAttrArray.optJSONObject(n);
                                        item.attr_value = goodAttrJSON.optString("attr_value");
                                        item.goods_attr_id = goodAttrJSON.optString("goods_attr_id");
                                        item.attr_id = goodAttrJSON.optString("attr_id");
                                        attributeEntity.goods_attr.add(item);
                                    }
                                    // An attribute group is added to attrList only when it has at
                                    // least one "goods_attr" value, so groups without values are
                                    // dropped.
                                    collectGoodItem.attrList.add(attributeEntity);
                                }

                            }
                        }
                        info.list.add(collectGoodItem);
                    }
                }

            }

        } else {
            return null;
        }

        return info;
    }

    public class Info {
        public int code;
        public int total;
        public int current_page;
        public int per_page;
        public String message;
        public List<Item> list = new ArrayList<>();

    }
}
