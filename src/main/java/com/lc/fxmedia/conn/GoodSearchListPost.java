/*
 * Parses a goods/index reply into a GoodListInfo that holds the same products twice: one by one in
 * singlelist, and grouped into GoodsItem rows of at most two in list. Each product is mapped field
 * by field into a GoodItem, together with its tags and attribute groups, and gets the discount
 * from the top level of the reply. A non-zero code returns null, while code 0 without a result
 * object returns an info with empty lists.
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

/**
 * 商品列表搜索
 *
 */
@HttpInlet("goods/index")
public class GoodSearchListPost extends BaseAsyPostForm<GoodListInfo>{

	public GoodSearchListPost(AsyCallBack<GoodListInfo> back) {
		super(back);
	}

	/**
	 * Passed to the GoodListInfo constructor when the reply is parsed.
	 */
	public boolean isForm;

	public String parameter = "";

	public String rank = "";

	public String shop = "";

	public String freight_status = "";

	public String is_freight = "";

	public String keyword = "";
	// 品牌id
	public String brand_id = "";
	public String goods_classify_id = "";
	public String goods_number = "";

	public String minimum_price = "";
	public String top_price = "";
	public String is_distributor="0";
	public String is_distribution="0";

	public int page = 1;

	@Override
	protected GoodListInfo parser(JSONObject t) throws Exception {
		super.parser(t);
		GoodListInfo info = new GoodListInfo(this.isForm);
		info.discount = t.optInt("discount");
		// The message is stored both on info and in the inherited TOAST field, whatever the code.
		TOAST = info.message = t.optString("message");
		info.code = t.optInt("code");
		if (info.code == 0) {
			JSONObject result = t.optJSONObject("result");
			if (result != null) {
				info.discount = t.optInt("discount");
				info.total = result.optInt("total");
				info.per_page = result.optInt("per_page");
				info.current_page = result.optInt("current_page");
				JSONArray datas = result.optJSONArray("data");
				GoodsItem item = new GoodsItem();
				if (datas != null) {
					for (int i = 0; i < datas.length(); i++) {
						JSONObject data = datas.optJSONObject(i);
						GoodItem goodItem = new GoodItem();
						// come is set to 1 on every item this parser produces.
						goodItem.come = 1;
						goodItem.id = data.optString("goods_id");
						goodItem.member_id = data.optString("member_id");
						goodItem.title = data.optString("goods_name");
						goodItem.shop_price = data.optString("shop_price");
						goodItem.sales_volume = data.optString("sales_volume");
						goodItem.is_group = data.optString("is_group");
						goodItem.is_bargain = data.optString("is_bargain");
						goodItem.is_vip = data.optString("is_vip");
						goodItem.cart_file = data.optString("cart_file");
						goodItem.store_id = data.optString("store_id");
						goodItem.goods_number = data.optString("goods_number");
						// Every item carries the same discount from the top level of the reply.
						goodItem.discount = info.discount;
						goodItem.freight_status = data.optString("freight_status");
						goodItem.shop = data.optString("shop");
						goodItem.group_price = data.optString("group_price");
						goodItem.cut_price = data.optString("cut_price");
						goodItem.shopName = data.optString("store_name");
						goodItem.thumb_img = data.optString("file");
						goodItem.group_num = data.optString("group_num");
						// is_limit is filled from the limit_state key in this reply.
						goodItem.is_limit = data.optString("limit_state");
						goodItem.is_distributor = data.optString("is_distributor");
						goodItem.is_distribution = data.optString("is_distribution");
						goodItem.limit_price = data.optString("time_limit_price");
						//商品标签 列表
						JSONArray relevaTagList = data.optJSONArray("relevaTagList");
						// Tags and attribute groups are added only when present. An attribute
						// group without goods_attr values is skipped.
						if (relevaTagList != null && relevaTagList.length() > 0) {
							for (int j = 0; j < relevaTagList.length(); j++) {
								JSONObject tag = relevaTagList.optJSONObject(j);
								TagEntity entity = new TagEntity();
								entity.name = tag.optString("name");
								entity.tag_bind_goods_id = tag.optString("tag_bind_goods_id");
								entity.goods_id = tag.optString("goods_id");
								entity.tag_id = tag.optString("tag_id");
								entity.content = tag.optString("content");
								goodItem.tagList.add(entity);
							}
						}
						//商品属性列表
						JSONArray attributeList = data.optJSONArray("attribute_list");
						if (attributeList != null && attributeList.length() > 0) {
							for (int j = 0; j < attributeList.length(); j++) {
								JSONObject attrItem = attributeList.optJSONObject(j);
								GoodAttributeEntity attach = new GoodAttributeEntity();
								attach.attr_name = attrItem.optString("attr_name");
								attach.attr_id = attrItem.optString("attr_id");
								JSONArray goodAttrs = attrItem.optJSONArray("goods_attr");
								if (goodAttrs != null && goodAttrs.length() > 0) {
									for (int k = 0; k < goodAttrs.length(); k++) {
										GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
										JSONObject ga = goodAttrs.optJSONObject(k);
										attribute.attr_value	 = ga.optString("attr_value");
										attribute.goods_attr_id	 = ga.optString("goods_attr_id");
										attribute.attr_id = ga.optString("attr_id");
										attach.goods_attr.add(attribute);
									}

									goodItem.attrList.add(attach);
								}

							}
						}
						// group the items two per row
						if (item.list.size() == 2) {
							info.list.add(item);
							item = new GoodsItem();
							item.list.add(goodItem);
						} else {
							item.list.add(goodItem);
						}

						// After the last product, the open row is added unless it is already in
						// the list. This also covers a full final row: four products give [1,2]
						// and [3,4].
						if (i == datas.length() - 1) {
							if (!info.list.contains(item)) {
								info.list.add(item);
							}
						}
						// singlelist keeps every product in reply order, apart from the row
						// grouping.
						info.singlelist.add(goodItem);

					}
				}
			}
			return info;
		}
		return null;
	}
}
