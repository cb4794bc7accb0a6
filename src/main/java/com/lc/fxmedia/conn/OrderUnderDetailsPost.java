/*
 * Loads the details of one offline order from order/orderUnderLineDetails and splits the reply
 * into three parts of an UnderOrderInfo: the shop header, the money summary, and the order number
 * and time. parser fills these parts only when code is 0 and a result object exists; otherwise it
 * returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.UnderOrderInfo;
import com.lc.fxmedia.recycler.item.InstructionsOrderMoneyItem;
import com.lc.fxmedia.recycler.item.OrderExpressItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/orderUnderLineDetails")
public class OrderUnderDetailsPost extends BaseAsyPostForm<UnderOrderInfo> {


    public String order_attach_id;

    public OrderUnderDetailsPost(AsyCallBack<UnderOrderInfo> back) {
        super(back);
    }

    @Override
    protected UnderOrderInfo parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        UnderOrderInfo info = new UnderOrderInfo();
        TOAST = info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        JSONObject result = jsonObject.optJSONObject("result");
        // Both a zero code and a result object are required, so a zero code with no result also
        // yields null.
        if (info.code == 0 && result!=null) {
            OrderShopItem shopItem=new OrderShopItem();
            JSONObject storeList = result.optJSONObject("store_list");
            if(storeList!=null){
                shopItem.logo=storeList.optString("logo");
                shopItem.shop_id=storeList.optString("store_id");
                shopItem.shopname=storeList.optString("store_name");
                // The shop part is attached only when store_list is present, so orderShopItem can
                // stay unset.
                info.orderShopItem=shopItem;
            }
            InstructionsOrderMoneyItem moneyItem=new InstructionsOrderMoneyItem();
            moneyItem.goods_id=result.optString("goods_id");
            moneyItem.is_free=result.optString("is_free");

            moneyItem.total_free_price=result.optString("total_free_price");
            moneyItem.couponmoney=result.optString("total_coupon_price");//优惠券 抵扣
            moneyItem.pocketmoney=result.optString("total_packet_price");//红包


            moneyItem.jf=result.optString("subtotal_back_integral");

            // The goods amount is rebuilt as the paid total plus the red packet, coupon and free
            // amounts. For example, total_price 80, packet 5, coupon 10 and free 5 give "100.0".
            // Each field must parse as a number: a missing one reads as an empty string, and
            // Float.valueOf then throws NumberFormatException out of parser.
            moneyItem.goodmoney=(Float.valueOf(result.optString("total_price"))+Float.valueOf(moneyItem.pocketmoney)+Float.valueOf(moneyItem.couponmoney)+Float.valueOf(moneyItem.total_free_price))+"";
            // payMoney holds the paid total itself, as a float.
            moneyItem.payMoney=Float.valueOf(result.optString("total_price"));
            info.moneyItem=moneyItem;

            OrderExpressItem expressItem=new OrderExpressItem();
            expressItem.orderNumber=result.optString("order_attach_number");
            expressItem.orderTime=result.optString("create_time");
            info.orderExpressItem=expressItem;

            return info;
        }

        return null;
    }
}
