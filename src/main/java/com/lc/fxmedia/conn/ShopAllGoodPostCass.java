/*
 * Requests goods/index and builds a GoodListInfo. Its singlelist holds one GoodItem per product,
 * and its list groups the same products into GoodsItem rows of at most two. Each product gets its
 * tags, its attribute groups with values, and the discount read from the top level of the reply. A
 * non-zero code returns null, while code 0 without a result object returns an empty GoodListInfo.
 * The request fields match those of ShopAllGoodPost, plus business_circle_id, which defaults to
 * empty.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.entity.TagEntity;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("goods/index")
public class ShopAllGoodPostCass extends BaseAsyPostForm<GoodListInfo> {

	//传过来的唯一标识
	public String identification = BaseApplication.basePreferences.readUUID();
	//推荐
	public String recommend     = "1";
	//参数
	public String parameter     = "";
	//排序方式
	public String rank          = "";
	//商家id
	public String store_id      = "";
	//搜索关键词
	public String keyword       = "";
	//一级分类
	public String classify_id   = "";
	//小级分类
	public String goods_classify_id   = "";
	public int page    = 1;
	/**
	 * Handed to the GoodListInfo constructor, and stays false unless the caller sets it.
	 */
	public boolean isForm ;
	public String business_circle_id="";
	public ShopAllGoodPostCass(AsyCallBack<GoodListInfo> back) {
		super(back);
	}

	@Override
	protected GoodListInfo parser(JSONObject t) throws Exception {
		super.parser(t);
		GoodListInfo info = new GoodListInfo(isForm);
		// optInt gives 0 when code is absent, so such a reply is parsed like code 0.
		int code = t.optInt("code");
		if (code == 0) {
			JSONObject result = t.optJSONObject("result");
			if (result != null) {
				//规格折扣比率
				int discount = t.optInt("discount");
				info.total = result.optInt("total");
				info.current_page = result.optInt("current_page");
				info.per_page = result.optInt("per_page");
				info.last_page = result.optInt("last_page");
				JSONArray data = result.optJSONArray("data");
				// The row being filled; it survives across iterations until it is flushed.
				GoodsItem goodsItem = new GoodsItem();
				if (data != null && data.length() > 0) {
					for (int i = 0; i < data.length(); i++) {
						JSONObject json = data.optJSONObject(i);
						GoodItem item = new GoodItem();
						// Missing string fields read as empty strings, and a missing cart_number
						// reads as 0.
						item.id = json.optString("goods_id");
						item.member_id = json.optString("member_id");
						item.title = json.optString("goods_name");
						item.shop_price = json.optString("shop_price");
						item.sales_volume = json.optString("sales_volume");
						item.is_group = json.optString("is_group");
						item.is_bargain = json.optString("is_bargain");
						item.freight_status = json.optString("freight_status");
						item.shop = json.optString("shop");
						item.group_price = json.optString("group_price");
						item.cut_price = json.optString("cut_price");
						item.shopName = json.optString("store_name");
						item.thumb_img = json.optString("file");
						item.group_num = json.optString("group_num");
						item.cart_number = json.optInt("cart_number");
						item.cart_file = json.optString("cart_file");
						item.cart_id = json.optString("cart_id");
						// discount came from the top-level object rather than result, and is
						// copied unchanged into every GoodItem.
						item.discount = discount;
						item.store_id = json.optString("store_id");
						item.goods_number = json.optString("goods_number");
						item.is_vip = json.optString("is_vip");
						item.is_limit = json.optString("is_limit");
						item.limit_price = json.optString("time_limit_price");
						item.back_price = json.optString("back_price");
						JSONArray tags = json.optJSONArray("relevaTagList");
						// Tag arrays that are absent or empty leave tagList unchanged.
						if (tags != null && tags.length() > 0) {
							for (int j = 0; j < tags.length(); j++) {
								JSONObject tagsJson = tags.optJSONObject(j);
								TagEntity tagEntity = new TagEntity();
								tagEntity.name = tagsJson.optString("name");
								tagEntity.tag_bind_goods_id = tagsJson.optString("tag_bind_goods_id");
								tagEntity.goods_id = tagsJson.optString("goods_id");
								tagEntity.tag_id = tagsJson.optString("tag_id");
								tagEntity.content = tagsJson.optString("content");
								item.tagList.add(tagEntity);

							}
						}
						JSONArray attribute = json.optJSONArray("attribute_list");
						if (attribute != null && attribute.length() > 0) {
							for (int j = 0; j < attribute.length(); j++) {
								JSONObject tagsJson = attribute.optJSONObject(j);
								GoodAttributeEntity attributeEntity = new GoodAttributeEntity();
								attributeEntity.attr_name = tagsJson.optString("attr_name");
								attributeEntity.attr_id = tagsJson.optString("attr_id");

								JSONArray goods_attr = tagsJson.optJSONArray("goods_attr");
								// Only attribute groups with at least one goods_attr value reach
								// attrList.
								if (goods_attr != null && goods_attr.length() > 0) {
									for (int a = 0; a < goods_attr.length(); a++) {
										GoodAttributeEntity.Attribute entity = new GoodAttributeEntity.Attribute();
										JSONObject goods_attr_json = goods_attr.optJSONObject(a);
										entity.attr_value = goods_attr_json.optString("attr_value");
										entity.goods_attr_id = goods_attr_json.optString("goods_attr_id");
										entity.attr_id = goods_attr_json.optString("attr_id");
										attributeEntity.goods_attr.add(entity);
									}
									item.attrList.add(attributeEntity);
								}

							}
						}
						// 每两个商品合为一行
						if (goodsItem.list.size() == 2) {
							// Three products give rows [1,2] and [3]. The third product finds the
							// row full, flushes it into list, and starts a fresh row holding
							// itself.
							info.list.add(goodsItem);
							goodsItem = new GoodsItem();
							goodsItem.list.add(item);
						} else {
							goodsItem.list.add(item);
						}
						// The final product appends the current row if list does not already hold
						// it, so a last half-filled row is kept.
						if (i == data.length() - 1 && !info.list.contains(goodsItem)) {
							info.list.add(goodsItem);
						}
						// Every product also goes to singlelist, ungrouped and in reply order.
						info.singlelist.add(item);
					}
				}
			}
		} else {
			// A non-zero code drops the whole reply.
			return null;
		}
		return info;
	}
}
