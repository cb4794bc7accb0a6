/*
 * Fetches a page of a store's new products from store/new_product_list and flattens the
 * date-grouped reply into one list. In that list, each ShopDateItem header is followed by its
 * GoodItem rows. The parser returns null unless code is 0 and fills the paging totals from result.
 * It then adds a header for every date entry and walks that date's goods, copying fields and
 * building attribute groups from attribute_list. Each goods add passes a flag telling whether the
 * item closes its date group.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.ShopNewGoodInfo;
import com.lc.fxmedia.recycler.item.ShopDateItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/new_product_list")
public class AllProductPost extends BaseAsyPostForm<ShopNewGoodInfo> {

    public AllProductPost(AsyCallBack<ShopNewGoodInfo> back) {
        super(back);
    }

    /**
     * store_id is empty unless the caller sets it, and page starts at 1.
     */
    public String store_id = "";
    public int page = 1;

    @Override
    protected ShopNewGoodInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        ShopNewGoodInfo baseParse = new ShopNewGoodInfo();
        // Only code 0 produces a result; any other value returns null.
        int code = t.optInt("code");
        if (code == 0) {
            JSONObject resultObject = t.optJSONObject("result");
            // Without a result object, the method still returns an empty info with zero paging
            // values.
            if (resultObject != null) {
                baseParse.total = resultObject.optInt("total");
                baseParse.current_page = resultObject.optInt("current_page");
                baseParse.per_page = resultObject.optInt("per_page");
                JSONArray array = resultObject.optJSONArray("data");

                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject dateobject = array.optJSONObject(i);
                        // The header is added before its goods, so the flat list reads a date and
                        // then that date's items.
                        ShopDateItem dateInfo = new ShopDateItem();
                        dateInfo.time = dateobject.optString("date");
                        baseParse.list.add(dateInfo);
                        JSONArray goodsarray = dateobject.optJSONArray("list");

                        // A date with no list array contributes only its header.
                        if (goodsarray != null) {
                            // For a date with three goods, j runs from 0 to 2 and only j == 2 gets
                            // the closing flag.
                            for (int j = 0; j < goodsarray.length(); j++) {
                                // Each goods entry becomes one GoodItem; keys that are missing
                                // come back as empty strings from optString.
                                JSONObject goodsInfo = goodsarray.optJSONObject(j);

                                GoodItem goodItem = new GoodItem();
                                goodItem.id = goodsInfo.optString("goods_id");
                                goodItem.member_id = goodsInfo.optString("member_id");
                                goodItem.title = goodsInfo.optString("goods_name");
                                goodItem.shop_price = goodsInfo.optString("shop_price");
                                goodItem.sales_volume = goodsInfo.optString("sales_volume");
                                goodItem.is_group = goodsInfo.optString("is_group");
                                goodItem.is_bargain = goodsInfo.optString("is_bargain");
                                goodItem.freight_status = goodsInfo.optString("freight_status");
                                goodItem.shop = goodsInfo.optString("shop");
                                goodItem.group_price = goodsInfo.optString("group_price");
                                goodItem.cut_price = goodsInfo.optString("cut_price");
                                goodItem.shopName = goodsInfo.optString("store_name");
                                // The file field becomes the thumbnail, just as goods_id becomes
                                // id, goods_name becomes title and store_name becomes shopName.
                                goodItem.thumb_img = goodsInfo.optString("file");
                                goodItem.group_num = goodsInfo.optString("group_num");

                                goodItem.cart_file = goodsInfo.optString("cart_file");
                                // discount is read from the top-level reply, not from the goods
                                // entry, so every item in the page gets the same value.
                                goodItem.discount = t.optInt("discount");

                                goodItem.store_id = goodsInfo.optString("store_id");
                                goodItem.goods_number = goodsInfo.optString("goods_number");
                                goodItem.is_vip = goodsInfo.optString("is_vip");
                                goodItem.is_limit = goodsInfo.optString("is_limit");
                                // time_limit_price is stored under limit_price.
                                goodItem.limit_price = goodsInfo.optString("time_limit_price");
                                goodItem.back_price = goodsInfo.optString("back_price");
                                JSONArray attributeArray = goodsInfo.optJSONArray("attribute_list");
                                if (attributeArray != null && attributeArray.length() > 0) {
                                    // For example, an attribute with two goods_attr entries yields
                                    // one group holding two Attribute objects.
                                    for (int a = 0; a < attributeArray.length(); a++) {
                                        JSONObject attributeOjbect = attributeArray.optJSONObject(a);
                                        GoodAttributeEntity goodAttributeEntity = new GoodAttributeEntity();
                                        goodAttributeEntity.attr_name = attributeOjbect.optString("attr_name");
                                        goodAttributeEntity.attr_id = attributeOjbect.optString("attr_id");
                                        JSONArray attrArray = attributeOjbect.optJSONArray("goods_attr");
                                        // A group is added to attrList only when its goods_attr
                                        // array is non-empty; groups without values are dropped.
                                        if (attrArray != null && attrArray.length() > 0) {
                                            for (int b = 0; b < attrArray.length(); b++) {
                                                GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                                JSONObject attrobject = attrArray.optJSONObject(b);
                                                attribute.attr_value = attrobject.optString("attr_value");
                                                attribute.goods_attr_id = attrobject.optString("goods_attr_id");
                                                attribute.attr_id = attrobject.optString("attr_id");
                                                goodAttributeEntity.goods_attr.add(attribute);
                                            }
                                            goodItem.attrList.add(goodAttributeEntity);
                                        }

                                    }
                                }
                                // the second argument marks the last goods item of a date group
                                baseParse.list.add(goodItem, j == goodsarray.length() - 1);
                            }

                        }
                    }

                }

            }

            // Returned whenever code was 0, even if result or data was missing.
            return baseParse;
        }
        return null;
    }
}
