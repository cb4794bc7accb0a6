package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class OrderSuccessTitleItem extends Item {

    /**
     * This is the only constructor, so the class has no no-argument constructor.
     */
    public OrderSuccessTitleItem(String goods_type, String money) {
        this.goods_type = goods_type;
        this.money = money;
    }

    ///type 1表示普通订单（普通订单+优惠券+红包.总钱数<1>元）
    /// /type 2表示普通订单（普通订单+优惠券+红包>=<1>元）(支付方式>=<1>元）
    /// /type 3表示零撸订单(零撸+基价> = <1>元) (原价格不能为零) return_type为空
    /// /type 4表示零撸订单（零撸+基价<1>元）return_type为空
    /// /type 5表示零撸订单（零撸积分+基价<1>元）
    /// /type 6表示零撸订单(零撸积分+基价> = <1>元)(支付方式> = <1>元)
    /// /type 7表示积分订单(积分数>=<1>分)(支付方式>=<1>元)(净支付(实际支付方式)<1>元)
    /// /type 8表示积分订单(积分数>=<1>分)(支付方式<1>元)(净支付(实际支付方式)<1>元)
    /// /type 9表示购物车多店铺下单(净支付(实际支付方式)>0元) (支付方式<1>元)
    public String money;
    /**
     * Holds one of the type codes listed above, as a string.
     */
    public String goods_type;
}
