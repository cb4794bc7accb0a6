/*
 * Turns the invoice order-detail response for a single good into an OrderInfo. Its list holds, in
 * order, the address, a shared pay-type item, one store header, the good with a count of 1, and an
 * invoice bottom item that carries freight. The one store item is shared by the pay-type list, the
 * good and the bottom item, so the delivery flags set on it late in parsing are seen by all three.
 * On a non-zero code the message is kept in TOAST and null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.recycler.item.InvoiceOrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.item.ShopPayTypeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("invoice/order_detail")
public class ConfirmOrderInvoicePost extends BaseAsyPostForm<OrderInfo> {
    public String store_id = "";
    public String member_address_id = "";

    public ConfirmOrderInvoicePost(AsyCallBack<OrderInfo> back) {
        super(back);
    }

    @Override
    protected OrderInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        OrderInfo orderInfo = new OrderInfo();
        TOAST = orderInfo.message = t.optString("message");
        orderInfo.code = t.optInt("code");
        if (orderInfo.code == 0) {

            JSONObject jsonObject1 = t.optJSONObject("member_address");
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
            }
            orderInfo.list.add(addressItem);

            ShopPayTypeItem shopPayTypeItem = new ShopPayTypeItem();
            orderInfo.list.add(orderInfo.shopPayTypeItem = shopPayTypeItem);

            // The response must carry a "result" object, because the good's fields below are read
            // from it without a null check.
            JSONObject jsonObject = t.optJSONObject("result");
            OrderShopItem orderShopItem = new OrderShopItem();
            // The store item is added to the pay-type list before its fields are filled; since it
            // is the same object, the later assignments show there too.
            shopPayTypeItem.list.add(orderShopItem);
            JSONObject object = t.optJSONObject("store");
            if (object != null){
                orderShopItem.shop_id = object.optString("store_id");
                orderShopItem.shopname = object.optString("store_name");
                // Any is_pay_delivery other than "0" is treated as "1". "0" gives store type "1",
                // and everything else gives "3".
                orderShopItem.is_pay_delivery = object.optString("is_pay_delivery").equals("0")?"0":"1";
                if (orderShopItem.is_pay_delivery.equals("0")){
                    orderShopItem.type = "1";
                }else {
                    orderShopItem.type = "3";
                }
                orderShopItem.logo = object.optString("logo");
            }

            OrderGoodItem orderGoodItem = new OrderGoodItem(orderShopItem);
            orderGoodItem.goods_id = jsonObject.optString("goods_id");
            orderGoodItem.title =  orderInfo.goods_id = jsonObject.optString("goods_name");
            orderGoodItem.number = 1;
            orderGoodItem.thumb_img = jsonObject.optString("file");
            // The price comes from shop_price and must be a numeric string, or Float.valueOf
            // throws.
            orderGoodItem.price = Float.valueOf(jsonObject.optString("shop_price"));
            // The store header is added only now, so in the list it follows the pay-type item and
            // comes just before its good.
            orderInfo.list.add(orderShopItem);
            orderInfo.list.add(orderGoodItem);


            InvoiceOrderBottomItem bottomItem = new InvoiceOrderBottomItem(orderShopItem);
            // Only the first element of the "freight" array is used, and the array itself must be
            // present.
            JSONArray jsonArray2 = t.optJSONArray("freight");
            JSONObject object1 = jsonArray2.optJSONObject(0);
            if (object1 != null){
                bottomItem.goods_weight = object1.optString("goods_weight");
                // The express freight is parsed to a number on the bottom item, while the city
                // price stays a string. The three support flags go on the shared store item, not
                // on the bottom item.
                bottomItem.freight = Float.valueOf(object1.optString("express_freight_price"));
                bottomItem.city_freight_price = object1.optString("city_freight_price");
                orderShopItem.is_city = object1.optString("city_freight_sup").equals("1");
                orderShopItem.is_shop = object1.optString("take_freight_sup").equals("1");
                orderShopItem.is_express = object1.optString("express_freight_sup").equals("1");
            }

            orderInfo.list.add(bottomItem);
            return orderInfo;

        }
        return null;
    }
}
