/*
 * Builds the confirmation screen for a direct purchase from the server reply. It returns an
 * OrderInfo whose list holds, in order, the delivery Address, a ShopPayTypeItem, the
 * OrderShopItem, an OrderBottomItem and an OrderPublicItem. The shop item is also placed inside
 * the pay type item, and the bottom and public items are kept on orderInfo for direct access.
 * Delivery flags come from the first freight entry and decide both the shop item's type and the
 * bottom item's default pay type and freight. Prices, red packets and coupons are read only when
 * order_type is "1".
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.item.RedPocketItem;
import com.lc.fxmedia.recycler.item.ShopPayTypeItem;
import com.lc.fxmedia.utils.JsonUtil;
import com.orhanobut.logger.Logger;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("cart/common_confirm_order")
public class ConfirmOrderBuyNowPost extends BaseAsyPostForm<OrderInfo> {

	public ConfirmOrderBuyNowPost(AsyCallBack<OrderInfo> back) {
		super(back);
	}

	public String store_id = "";
	public String price = "";
	// 购买数量,积分商城下个数传1
	public String number = "";
	// 商品id,积分商城积分兑换传""
	public String goods_id = "";
	// 收货地址,积分商城传""
	public String member_address_id = "";
	// 规格id
	public String products_id = "";
	/**
	 * 积分兑换1，普通购买2 代付3
	 */
	public String order_type = "1";

	@Override
	protected OrderInfo parser(JSONObject t) throws Exception {
		super.parser(t);
		Logger.json(JsonUtil.toJson(t));
		OrderInfo orderInfo = new OrderInfo();
		TOAST = orderInfo.message = t.optString("message");
		orderInfo.code = t.optInt("code");
		if (orderInfo.code == 0) {
			orderInfo.is_free = t.optString("is_free");
			JSONObject address = t.optJSONObject("address"); // 地址
			Address data = new Address();
			// The Address is added to the list even when the reply has no address object, and its
			// fields then keep their defaults.
			if (null != address) {
				data.member_address_id = address.optString("member_address_id"); // 0 代表需添加地址
				data.name = address.optString("name"); // 收件人
				data.phone = address.optString("phone"); // 收件人電話
				data.province = address.optString("province"); // 省
				data.city = address.optString("city"); // 市
				data.area = address.optString("area"); // 区
				data.street = address.optString("street"); // 街道
				data.address = address.optString("address"); // 详细地址
				data.lat = address.optDouble("lat"); // 纬度
				data.lng = address.optDouble("lng");
			}
			orderInfo.list.add(data);

			ShopPayTypeItem shopPayTypeItem = new ShopPayTypeItem();
			List<Item> list = orderInfo.list;
			orderInfo.shopPayTypeItem = shopPayTypeItem;
			list.add(shopPayTypeItem);
			JSONObject result = t.optJSONObject("result");

			OrderShopItem item = new OrderShopItem();
			shopPayTypeItem.list.add(item);

			item.is_add_value_tax = result.optString("is_add_value_tax");
			item.shop_id = result.optString("store_id");
			item.shopname = result.optString("store_name");
			orderInfo.products_id = result.optString("products_id");
			item.products_id = result.optString("products_id");
			// 0同城送货上门 1不限制支付方式
			item.is_pay_delivery = result.optString("is_pay_delivery").equals("0") ? "0" : "1";
			item.logo = result.optString("logo");
			JSONArray array = t.optJSONArray("freight");
			if (array != null && array.length() > 0) {
				// Only the first freight entry is read. Each delivery flag is true only for the
				// text "1".
				JSONObject jsonObject = array.optJSONObject(0);
				item.is_city = jsonObject.optString("city_freight_sup").equals("1");
				item.is_shop = jsonObject.optString("take_freight_sup").equals("1");
				// 1：同城送货上门
				// 2：到店支付
				// 3：快递配送
				item.is_express = jsonObject.optString("express_freight_sup").equals("1");
			}

			// 0同城送货上门 1不限制支付方式
			if (item.is_pay_delivery.equals("0") || !item.is_city) {
				// Type is "1" when delivery is restricted or city delivery is unavailable.
				// Otherwise the else branch always ends in "3", because a normalised value that is
				// not "0" is "1". Example: is_pay_delivery "1" with city delivery on gives "3".
				item.type = "1";
			} else {
				if (item.is_pay_delivery.equals("1") || item.is_city) {
					item.type = "3";
				}
			}
			orderInfo.list.add(item);

			OrderPublicItem orderPublicItem = new OrderPublicItem();
			orderPublicItem.order_type = order_type;
			orderPublicItem.is_free = orderInfo.is_free;
			orderPublicItem.store_id = result.optString("store_id"); // 商家id
			orderPublicItem.goods_id = goods_id; // 商品id

			if (order_type.equals("1")) {
				orderPublicItem.store_balance = Float.valueOf(t.optString("store_balance"));
				// The discount is the per-unit value times the quantity. Example: discount_price
				// "2.5" and number "3" give 7.5.
				orderPublicItem.discount_price =  Float.parseFloat(t.optString("discount_price")) * Integer.parseInt(number);
				orderPublicItem.coupon = Float.valueOf(t.optString("coupon_price")); // 优惠券金额
				JSONArray array1 = t.optJSONArray("packet");
				if (array1 != null && array1.length() > 0) {
					for (int i = 0; i < array1.length(); i++) {
						RedPocketItem redPocketItem = new RedPocketItem(null);
						JSONObject packetItem = array1.optJSONObject(i);
						redPocketItem.start_time = packetItem.optString("start_time"); // 开始时间
						redPocketItem.actual_price = packetItem.optString("actual_price"); // 金额
						redPocketItem.id = packetItem.optString("member_packet_id"); // 红包ID
						redPocketItem.title = packetItem.optString("title"); // 红包标题
						redPocketItem.end_time = packetItem.optString("end_time"); // 结束时间
						// The first red packet is preselected, and its amount and id become the
						// order's defaults.
						redPocketItem.isChoose = (i == 0);
						if (i == 0) {
							orderPublicItem.redpocket = Float.valueOf(redPocketItem.actual_price);
							orderPublicItem.pocketId = redPocketItem.id;
						}
						orderPublicItem.pocketList.add(redPocketItem);
					}
				} else {
					orderPublicItem.redpocket = 0;
					orderPublicItem.pocketId = "";
				}

				JSONArray couponArray = t.optJSONArray("coupon");
				if (couponArray != null && couponArray.length() > 0) {
					for (int i = 0; i < couponArray.length(); i++) {
						GoodCouponItem.Coupon coupon = new GoodCouponItem().new Coupon();
						JSONObject couponObj = couponArray.optJSONObject(i);
						// Every coupon starts out chosen. Store coupons go to shopCouponId and the
						// rest to couponId, each as comma-joined ids.
						coupon.isChoose = true;
						coupon.coupon_id = couponObj.optString("member_coupon_id"); // 优惠券ID
						coupon.title = couponObj.optString("title"); // 优惠券标题
						coupon.actual_price = couponObj.optString("actual_price"); // 金额
						coupon.state = couponObj.optString("state");// 优惠券类型，store 为商家券
						coupon.start_time = couponObj.optString("start_time");// 开始时间
						coupon.end_time = couponObj.optString("end_time");// 结束时间
						coupon.full_subtraction_price = couponObj.optString("full_subtraction_price");// 满减
						if (coupon.state.equals("store")) {
							orderPublicItem.shopCouponId += coupon.coupon_id + ",";
							coupon.store_id = couponObj.optString("store_id");
						} else {
							orderPublicItem.couponId += coupon.coupon_id + ",";
						}
						orderPublicItem.couponList.add(coupon);
					}
					// Removes the trailing comma. Example: platform coupons 7 and 9 give "7,9,"
					// which becomes "7,9".
					if (orderPublicItem.couponId.length() > 0) {
						orderPublicItem.couponId = orderPublicItem.couponId.substring(0, orderPublicItem.couponId.length() - 1);
					}
					if (orderPublicItem.shopCouponId.length() > 0) {
						orderPublicItem.shopCouponId = orderPublicItem.shopCouponId.substring(0, orderPublicItem.shopCouponId.length() - 1);
					}
				}
			} else {
				// Order types other than "1" carry no coupon or red packet discount.
				orderPublicItem.coupon = 0f;
				orderPublicItem.redpocket = 0;
				orderPublicItem.pocketId = "";
				orderPublicItem.couponId = "";
				orderPublicItem.shopCouponId = "";
			}

			OrderBottomItem orderBottomItem = new OrderBottomItem(item);
			// The invoice address starts as a copy of the delivery address.
			orderBottomItem.invoice.address_province = data.province;
			orderBottomItem.invoice.address_city = data.city;
			orderBottomItem.invoice.address_area = data.area;
			orderBottomItem.invoice.address_street = data.street;
			orderBottomItem.invoice.address_details = data.address;
			orderBottomItem.is_added_value_tax = item.is_add_value_tax;
			orderBottomItem.store_id = item.shop_id;
			orderBottomItem.is_city = item.is_city;
			orderBottomItem.is_shop = item.is_shop;
			orderBottomItem.is_express = item.is_express;
			orderBottomItem.free_price = t.optDouble("free_price"); //0代表没有包邮规则
			orderBottomItem.store_balance = t.optDouble("store_balance");
			
			JSONArray freightArray = t.optJSONArray("freight"); // 只取第一个商家的运费信息

			float mTotalFreight = 0;
			
			JSONObject freightJson = freightArray != null ? freightArray.optJSONObject(0) : null;
			if(null != freightJson){
				orderBottomItem.city_freight_msg = freightJson.optString("city_freight_msg"); // 配送规则說明
				orderBottomItem.default_express_type = freightJson.optString("default_express_type");

				// default_express_type sets the preferred delivery method. The code falls back
				// through the other methods in a fixed order and to "0" when none is supported,
				// and writes the same choice to the Address. Example: type "2" with city delivery
				// off and express on gives "3".
				if (orderBottomItem.default_express_type.equals("1")) {
					orderBottomItem.paytype = orderBottomItem.is_express ? "3" : (orderBottomItem.is_city ? "1" : (orderBottomItem.is_shop ? "2" : "0"));
					data.payType = orderBottomItem.is_express ? "3" : (orderBottomItem.is_city ? "1"
							: (orderBottomItem.is_shop ? "2" : "0"));
				} else if (orderBottomItem.default_express_type.equals("2")) {
					orderBottomItem.paytype = orderBottomItem.is_city ? "1" : (orderBottomItem.is_express ? "3" : (orderBottomItem.is_shop ? "2" : "0"));
					data.payType = orderBottomItem.is_city ? "1" : (orderBottomItem.is_express ? "3"
							: (orderBottomItem.is_shop ? "2" : "0"));
				} else if (orderBottomItem.default_express_type.equals("3")) {
					orderBottomItem.paytype = orderBottomItem.is_shop ? "2" : (orderBottomItem.is_express ? "3" : (orderBottomItem.is_city ? "1" : "0"));
					data.payType = orderBottomItem.is_shop ? "2" : (orderBottomItem.is_express ? "3"
							: (orderBottomItem.is_city ? "1" : "0"));
				}

				orderBottomItem.goods_weight = freightJson.optString("goods_weight");
				
				orderBottomItem.express_freight_price = freightJson.optString("express_freight_price");
				orderBottomItem.city_freight_price = freightJson.optString("city_freight_price");
				
				// Freight is the express price for "3", the city price for "1", and 0 for pickup
				// or none. mTotalFreight takes the same single value.
				if (orderBottomItem.paytype.equals("3")) {
					orderBottomItem.fright = Float.valueOf(orderBottomItem.express_freight_price);
					mTotalFreight += Float.valueOf(orderBottomItem.express_freight_price);
				} else if (orderBottomItem.paytype.equals("1")) {
					orderBottomItem.fright = Float.valueOf(orderBottomItem.city_freight_price);
					mTotalFreight += Float.valueOf(orderBottomItem.city_freight_price);
				} else {
					orderBottomItem.fright = 0;
				}
			
				// Each pickup point becomes a SelfLiftingItem in the bottom item's list.
				JSONArray shopArray = freightJson.optJSONArray("take_freight_list");
				if (null != shopArray) {
					for (int i = 0; i < shopArray.length(); i++) {
						JSONObject shopItem = shopArray.optJSONObject(i);
						SelfLiftingItem lastItem = new SelfLiftingItem();
						lastItem.id = shopItem.optString("take_id");
						lastItem.store_id = shopItem.optString("store_id");
						lastItem.anme = shopItem.optString("take_name");
						lastItem.contacts_name = shopItem.optString("contacts_name");
						lastItem.phone = shopItem.optString("contacts_phone");
						lastItem.start_time = shopItem.optString("start_hours");
						lastItem.end_time = shopItem.optString("end_hours");
						lastItem.week = shopItem.optString("week");
						lastItem.address = shopItem.optString("address");
						lastItem.province = shopItem.optString("province");
						lastItem.city = shopItem.optString("city");
						lastItem.area = shopItem.optString("area");
						orderBottomItem.list.add(lastItem);
					}
				}
			}
			orderInfo.list.add(orderInfo.orderBottomItem = orderBottomItem);

			// total is copied from the bottom item as it stands at this point, and fright takes
			// the freight computed above.
			orderPublicItem.total = orderBottomItem.total;
			orderPublicItem.fright = mTotalFreight;
			orderInfo.list.add(orderInfo.orderItem = orderPublicItem);

			return orderInfo;
		}
		return null;
	}
}
