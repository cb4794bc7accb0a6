/*
 * Fetches one page of ranked goods, optionally narrowed to a classify id, from
 * "home/goods_ranking" and builds a RankingGoodListInfo with paging figures and one GoodItem per
 * entry. The top-level code is read first, and any nonzero code makes the whole result null. Each
 * goods entry is mapped field by field. Its tags and then its attribute groups are nested into the
 * item before the item is appended in page order.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.RankingGoodListInfo;
import com.lc.fxmedia.entity.TagEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("home/goods_ranking")
public class GoodrankingPost extends BaseAsyPostForm<RankingGoodListInfo> {
    public GoodrankingPost(AsyCallBack<RankingGoodListInfo> back) {
        super(back);
    }

    public int page =1;
    public String goods_classify_id="";

    @Override
    protected RankingGoodListInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        RankingGoodListInfo rankingGoodListInfo = new RankingGoodListInfo();

        rankingGoodListInfo.message = o.optString("message");
        int code = o.optInt("code");
        // On a nonzero code callers receive null, not an object carrying the message, so message
        // is only readable after a successful reply.
        if (code != 0) {
            return null;
        }
        JSONObject result = o.optJSONObject("result");
        // A reply without result still returns the info, with message set, zero totals and an
        // empty page.
        if (result != null) {
            rankingGoodListInfo.total = result.optInt("total");
            rankingGoodListInfo.per_page = result.optInt("per_page");
            rankingGoodListInfo.current_page = result.optInt("current_page");

            JSONArray jsonArray = result.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject optJSONObject = jsonArray.optJSONObject(i);
                    //分页商品
                    GoodItem goodsItem = new GoodItem();
                    // Server keys are renamed here: goods_id feeds id, goods_name feeds title and,
                    // further down, file feeds thumb_img.
                    goodsItem.id = optJSONObject.optString("goods_id");
                    //商品名称
                    goodsItem.title = optJSONObject.optString("goods_name");
                    //商品价格
                    goodsItem.shop_price = optJSONObject.optString("shop_price");
                    goodsItem.sales_volume = optJSONObject.optString("sales_volume");
                    //freight_status 1包邮
                    goodsItem.freight_status = optJSONObject.optString("freight_status");
                    goodsItem.shop = optJSONObject.optString("shop");
                    //图片
                    goodsItem.thumb_img = optJSONObject.optString("file");
                    //is_vip 是否vip免费  1是
                    goodsItem.is_vip = optJSONObject.optString("is_vip");
                    //购物车图标
                    goodsItem.cart_file = optJSONObject.optString("cart_file");
                    //可购买数量
                    goodsItem.goods_number = optJSONObject.optString("goods_number");
                    goodsItem.store_id = optJSONObject.optString("store_id");
                    //拿折扣
                    goodsItem.discount = o.optInt("discount");
                    //(限时购状态 :0关闭 1开启)
                    goodsItem.is_limit = optJSONObject.optString("limit_state");
                    //时间限购价格
                    goodsItem.limit_price = optJSONObject.optString("time_limit_price");
                    //(是否是团购商品:0不是 1是)
                    goodsItem.is_group = optJSONObject.optString("is_group");
                    //is_bargain 是否是砍价商品,1是,0否
                    goodsItem.is_bargain = optJSONObject.optString("is_bargain");

                    goodsItem.group_price = optJSONObject.optString("group_price");

                    goodsItem.cut_price = optJSONObject.optString("cut_price");
                    goodsItem.group_num = optJSONObject.optString("group_num");


                    // Tags are appended in server order. A missing or empty relevaTagList adds
                    // nothing to goodsItem.tagList.
                    JSONArray relevaTagList = optJSONObject.optJSONArray("relevaTagList");

                    if (relevaTagList != null && relevaTagList.length() > 0) {
                        for (int j = 0; j < relevaTagList.length(); j++) {
                            JSONObject relevaTagListObject = relevaTagList.optJSONObject(j);
                            TagEntity tagEntity = new TagEntity();
                            tagEntity.name = relevaTagListObject.optString("name");
                            tagEntity.tag_bind_goods_id = relevaTagListObject.optString("tag_bind_goods_id");
                            tagEntity.goods_id = relevaTagListObject.optString("goods_id");
                            tagEntity.tag_id = relevaTagListObject.optString("tag_id");
                            tagEntity.content = relevaTagListObject.optString("content");
                            goodsItem.tagList.add(tagEntity);
                        }
                    }
                    //判断数组长度
                    JSONArray jsonArrayAttribute_list = optJSONObject.optJSONArray("attribute_list");

                    // Each attribute group gets a name and id, then collects its goods_attr values
                    // as Attribute objects.
                    if (jsonArrayAttribute_list != null && jsonArrayAttribute_list.length() > 0) {

                        for (int j = 0; j < jsonArrayAttribute_list.length(); j++) {
                            JSONObject optJSONObjectAttribute_list = jsonArrayAttribute_list.optJSONObject(j);
                            GoodAttributeEntity goodAttributeEntity = new GoodAttributeEntity();
                            goodAttributeEntity.attr_name = optJSONObjectAttribute_list.optString("attr_name");
                            goodAttributeEntity.attr_id = optJSONObjectAttribute_list.optString("attr_id");
                            JSONArray goods_attrArray = optJSONObjectAttribute_list.optJSONArray("goods_attr");
                            // A group goes into attrList only when its goods_attr array is
                            // non-empty. For example, if a goods entry has two groups and one of
                            // them has no values, attrList ends up with size 1.
                            if (goods_attrArray != null && goods_attrArray.length() > 0) {
                                for (int k = 0; k < goods_attrArray.length(); k++) {
                                    GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                    //goods_attr
                                    JSONObject optJSONObjectgoods_attrArray = goods_attrArray.optJSONObject(k);
                                    attribute.attr_value = optJSONObjectgoods_attrArray.optString("attr_value");
                                    attribute.goods_attr_id = optJSONObjectgoods_attrArray.optString("goods_attr_id");
                                    attribute.attr_id = optJSONObjectgoods_attrArray.optString("attr_id");
                                    goodAttributeEntity.goods_attr.add(attribute);
                                }
                                goodsItem.attrList.add(goodAttributeEntity);
                            }
                        }
                    }
                    rankingGoodListInfo.list.add(goodsItem);
                }
            }
        }
        return rankingGoodListInfo;
    }
}
