/*
 * Fetches a paged goods list from distribution_goods/goods_list and builds a GoodListInfo by hand
 * from the JSON reply. parser reads the status fields, then walks result.data and turns each entry
 * into a GoodItem with its tag and attribute lists. Each GoodItem goes into singlelist one by one,
 * and it also goes into GoodsItem rows of at most two, which are collected in list. A non-zero
 * code yields null, while code 0 without a result object yields an empty GoodListInfo.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.entity.TagEntity;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("distribution_goods/goods_list")
public class OrderSuccessListPost extends BaseAsyPostForm<GoodListInfo> {

    public String is_distribution;
    public String is_distributor;
    public int page;

    public OrderSuccessListPost(AsyCallBack<GoodListInfo> callBack) {
        super(callBack);
        is_distribution = "1";
        is_distributor = "1";
        // Both distribution flags default to "1", and paging starts at the first page.
        page = 1;
    }

    @Override
    protected GoodListInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        GoodListInfo objects = new GoodListInfo(false);
        objects.discount = o.optInt("discount");
        // The message is stored on the result and in TOAST before the code is checked, so it is
        // kept whatever code the server returns.
        TOAST = objects.message = o.optString("message");
        objects.code = o.optInt("code");
        if (objects.code == 0) {
            JSONObject result = o.optJSONObject("result");
            if (result != null) {
                objects.discount = o.optInt("discount");
                objects.total = result.optInt("total");
                objects.per_page = result.optInt("per_page");
                objects.current_page = result.optInt("current_page");
                // Missing keys read as 0 or as empty strings through optInt and optString, so
                // absent paging fields do not cause a failure.
                JSONArray array = result.optJSONArray("data");

                // item is the row being filled. It holds up to two GoodItems before it is pushed
                // into objects.list.
                GoodsItem item = new GoodsItem();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        GoodItem item1 = new GoodItem();
                        // come is set to 1 for every item built by this request.
                        item1.come = 1;
                        item1.id = jsonObject.optString("goods_id");
                        item1.member_id = jsonObject.optString("member_id");
                        item1.title = jsonObject.optString("goods_name");
                        item1.shop_price = jsonObject.optString("shop_price");
                        item1.sales_volume = jsonObject.optString("sales_volume");
                        item1.is_group = jsonObject.optString("is_group");
                        item1.is_bargain = jsonObject.optString("is_bargain");
                        item1.is_vip = jsonObject.optString("is_vip");
                        item1.cart_file = jsonObject.optString("cart_file");
                        item1.store_id = jsonObject.optString("store_id");
                        item1.goods_number = jsonObject.optString("goods_number");
                        // The top-level discount is copied into every item instead of being read
                        // from each entry.
                        item1.discount = objects.discount;
                        item1.freight_status = jsonObject.optString("freight_status");

                        item1.shop = jsonObject.optString("shop");
                        item1.group_price = jsonObject.optString("group_price");
                        item1.cut_price = jsonObject.optString("cut_price");
                        item1.shopName = jsonObject.optString("store_name");
                        item1.thumb_img = jsonObject.optString("file");
                        item1.group_num = jsonObject.optString("group_num");
                        item1.is_limit = jsonObject.optString("limit_state");
                        item1.is_distributor = jsonObject.optString("is_distributor");
                        item1.is_distribution = jsonObject.optString("is_distribution");
                        item1.limit_price = jsonObject.optString("time_limit_price");
                        // Tags are optional. A missing or empty relevaTagList leaves tagList as it
                        // was created.
                        JSONArray jsonArray = jsonObject.optJSONArray("relevaTagList");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject optJSONObject = jsonArray.optJSONObject(j);
                                TagEntity ta = new TagEntity();
                                ta.name = optJSONObject.optString("name");
                                ta.tag_bind_goods_id = optJSONObject.optString("tag_bind_goods_id");
                                ta.goods_id = optJSONObject.optString("goods_id");
                                ta.tag_id = optJSONObject.optString("tag_id");
                                ta.content = optJSONObject.optString("content");
                                item1.tagList.add(ta);
                            }
                        }

                        JSONArray jsonArray1 = jsonObject.optJSONArray("attribute_list");
                        if (jsonArray1 != null && jsonArray1.length() > 0) {
                            for (int m = 0; m < jsonArray1.length(); m++) {
                                JSONObject opt = jsonArray1.optJSONObject(m);
                                GoodAttributeEntity goodAttributeEntity = new GoodAttributeEntity();
                                goodAttributeEntity.attr_name = opt.optString("attr_name");
                                goodAttributeEntity.attr_id = opt.optString("attr_id");
                                JSONArray jsonArray2 = opt.optJSONArray("goods_attr");
                                if (jsonArray2 != null && jsonArray2.length() > 0) {
                                    for (int n = 0; n < jsonArray2.length(); n++) {
                                        GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                        JSONObject optJSONObject1 = jsonArray2.optJSONObject(n);
                                        attribute.attr_value = optJSONObject1.optString("attr_value");
                                        attribute.goods_attr_id = optJSONObject1.optString("goods_attr_id");
                                        attribute.attr_id = optJSONObject1.optString("attr_id");
                                        goodAttributeEntity.goods_attr.add(attribute);
                                    }
                                    // An attribute group is kept only when its goods_attr list
                                    // holds at least one value. Groups with no values are dropped.
                                    item1.attrList.add(goodAttributeEntity);
                                }
                            }
                        }


                        // Pairing rule: when the current row already holds two goods, that row is
                        // stored and a fresh row starts with this good. With five entries this
                        // gives the rows [1,2], [3,4] and [5].
                        if (item.list.size() == 2) {
                            objects.list.add(item);
                            item = new GoodsItem();
                            item.list.add(item1);
                        } else {
                            item.list.add(item1);
                        }
                        // At the final entry the last row is added once, unless it was already
                        // stored. With four entries the row [3,4] is added here, and with five
                        // entries the row [5] is added here.
                        if (i == array.length() - 1 && !objects.list.contains(item)) {
                            objects.list.add(item);
                        }
                        // singlelist keeps every good in order, unpaired, beside the two-per-row
                        // list.
                        objects.singlelist.add(item1);
                    }
                }
            }
            return objects;
        }
        return null;
    }
}
