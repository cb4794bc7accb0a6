package com.lc.fxmedia.recycler.item;

import java.io.Serializable;

/**
 * 我的订单  顶部店铺topitem
 */

public class MyOrderShopItem implements Serializable {
    /**
     * Status and delivery codes in this class are strings; compare them with equals, not ==.
     */
    public String logo;
    public String store_name;
    public String store_id;
    public String status; //1待付款   2待发货      3待收货 4待评价 5退款 6已完成     7拒单       9自取 10部分收货   11已成团   12未成团
    public String number; //送多少件
    public String type;
    public String express_number;//快递单号
    public String express_value;//快递名称
    /**
     *配送信息
     * -4武汉骑手配送中
     * -3北京骑手配送中
     * -2配送信息已推送骑手但未接单
     * -1等待骑手接单或接单超时等原因
     * 100已支持第三方配送
     * 0已开启但未达到支持条件
     * 1平台自由配送
     * 2商家自由配送（无开始配送状态）
     * 3商家自己的配送人员配送（无开始配送状态）
     * */
    public String dada = "1";
    //0是没有客服,1是有客服
    public int customer_service_status;
    public String customer_service_url;
    /**
     * 在售后状态中 没有配送信息  只有取回 地址 联系人(全部)
     * 注意: 0或 空字符切 都不显示
     */
    public String order_attach_id="";
    public String order_attach_number;
    /**
     * 配送人电话
     */
    public String phone;
    /**
     * 1一次性筷子,2餐具无包装，3餐具密封包装
     */
    public String goods_style;
    /**
     * 发票类型
     */
    public String invoice_type;

    /**
     * 配送人员id
     */
    public int rider_id;
    /**
     * 经纬度
     */
    public double lat;//纬度
    /**
     * Both stay 0.0 if never assigned.
     */
    public double lng;//经度
    /**
     * 小计金额
     */
    public String subtotal_price;

    /**
     * 统计运费
     */
    public String subtotal_freight_price;
}
