package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GoodAttributeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单  商品item
 */

public class MyOrderGoodItem implements Serializable {
    /**
     * Every field is public and set directly; status and money codes are strings, so compare them
     * with equals, not ==.
     */
    public String file;
    public String frightstatus;//13售后处理中 3已完成 1已退款 2已拒绝
    public String store_id;
    public String goods_name_style;//0普通商品 1热销商品 2新品 3热卖商品 5属性商品
    public String order_goods_id;
    public String order_goods_refund_id;
    public String order_attach_id;//用户申请为0  商家申请为对应id
    public String goods_id;
    public String goods_name;
    public String single_price;
    public String quantity;
    public String goods_attr;
    public String status; //1待付款   2待发货      3待收货 4待评价 5退款 6已完成     7拒单       9自取 10部分收货   11已成团   12未成团
    public String attr;   //属性
    public String type;
    /**
     * Starts as an empty list, not null, until a caller replaces it.
     */
    public List<GoodAttributeEntity> list=new ArrayList<>();

    //13不显示  1查看售后详情  2申请售后   3删除
    public String sale_after_status;
    public String videoUrl;
    public String firstVideoPic;
    //0不显示  1平台配送 2商家配送 3自提
    public int order_attach_status;
    /**
     * 在售后状态中 没有配送信息  只有取回 地址 联系人(全部)
     * 注意: 0或 空字符切 都不显示
     */
    public int distribution_type;

    /**
     * Defaults to 4 when nothing sets a rating.
     */
    public int star = 4;
    /**
     *评论状态 200 表示评论 400表示已评论
     */
    public int evaluatState=200;
    public String original_price; //原价
    /**
     * The only amount held as a float here; the other prices are strings.
     */
    public float discount_price; //折扣价
    public String sub_fullSub_price;
    public String subPlatformCouponPrice;
    public String subShopCouponPrice;
    public String subtotalPacketPrice; //红包金额
    public String sub_freight_price; //运费
    public String pay_type; //支付方式
    public String isNoName="1";   //1匿名用户 2用户
    public String content; //评论内容
    public String trueMoney; //实际付款金额

    /**
     * Serializing this object also serializes each ButtonVideoItem in this list.
     */
    public List<ButtonVideoItem> evaluatePhone = new ArrayList<>();
}
