/*
 * Turns the cart response for a user who is not logged in into a CarListPost.Info, whose list
 * holds display rows in a fixed order. The rows run as follows: a NologinItem first, then a
 * CarShopItem header for each store followed by that store's CarGoodItem rows, and a CarEmptyItem
 * when no store had goods. After those come an InvalidTitleItem with its InvalidGoodItem rows, and
 * an OverflowItem followed by the recommended GoodItem rows. While goods rows are added, parser
 * also sums the total price and quantity into the same Info and collects the goods rows into
 * goodList.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.TagEntity;
import com.lc.fxmedia.recycler.item.CarEmptyItem;
import com.lc.fxmedia.recycler.item.CarGoodItem;
import com.lc.fxmedia.recycler.item.CarShopItem;
import com.lc.fxmedia.recycler.item.InvalidGoodItem;
import com.lc.fxmedia.recycler.item.InvalidTitleItem;
import com.lc.fxmedia.recycler.item.NologinItem;
import com.lc.fxmedia.recycler.item.OverflowItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 购物车列表
 */
@HttpInlet("login_cart/index")
public class CarListNoLoginPost extends BaseAsyPostForm<CarListPost.Info> {
	/**
	 * Evaluated once for each instance, when the request object is constructed, from
	 * basePreferences.readUUID().
	 */
	public String identification = BaseApplication.basePreferences.readUUID();
	public String store_id = "";
	
	public CarListNoLoginPost(AsyCallBack<CarListPost.Info> back) {
		super(back);
	}

	@Override
	protected CarListPost.Info parser(JSONObject object) throws Exception {
		super.parser(object);
		// Info is a non-static inner class of CarListPost, so it needs an enclosing CarListPost
		// instance; one is created here with a null callback only to serve as that outer instance.
		CarListPost.Info info = new CarListPost(null).new Info();
		// The message is kept both on the returned Info and in the inherited TOAST field.
		info.message = TOAST = object.optString("message");
		info.code = object.optInt("code");
		// Only code 0 fills the list; any other code returns an Info with an empty list and zero
		// totals.
		if (info.code == 0) {
			JSONArray array = object.optJSONArray("result");
			if (array != null) {
				// This row goes first whenever result is present, which is why the empty-cart
				// check below compares the size against 1.
				info.list.add(new NologinItem());
				for (int i = 0; i < array.length(); i++) {
					CarShopItem sItem = new CarShopItem();
					JSONObject obj = array.optJSONObject(i);
					sItem.shop_id = obj.optString("store_id");
					sItem.coupon_status = obj.optString("coupon_status");
					sItem.title = obj.optString("store_name");
					JSONArray sArray = obj.optJSONArray("list");
					// A store whose list is missing or empty is skipped entirely, so its header
					// row never appears.
					if (sArray != null && sArray.length() > 0) {
						info.list.add(sItem);
						for (int j = 0; j < sArray.length(); j++) {
							JSONObject gObj = sArray.optJSONObject(j);
							CarGoodItem gItem = new CarGoodItem(sItem);
							gItem.cart_id = gObj.optString("cart_id");
							gItem.goods_id = gObj.optString("goods_id");
							gItem.title = gObj.optString("goods_name");
							gItem.thumb_img = gObj.optString("file");
							gItem.file = gObj.optString("cart_file");
							// The price arrives as a string; a missing or non-numeric value makes
							// Float.valueOf throw NumberFormatException, which leaves parser.
							gItem.price = Float.valueOf(gObj.optString("price"));
							gItem.number = gObj.optInt("number");
							gItem.attr = gObj.optString("attr");
							gItem.goods_attr = gObj.optString("goods_attr");
							gItem.inventory = gObj.optInt("inventory");
							gItem.store_name = gObj.optString("store_name");
							gItem.is_putaway = gObj.optString("is_putaway");
							gItem.store_status = gObj.optString("store_status");
							gItem.products_id = gObj.optString("products_id");
							gItem.store_id = sItem.shop_id;
							info.list.add(gItem);
							// Running totals: a good priced 12.5 with number 2 adds 25.0 to
							// bottomPrice and 2 to number, so number counts pieces, not rows.
							info.bottomPrice += gItem.price * gItem.number;
							info.goodList.add(gItem);
							info.number += gItem.number;
						}
					}
				}
				// A size of 1 means only the NologinItem was added, so no store contributed any
				// goods.
				if (info.list.size() == 1) {
					info.list.add(new CarEmptyItem());
				}
				
				// The title item is always built and collects car_ids, but it joins the list only
				// when lost_count is positive.
				InvalidTitleItem titleItem = new InvalidTitleItem();
				if (object.optInt("lost_count") > 0) {
					titleItem.number = object.optString("lost_count");
					info.list.add(titleItem);
				} 
				JSONArray lostArray = object.optJSONArray("lost");
				if (lostArray != null && lostArray.length() > 0) {
					for (int j = 0; j < lostArray.length(); j++) {
						JSONObject obj = lostArray.optJSONObject(j);
						InvalidGoodItem inItem = new InvalidGoodItem();
						// Invalid rows in this response carry their id under login_cart_id, not
						// cart_id.
						inItem.cart_id = obj.optString("login_cart_id");
						inItem.goods_id = obj.optString("goods_id");
						inItem.title = obj.optString("goods_name");
						inItem.thumb_img = obj.optString("file");
						inItem.attr = obj.optString("attr");
						inItem.goods_attr = obj.optString("goods_attr");
						inItem.is_putaway = obj.optString("is_putaway");
						inItem.store_name = obj.optString("store_name");
						inItem.store_status = obj.optString("store_status");
						
						// Builds a comma-separated id list; for lost ids 7 and 9 it becomes "7,9,"
						// before the trim below.
						titleItem.car_ids += inItem.cart_id + ",";
						
						info.list.add(inItem);
					}
					// This runs only when the lost array is non-empty, so at least one trailing
					// comma exists to be cut.
					titleItem.car_ids = titleItem.car_ids.substring(0, titleItem.car_ids.length() - 1);	//去掉尾部多余的","
				}
				
				JSONArray gArray = object.optJSONArray("recommend_list");
				if (gArray != null && gArray.length() > 0) {
					// The recommendation header is added only when at least one recommended good
					// follows.
					info.list.add(new OverflowItem());
					for (int j = 0; j < gArray.length(); j++) {
						JSONObject obj = gArray.optJSONObject(j);
						GoodItem item = new GoodItem();
						item.id = obj.optString("goods_id");
						item.back_price = obj.optString("back_price");
						item.title = obj.optString("goods_name");
						item.shop_price = obj.optString("shop_price");
						item.sales_volume = obj.optString("sales_volume");
						item.freight_status = obj.optString("freight_status");
						item.shop = obj.optString("shop");
						item.shopName = obj.optString("store_name");
						item.thumb_img = obj.optString("file");
						item.cart_file = obj.optString("cart_file");
						// Discount is read from the root response, so every recommended item gets
						// the same value.
						item.discount = object.optInt("discount");
						item.store_id = obj.optString("store_id");
						item.goods_number = obj.optString("goods_number");
						item.is_vip = obj.optString("is_vip");
						item.is_limit = obj.optString("limit_state");
						item.is_group = obj.optString("is_group");
						item.is_bargain = obj.optString("is_bargain");
						item.limit_price = obj.optString("time_limit_price");
						item.group_price = obj.optString("group_price");
						item.cut_price = obj.optString("cut_price");
						item.group_num = obj.optString("group_num");
						JSONArray tArray = obj.optJSONArray("relevaTagList");
						if (tArray != null && tArray.length() > 0) {
							for (int k = 0; k < tArray.length(); k++) {
								JSONObject tob = tArray.optJSONObject(k);
								TagEntity tag = new TagEntity();
								tag.name = tob.optString("name");
								tag.tag_bind_goods_id = tob.optString("tag_bind_goods_id");
								tag.goods_id = tob.optString("goods_id");
								tag.tag_id = tob.optString("tag_id");
								tag.content = tob.optString("content");
								
								item.tagList.add(tag);
							}
						}
						JSONArray aArray = obj.optJSONArray("attribute_list");
						if (aArray != null && aArray.length() > 0) {
							for (int k = 0; k < aArray.length(); k++) {
								JSONObject aob = aArray.optJSONObject(k);
								GoodAttributeEntity attr = new GoodAttributeEntity();
								attr.attr_name = aob.optString("attr_name");
								attr.attr_id = aob.optString("attr_id");
								
								JSONArray bArray = aob.optJSONArray("goods_attr");
								if (bArray != null && bArray.length() > 0) {
									for (int l = 0; l < bArray.length(); l++) {
										GoodAttributeEntity.Attribute a = new GoodAttributeEntity.Attribute();
										JSONObject bob = bArray.optJSONObject(l);
										a.attr_value = bob.optString("attr_value");
										a.goods_attr_id = bob.optString("goods_attr_id");
										a.attr_id = bob.optString("attr_id");
										
										attr.goods_attr.add(a);
									}
									
									// An attribute group is kept only if it has at least one
									// goods_attr value; groups with no values are dropped.
									item.attrList.add(attr);
								}
							}
						}
						
						// The second argument is true only for the last recommended item.
						info.list.add(item, j == gArray.length() - 1);
					}
				}
			}
		}
		return info;
	}
}
