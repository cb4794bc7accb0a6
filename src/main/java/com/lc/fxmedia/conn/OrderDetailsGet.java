/*
 * Loads one order's details and splits the reply into the row objects the details screen shows: a
 * header with shipping and status, an optional self-pickup block, group-buy or cut-price lines,
 * the store, one row per goods item, points, money totals, order info and the delivery phone. Many
 * values are written through chained assignments into both info and a row object. Rows that share
 * a reference are updated later through that reference. parser returns null unless code is 0 and a
 * "result" object is present.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.lc.fxmedia.entity.OrderDetailsInfo;
import com.lc.fxmedia.recycler.item.CollageLineItem;
import com.lc.fxmedia.recycler.item.CutLineItem;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.recycler.item.MyOrderShopItem;
import com.lc.fxmedia.recycler.item.OrderDetailsJfItem;
import com.lc.fxmedia.recycler.item.OrderDetailsMoneyItem;
import com.lc.fxmedia.recycler.item.OrderDistTel;
import com.lc.fxmedia.recycler.item.OrderExpressItem;
import com.lc.fxmedia.recycler.item.OrderTitleFrightItem;
import com.lc.fxmedia.recycler.item.PrivateStoreItem;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单详情
 */
@HttpInlet("order/orderDetails")
public class OrderDetailsGet extends BaseAsyPost<OrderDetailsInfo> {

    public String order_attach_id;

    public OrderDetailsGet(AsyCallBack<OrderDetailsInfo> back) {
        super(back);
    }

    @Override
    protected OrderDetailsInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        OrderDetailsInfo info = new OrderDetailsInfo();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0) {
            if (result != null) {
                info.id = result.optString("id");
                info.back_price = result.optString("back_price");
                OrderTitleFrightItem orderTitleFrightItem = new OrderTitleFrightItem();
                orderTitleFrightItem.dada = result.optString("dada");
                orderTitleFrightItem.order_attach_id = result.optString("order_attach_id");
                info.dada = orderTitleFrightItem.dada;
                // 优惠价
                info.discount_price = result.optString("subtotal_discount_price");
                //平台优惠
                info.active_price = result.optString("active_price");
                // The chained assignments give info and the header item the same string, so both
                // report the same order number, distribution type and rider flag.
                info.order_attach_number = orderTitleFrightItem.order_attach_number = result.optString("order_attach_number");
                info.type = orderTitleFrightItem.distribution_type = result.optString("distribution_type");
                info.is_rider = orderTitleFrightItem.is_rider = result.optString("is_rider");

                info.rider_id = orderTitleFrightItem.rider_id = result.optInt("rider_id");

                info.is_invoice = result.optString("is_invoice");
                info.status = orderTitleFrightItem.status = result.optString("status");
                info.change_address = result.optString("change_address");
                info.order_attach_id = result.optString("order_attach_id");
                orderTitleFrightItem.order_type = result.optString("order_type");
                orderTitleFrightItem.consignee_name = result.optString("consignee_name");

                orderTitleFrightItem.consignee_phone = result.optString("consignee_phone");

                // Only a non-empty phone is passed through getAsteriskPhone, so a missing phone
                // stays "".
                if (orderTitleFrightItem.consignee_phone.length()>0){
                    orderTitleFrightItem.consignee_phone= PhoneUtils.getAsteriskPhone(orderTitleFrightItem.consignee_phone);
                }
                orderTitleFrightItem.address_province = result.optString("address_province");
                orderTitleFrightItem.address_city = result.optString("address_city");
                orderTitleFrightItem.address_area = result.optString("address_area");
                orderTitleFrightItem.address_street = result.optString("address_street");
                orderTitleFrightItem.address_details = result.optString("address_details");
                // Multiplying by a long literal makes the product a long, so large values do not
                // overflow int. For example, 90 becomes 90000.
                orderTitleFrightItem.remaining_time = result.optInt("remaining_time") * 1000L;
                orderTitleFrightItem.group_activity_attach_id = result.optString("group_activity_attach_id");
                orderTitleFrightItem.distribution_tel = result.optString("distribution_tel");
                orderTitleFrightItem.rider_phone = result.optString("rider_phone");
                Log.e("骑手电话",result.optString("rider_phone"));
                info.express_value = orderTitleFrightItem.express_value = result.optString("express_value");
                info.express_number = orderTitleFrightItem.express_number = result.optString("express_number");

                PrivateStoreItem privateStoreItem = new PrivateStoreItem();

                privateStoreItem.documentTitle = result.optString("take_code");
                privateStoreItem.good_price = result.optString("subtotal_price");
                privateStoreItem.address_name = result.optString("take_name");
                privateStoreItem.remaining_time = result.optInt("remaining_time") * 1000L;
                privateStoreItem.address_address = result.optString("take_address");
                privateStoreItem.type = orderTitleFrightItem.status;

                info.address_address = result.optString("take_address");
                // Distribution type "2" (self pickup) also attaches the pickup item and its
                // coordinates. Any other value attaches only the header. optString never returns
                // null, so equals is safe here.
                if (orderTitleFrightItem.distribution_type.equals("2")) {
                    //自提
                    info.privateStoreItem = privateStoreItem;
                    info.orderTitleFrightItem = orderTitleFrightItem;
                    info.take_lat = result.optDouble("take_lat");
                    info.take_lng = result.optDouble("take_lng");
                } else {
                    info.orderTitleFrightItem = orderTitleFrightItem;
                }

                CollageLineItem collageLineItem = new CollageLineItem();
                // Order type "2" adds a group-buy line only when its id is not empty. Type "3"
                // always adds a cut-price line. Other types add neither.
                if (orderTitleFrightItem.order_type.equals("2")){
                    //拼团
                    collageLineItem.id  = result.optString("group_activity_attach_id");
                    collageLineItem.state = result.optString("group_activity_status");
                    if(!TextUtil.isNull(collageLineItem.id)){
                        info.collageLineItem = collageLineItem;
                    }
                }else if (orderTitleFrightItem.order_type.equals("3")){
                    //砍价
                    CutLineItem cutLineItem  = new CutLineItem();
                    cutLineItem .id  = result.optString("cut_activity_id");
                    cutLineItem .state = result.optString("cut_activity_status");
                    info.cutLineItem = cutLineItem;
                }

                // A scratch store item. It is filled only when store_list exists, and is read
                // later for the points row.
                MyOrderShopItem myOrderGoodItem = new MyOrderShopItem();
                JSONObject store_list = result.optJSONObject("store_list");
                if (store_list != null) {
                    info.infoOrderShopItem = new MyOrderShopItem();
                    // Uses this request's own order_attach_id field, not the value in the reply.
                    info.infoOrderShopItem.order_attach_id = myOrderGoodItem.order_attach_id = order_attach_id;
                    info.infoOrderShopItem.store_id = myOrderGoodItem.store_id = store_list.optString("store_id");
                    info.store_name = info.infoOrderShopItem.store_name = myOrderGoodItem.store_name = store_list.optString("store_name");
                    info.infoOrderShopItem.logo = myOrderGoodItem.logo = store_list.optString("logo");
                    // Also copies the store coordinates into the self-pickup item, which is
                    // already attached to info for pickup orders.
                    info.infoOrderShopItem.lng = privateStoreItem.lng = myOrderGoodItem.lng = store_list.optDouble("lng");
                    info.infoOrderShopItem.lat = privateStoreItem.lat = myOrderGoodItem.lat = store_list.optDouble("lat");
                    info.infoOrderShopItem.customer_service_status =  store_list.optInt("customer_service_status");
                    info.infoOrderShopItem.customer_service_url = store_list.optString("customer_service_url");
                    info.infoOrderShopItem.phone = store_list.optString("phone");
                }
                JSONArray array = result.optJSONArray("order_goods_details");
                if (array != null) {
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        MyOrderGoodItem goodItem = new MyOrderGoodItem();
                        JSONObject obj = array.optJSONObject(i);
                        // sale_after_status, distribution_type, pay_type and store_id come from
                        // the order level, so every goods row gets the same value.
                        goodItem.sale_after_status = result.optString("sale_after_status"); //售后状态
                        goodItem.distribution_type = result.optInt("distribution_type");//0-快递,2-门店自提
                        Log.e("订单详情：distribution_type",goodItem.distribution_type+"-----");
                        goodItem.goods_id = obj.optString("goods_id");
                        goodItem.order_goods_id = obj.optString("order_goods_id");
                        goodItem.order_attach_id = obj.optString("order_attach_id");
                        goodItem.goods_attr = obj.optString("attr");
                        goodItem.attr = obj.optString("attr");
                        goodItem.quantity = obj.optString("quantity");
                        goodItem.single_price = obj.optString("original_price");
                        goodItem.status = obj.optString("status");
                        goodItem.sub_freight_price = obj.optString("sub_freight_price");
                        goodItem.pay_type = result.optString("pay_type");
                        // privateStoreItem.good_name is overwritten on each pass and ends up
                        // holding the last item's name.
                        goodItem.goods_name = privateStoreItem.good_name =  obj.optString("goods_name");
                        goodItem.goods_name_style = obj.optString("goods_name_style");
                        goodItem.file = obj.optString("file");
                        goodItem.type = result.optString("distribution_type");
                        // Rewritten with the same order-level value on each pass.
                        info.subtotal_price = result.optString("subtotal_price");//支付的总金额
                        goodItem.sub_fullSub_price = obj.optString("sub_fullSub_price");
                        goodItem.subPlatformCouponPrice = obj.optString("sub_share_platform_coupon_price");//分摊的平台券金额
                        goodItem.subShopCouponPrice = obj.optString("sub_share_shop_coupon_price");//分摊的店铺券金额
                        goodItem.subtotalPacketPrice = obj.optString("subtotal_share_platform_packet_price");//分摊的平台红包金额
                        // Unit discount times quantity. For example, "2.5" and "3" give 7.5. An
                        // empty or non-numeric value makes Float.valueOf or parseInt throw out of
                        // parser.
                        goodItem.discount_price = Float.valueOf(obj.optString("discount_price")) * Integer.parseInt(goodItem.quantity);//优惠：折扣商品优惠
                        goodItem.trueMoney=obj.optString("subtotal_price");//合计：实付款
                        goodItem.store_id = result.optString("store_id");
                        JSONObject refundListObj = obj.optJSONObject("order_goods_refund_list");
                        // When a refund record exists, its order_goods_id replaces the one read
                        // from the goods entry.
                        if (refundListObj != null) {
                            goodItem.order_goods_refund_id = refundListObj.optString("order_goods_refund_id");
                            goodItem.order_goods_id = refundListObj.optString("order_goods_id");
                        }
                        // Every goods row carries the order status from the header.
                        goodItem.frightstatus = orderTitleFrightItem.status;
                        info.aList.add(goodItem);
                    }
                }

                OrderDetailsJfItem jfOrder = new OrderDetailsJfItem();
                // These values come from the scratch store item, so the store id and name are
                // filled only when store_list was present.
                jfOrder.phone = myOrderGoodItem.phone;
                jfOrder.shop_id = myOrderGoodItem.store_id;
                jfOrder.shop_title = myOrderGoodItem.store_name;
                jfOrder.jf = result.optString("subtotal_back_integral");
                info.jfItem = jfOrder;


                OrderDetailsMoneyItem moneyItem = new OrderDetailsMoneyItem();
                result.optJSONArray("order_goods_details");
                moneyItem.discount_price = 0;
                moneyItem.fright = result.optString("subtotal_freight_price");
                moneyItem.order_type=result.optString("order_type");//订单类型1普通 2拼团3砍价4充值
                moneyItem.coupon = result.optString("subtotal_coupon_price");
                moneyItem.pocket = result.optString("total_packet_price");

                moneyItem.goodMoney = result.optString("subtotal_original_price");//商品总额
                moneyItem.specialmoney = result.optString("total_cut_amount");
                moneyItem.total_free_price = result.optString("total_free_price");//全场包邮金额
                moneyItem.is_free = result.optString("is_free");//是否全场包邮：0否1是

                // An empty or non-numeric subtotal_price makes Float.valueOf throw out of parser,
                // so the whole reply fails to parse.
                moneyItem.money = UtilFormat.getInstance().formatPrice(Float.valueOf(result.optString("subtotal_price")));//实付款
                info.moneyItem = moneyItem;

                OrderExpressItem expressItem = new OrderExpressItem();
                expressItem.message = result.optString("message");
                expressItem.orderTime = result.optString("create_time");
                expressItem.orderNumber = result.optString("order_attach_number");
                expressItem.pay_channel = result.optInt("pay_channel");
                expressItem.pay_time = result.optString("pay_time");
                info.orderExpressItem = expressItem;



                // The delivery phone row exists only when distribution_tel is non-empty according
                // to TextUtil.isNull. Otherwise info.orderDistTel is left unassigned.
                if (!TextUtil.isNull(result.optString("distribution_tel"))){
                    info.orderDistTel =new OrderDistTel();
                    info.orderDistTel.phone = result.optString("distribution_tel");
                }


                return info;
            }

        }

        // Reached when code is not 0 or result is missing.
        return null;
    }

}
