/*
 * Turns the cart confirm-order response into an OrderInfo whose list holds display items in screen
 * order. The order is the delivery address, one shared pay-type item, then for each store a
 * header, its goods and a bottom summary, and last one order-wide summary. For each store, the
 * bottom item picks a default delivery mode from default_express_type and the modes the store
 * supports. The freight for that mode is added to an order-wide freight sum. The goods are summed
 * twice, by price and by discount_price, and cart_id is copied into the summary. On any non-zero
 * code only the message survives, in TOAST, and null is returned.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.item.RedPocketItem;
import com.lc.fxmedia.recycler.item.ShopPayTypeItem;
import com.lc.fxmedia.utils.JsonUtil;
import com.orhanobut.logger.Logger;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("cart/confirm_order")
public class ConfirmOrderCarPost extends BaseAsyPostForm<OrderInfo> {
    /**
     * Read only while parsing, where it becomes both cart_id and id_set of the summary, so it has
     * to be set before the response is parsed.
     */
    public String cart_id;
    public String  member_address_id = "";

    public ConfirmOrderCarPost(AsyCallBack<OrderInfo> back) {
        super(back);
    }

    @Override
    protected OrderInfo parser(JSONObject t) throws Exception {
        super.parser(t);

        Logger.json(JsonUtil.toJson(t));
        OrderInfo orderInfo = new OrderInfo();

        // TOAST gets the message on success and on failure alike.
        TOAST = orderInfo.message = t.optString("message");

        orderInfo.code = t.optInt("code");
        if (orderInfo.code == 0) {
            orderInfo.is_free = t.optString("is_free");

            JSONObject jsonObject1 = t.optJSONObject("address");

            // An Address is added even when the response has no "address" object, so the list
            // always starts with an address item; its fields then keep their defaults.
            Address addressItem = new Address();
            if (jsonObject1 != null) {
                addressItem.member_address_id = jsonObject1.optString("member_address_id");
                addressItem.name = jsonObject1.optString("name");
                addressItem.phone = jsonObject1.optString("phone");
                addressItem.province = jsonObject1.optString("province");
                addressItem.city = jsonObject1.optString("city");
                addressItem.area = jsonObject1.optString("area");
                addressItem.street = jsonObject1.optString("street");
                addressItem.address = jsonObject1.optString("address");
                addressItem.lat = jsonObject1.optDouble("lat");
                addressItem.lng = jsonObject1.optDouble("lng");
            }
            orderInfo.list.add(addressItem);

            // The same object is kept in the list and in orderInfo.shopPayTypeItem; stores that
            // have at least one good are added to its list in the loop below.
            ShopPayTypeItem shopPayTypeItem = new ShopPayTypeItem();
            orderInfo.list.add(orderInfo.shopPayTypeItem = shopPayTypeItem);



            JSONArray jsonArray = t.optJSONArray("result");
            // total sums the goods of every store with a non-empty list.
            float total = 0f;
            float frightTotal = 0f;
            if (jsonArray != null) {


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    OrderShopItem orderShopItem = new OrderShopItem();

                    orderShopItem.shop_id = jsonObject.optString("store_id");
                    orderShopItem.shopname = jsonObject.optString("store_name");
                    // Only the store at index 0 of "result" is marked first.
                    orderShopItem.isFirst = i == 0;
                    orderShopItem.type = "1";
                    orderShopItem.logo = jsonObject.optString("logo");
                    JSONObject object = jsonObject.optJSONObject("freight");
                    // Type "3" needs both is_pay_delivery and city_freight_sup to be "1"; any
                    // other mix gives "1".
                    if (object.optString("is_pay_delivery").equals("1") && object.optString("city_freight_sup").equals("1")) {
                        orderShopItem.type = "3";
                    } else {
                        orderShopItem.type = "1";
                    }
                    orderInfo.list.add(orderShopItem);
                    JSONArray jsonArray1 = jsonObject.optJSONArray("list");
                    // A store with a missing or empty "list" still gets a header and a bottom
                    // item, but it is not added to the pay-type item.
                    if (jsonArray1 != null && jsonArray1.length() > 0) {
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            OrderGoodItem orderGoodItem = new OrderGoodItem(orderShopItem);
                            JSONObject jsonObject2 = jsonArray1.optJSONObject(j);
                            orderGoodItem.goods_id = jsonObject2.optString("goods_id");
                            orderGoodItem.title = jsonObject2.optString("goods_name");
                            orderGoodItem.thumb_img = jsonObject2.optString("file");
                            orderGoodItem.attr = jsonObject2.optString("attr");
                            orderGoodItem.goods_attr = jsonObject2.optString("goods_attr");
                            orderGoodItem.number = jsonObject2.optInt("number");
                            orderGoodItem.isCar = false;
                            // price and discount_price must be numeric strings; Float.valueOf
                            // throws on anything else, including the empty string optString
                            // returns for a missing key, and the exception leaves parser.
                            orderGoodItem.price = Float.valueOf(jsonObject2.optString("price"));
                            orderGoodItem.discount_price = Float.valueOf(jsonObject2.optString("discount_price"));
                            orderInfo.list.add(orderGoodItem);
                        }
                        shopPayTypeItem.list.add(orderShopItem);
                    }

                    // The invoice address starts as a copy of the delivery address, field by
                    // field.
                    OrderBottomItem orderBottomItem = new OrderBottomItem(orderShopItem);
                    orderBottomItem.invoice.address_province = addressItem.province;
                    orderBottomItem.invoice.address_city = addressItem.city;
                    orderBottomItem.invoice.address_area = addressItem.area;
                    orderBottomItem.invoice.address_street = addressItem.street;
                    orderBottomItem.invoice.address_details = addressItem.address;


                    // A second pass over the same goods adds number times price to the store's
                    // total and to the order total. For example, 2 at "9.5" and 1 at "3" add 22.0;
                    // discount_price plays no part here.
                    JSONArray jsonArray2 = jsonObject.optJSONArray("list");
                    if (jsonArray2 != null && jsonArray2.length() > 0) {
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            JSONObject jsonObject2 = jsonArray2.optJSONObject(j);
                            orderBottomItem.total += (jsonObject2.optInt("number") ) * Float.valueOf(jsonObject2.optString("price"));
                            total += (jsonObject2.optInt("number") ) * Float.valueOf(jsonObject2.optString("price"));
                        }
                    }



                    JSONObject object1 = jsonObject.optJSONObject("freight");
                    if (object1 != null) {
                        // These three flags say whether the store offers city delivery,
                        // self-pickup or express shipping; they stay at their defaults when
                        // "freight" is missing.
                        orderBottomItem.is_city = object1.optString("city_freight_sup").equals("1");
                        orderBottomItem.is_shop = object1.optString("take_freight_sup").equals("1");
                        orderBottomItem.is_express = object1.optString("express_freight_sup").equals("1");
                        orderBottomItem.city_freight_msg = object1.optString("city_freight_msg");
                    }

                    orderBottomItem.default_express_type = object.optString("default_express_type");
                    // default_express_type sets an order of preference. "1" tries express ("3"),
                    // then city ("1"), then pickup ("2"); "2" tries city, express, pickup; "3"
                    // tries pickup, express, city. When nothing is supported the result is "0".
                    // Any other value leaves paytype as it was. For example, type "2" with no city
                    // delivery but with express gives "3".
                    if (orderBottomItem.default_express_type.equals("1")){
                        if (orderBottomItem.is_express){
                            orderBottomItem.paytype = "3";
                        }else if (orderBottomItem.is_city){
                            orderBottomItem.paytype = "1";
                        }else if (orderBottomItem.is_shop){
                            orderBottomItem.paytype = "2";
                        }else {
                            orderBottomItem.paytype = "0";
                        }
                    }else if (orderBottomItem.default_express_type.equals("2")){
                        if (orderBottomItem.is_city){
                            orderBottomItem.paytype = "1";
                        }else if (orderBottomItem.is_express){
                            orderBottomItem.paytype = "3";
                        }else if (orderBottomItem.is_shop){
                            orderBottomItem.paytype = "2";
                        }else {
                            orderBottomItem.paytype = "0";
                        }
                    }else if (orderBottomItem.default_express_type.equals("3")){
                        if (orderBottomItem.is_shop){
                            orderBottomItem.paytype = "2";
                        }else {
                            if (orderBottomItem.is_express){
                                orderBottomItem.paytype = "3";
                            }else if (orderBottomItem.is_city){
                                orderBottomItem.paytype = "1";
                            }else {
                                orderBottomItem.paytype = "0";
                            }
                        }
                    }

                    // count comes from the store's total_number rather than from counting its
                    // goods.
                    orderBottomItem.count = jsonObject.optInt("total_number");
                    orderBottomItem.free_price = jsonObject.optDouble("free_price");
                    // Freight prices, the freight choice and the pickup points are set only when
                    // the store has a "freight" object.
                    if (object1 != null) {
                        orderBottomItem.express_freight_price = object1.optString("express_freight_price");
                        orderBottomItem.store_id = orderShopItem.shop_id;
                        orderBottomItem.city_freight_price = object1.optString("city_freight_price");
                        // Freight follows the chosen mode: the express price for "3", the city
                        // price for "1", and 0 for pickup or none. Only "3" and "1" add to
                        // frightTotal, so two stores with express "10" and city "5" give 15. The
                        // chosen price string must be numeric.
                        if (orderBottomItem.paytype.equals("3")) {
                            orderBottomItem.fright = Float.valueOf(orderBottomItem.express_freight_price);
                            frightTotal += Float.valueOf(orderBottomItem.express_freight_price);
                        }else if (orderBottomItem.paytype.equals("1")){
                            orderBottomItem.fright = Float.valueOf(orderBottomItem.city_freight_price);
                            frightTotal += Float.valueOf(orderBottomItem.city_freight_price);
                        }else {
                            orderBottomItem.fright = 0;
                        }
                        Log.e("parser: ","frightTotal:"+ frightTotal );
                        // Each entry of take_freight_list becomes a pickup point attached to this
                        // store's bottom item.
                        JSONArray jsonArray3 = object1.optJSONArray("take_freight_list");
                        if (jsonArray3 != null) {
                            for (int j = 0; j < jsonArray3.length(); j++) {
                                JSONObject takeObject = jsonArray3.optJSONObject(j);
                                SelfLiftingItem selfLiftingItem = new SelfLiftingItem();
                                selfLiftingItem.id = takeObject.optString("take_id");
                                selfLiftingItem.store_id = takeObject.optString("store_id");
                                selfLiftingItem.anme = takeObject.optString("take_name");
                                selfLiftingItem.contacts_name = takeObject.optString("contacts_name");
                                selfLiftingItem.phone = takeObject.optString("contacts_phone");
                                selfLiftingItem.start_time = takeObject.optString("start_hours");
                                selfLiftingItem.end_time = takeObject.optString("end_hours");
                                selfLiftingItem.week = takeObject.optString("week");
                                selfLiftingItem.address = takeObject.optString("address");
                                selfLiftingItem.province = takeObject.optString("province");
                                selfLiftingItem.city = takeObject.optString("city");
                                selfLiftingItem.area = takeObject.optString("area");
                                orderBottomItem.list.add(selfLiftingItem);
                            }
                        }
                        // is_shop is overwritten by whether any pickup point was listed. This runs
                        // after the paytype choice, which used the take_freight_sup flag instead.
                        if (orderBottomItem.list.size() == 0) {
                            orderBottomItem.is_shop = false;
                        } else {
                            orderBottomItem.is_shop = true;
                        }
                    }

                    // The bottom item goes both into the display list and into orderBottomItems,
                    // which the loop below scans.
                    orderInfo.list.add(orderBottomItem);
                    orderInfo.orderBottomItems.add(orderBottomItem);
                }
                // The address payType becomes "2" as soon as any store chose pickup, and the loop
                // stops there. Otherwise each pass sets it to "". With no stores the loop does not
                // run and payType is left as it was.
                for (int i = 0; i < orderInfo.orderBottomItems.size(); i++) {
                    if (orderInfo.orderBottomItems.get(i).paytype.equals("2")) {
                        addressItem.payType = "2";
                        break;
                    } else {
                        addressItem.payType = "";
                    }
                }
            }


            // The order-wide summary combines the goods total and the freight sum from the store
            // loop with the order-level fields read below.
            OrderPublicItem orderPublicItem = new OrderPublicItem();
            orderPublicItem.total = total;
            // coupon_price must be a numeric string, or Float.valueOf throws.
            orderPublicItem.coupon = Float.valueOf(t.optString("coupon_price"));
            orderPublicItem.fright = frightTotal;
            orderPublicItem.is_free = orderInfo.is_free;
            orderPublicItem.cart_id = cart_id;
            Log.e("parser: ","orderPublicItem.fright" + orderPublicItem.fright);
            // The first red packet is preselected, and its actual_price and member_packet_id
            // become the summary's redpocket and pocketId. Without packets these are set to 0 and
            // "".
            JSONArray jsonArray1 = t.optJSONArray("packet");
            if (jsonArray1 != null && jsonArray1.length() > 0) {
                for (int i = 0; i < jsonArray1.length(); i++) {
                    RedPocketItem redPocketItem = new RedPocketItem(null);
                    JSONObject packetObject = jsonArray1.optJSONObject(i);
                    redPocketItem.start_time = packetObject.optString("start_time");
                    redPocketItem.actual_price = packetObject.optString("actual_price");
                    redPocketItem.id = packetObject.optString("member_packet_id");
                    redPocketItem.title = packetObject.optString("title");
                    redPocketItem.end_time = packetObject.optString("end_time");
                    redPocketItem.isChoose = i == 0;

                    if(i == 0){
                        orderPublicItem.redpocket = Float.valueOf(redPocketItem.actual_price);
                        orderPublicItem.pocketId = redPocketItem.id;
                    }
                    orderPublicItem.pocketList.add(redPocketItem);
                }
            } else {
                orderPublicItem.redpocket = 0;
                orderPublicItem.pocketId = "";
            }
            // Every coupon is marked chosen. Coupons with state "store" have their ids appended to
            // shopCouponId and are also kept, with their store_id, in orderInfo.couponList; all
            // others go to couponId. Every coupon lands in the summary's couponList.
            JSONArray jsonArray2 = t.optJSONArray("coupon");
            if (jsonArray2 != null && jsonArray2.length() > 0) {

                for (int i = 0; i < jsonArray2.length(); i++) {
                    GoodCouponItem goodCouponItem = new GoodCouponItem();
                    GoodCouponItem.Coupon couponItem = goodCouponItem.new Coupon();
                    JSONObject jsonObject2 = jsonArray2.optJSONObject(i);
                    couponItem.isChoose = true;
                    couponItem.coupon_id = jsonObject2.optString("member_coupon_id");
                    couponItem.title = jsonObject2.optString("title");
                    couponItem.state = jsonObject2.optString("state");
                    couponItem.actual_price = jsonObject2.optString("actual_price");
                    couponItem.start_time = jsonObject2.optString("start_time");
                    couponItem.end_time = jsonObject2.optString("end_time");
                    couponItem.full_subtraction_price = jsonObject2.optString("full_subtraction_price");




                    if (couponItem.state.equals("store")){
                        orderPublicItem.shopCouponId += couponItem.coupon_id + ",";
                        couponItem.store_id = jsonObject2.optString("store_id");
                        orderInfo.couponList.add(couponItem);
                    }else {
                        orderPublicItem.couponId +=  couponItem.coupon_id + ",";
                    }
                    orderPublicItem.couponList.add(couponItem);
                }

                // Each id was appended with a trailing comma, so the last character is cut:
                // "12,15," becomes "12,15". The length check keeps an empty string as it is.
                if (orderPublicItem.couponId.length() > 0){
                    orderPublicItem.couponId = orderPublicItem.couponId.substring(0, orderPublicItem.couponId.length() - 1);
                }

                if (orderPublicItem.shopCouponId.length() > 0){
                    orderPublicItem.shopCouponId = orderPublicItem.shopCouponId.substring(0, orderPublicItem.shopCouponId.length() - 1);
                }
            }



            orderPublicItem.id_set = cart_id;

            // A third pass adds number times discount_price over the goods of every store into the
            // summary's discount_price; stores without a "list" are skipped. For example, 2 at "8"
            // and 1 at "2.5" add 18.5.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);

                    JSONArray array = obj.optJSONArray("list");
                    if (array == null) {
                        continue;
                    }
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject object = array.optJSONObject(j);
                        Float price = Float.valueOf(object.optString("discount_price"));
                        int number = object.optInt("number");
                        Float price2 = number * price;
                        orderPublicItem.discount_price += price2;
                    }
                }
            }

            // The summary is the last item of the list and is also kept as orderInfo.orderItem.
            orderInfo.list.add(orderInfo.orderItem = orderPublicItem);


            return orderInfo;

        }
        // Any non-zero code ends here; the caller gets null and only TOAST carries the message.
        return null;
    }
}
