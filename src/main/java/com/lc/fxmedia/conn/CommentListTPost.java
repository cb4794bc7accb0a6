/*
 * Requests a page of recommended goods, optionally filtered by classify ids, and turns each
 * product into a GoodItem with its tags and attribute groups. Products are packed two at a time
 * into GoodsItem rows that fill info.list, so callers receive rows rather than single goods. The
 * reply message is copied to TOAST as well as to info.message.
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

@HttpInlet("goods/good_recommend_list")
public class CommentListTPost extends BaseAsyPostForm<GoodListInfo> {

	public CommentListTPost(AsyCallBack<GoodListInfo> back) {
		super(back);
	}

	/**
	 * Page number sent with the request, starting at 1.
	 */
	public int page = 1;
	/**
	 * 多分类id之 间以逗号分割
	 */
	public String goods_classify_id;

	@Override
	protected GoodListInfo parser(JSONObject object) throws Exception {
		super.parser(object);
		// Paging fields and rows are filled only for code 0; otherwise info keeps just the message
		// and code.
		GoodListInfo info = new GoodListInfo(false);
		TOAST = info.message = object.optString("message");
		info.code = object.optInt("code");
		if (info.code == 0) {
			JSONObject result = object.optJSONObject("result");
			info.total = result.optInt("total");
			info.per_page = result.optInt("per_page");
			info.current_page = result.optInt("current_page");
			JSONArray array = result.optJSONArray("data");
			GoodsItem item = new GoodsItem();
			if (null != array && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.optJSONObject(i);
					GoodItem goodItem = new GoodItem();
					goodItem.id = json.optString("goods_id");
					goodItem.member_id = json.optString("member_id");
					goodItem.title = json.optString("goods_name");
					goodItem.shop_price = json.optString("shop_price");
					goodItem.sales_volume = json.optString("sales_volume");
					goodItem.is_group = json.optString("is_group");
					goodItem.is_bargain = json.optString("is_bargain");
					goodItem.is_vip = json.optString("is_vip");
					goodItem.cart_file = json.optString("cart_file");
					goodItem.store_id = json.optString("store_id");
					goodItem.goods_number = json.optString("goods_number");
					goodItem.discount = object.optInt("discount");  //赠送积分
					goodItem.freight_status = json.optString("freight_status");
					goodItem.shop = json.optString("shop");
					goodItem.group_price = json.optString("single_price");
					goodItem.cut_price = json.optString("cut_price");
					goodItem.shopName = json.optString("store_name");
					goodItem.thumb_img = json.optString("file");
					goodItem.group_num = json.optString("group_num");
					goodItem.is_limit = json.optString ( "limit_state" );
					goodItem.limit_price = json.optString ( "time_limit_price" );
					// Each relevaTagList entry becomes a TagEntity appended to the good's tagList.
					JSONArray array1 = json.optJSONArray("relevaTagList");
					if (null != array1 && array1.length() > 0) {
						for (int a = 0; a < array1.length(); a++) {
							JSONObject json1 = array1.optJSONObject(a);
							TagEntity tag = new TagEntity();
							tag.name = json1.optString("name");
							tag.tag_bind_goods_id = json1.optString("tag_bind_goods_id");
							tag.goods_id = json1.optString("goods_id");
							tag.tag_id = json1.optString("tag_id");
							tag.content = json1.optString("content");
							goodItem.tagList.add(tag);
						}
					}
					JSONArray array2 = json.optJSONArray("attribute_list");
					// An attribute group whose goods_attr is missing or empty is skipped by the
					// continue and never added to attrList.
					if (null != array2 && array2.length() > 0) {
						for (int b = 0; b < array2.length(); b++) {
							JSONObject json2 = array2.optJSONObject(b);
							GoodAttributeEntity attribute = new GoodAttributeEntity();
							attribute.attr_name = json2.optString("attr_name");
							attribute.attr_id = json2.optString("attr_id");
							JSONArray array3 = json2.optJSONArray("goods_attr");
							if (null != array3 && array3.length() > 0) {
								for (int c = 0; c < array3.length(); c++) {
									GoodAttributeEntity.Attribute attr = new GoodAttributeEntity.Attribute();
									JSONObject json3 = array3.optJSONObject(c);
									attr.attr_value = json3.optString("attr_value");
									attr.goods_attr_id = json3.optString("goods_attr_id");
									attr.attr_id = json3.optString("attr_id");
									attribute.goods_attr.add(attr);
								}
							} else {
								continue;
							}
							goodItem.attrList.add(attribute);
						}
					}
					// A new row starts once the current one holds two goods. Example with five
					// goods: row (1,2) is added when the third arrives and row (3,4) when the
					// fifth arrives, and the fifth then sits alone in a new row.
					if (item.list.size() == 2) {
						info.list.add(item);
						item = new GoodsItem();
						item.list.add(goodItem);
					} else {
						item.list.add(goodItem);
					}
					// On the last element the current row, which may hold only one good, is added
					// so that the trailing goods are not lost.
					if (i == array.length() - 1 && !info.list.contains(item))
						info.list.add(item);
				}
			}
		}
		return info;
	}

}
