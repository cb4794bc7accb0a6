/*
 * Holds the relative endpoint paths for the life-payment requests, one per operation; each request
 * class names its own path through @HttpInlet.
 */
package com.lc.fxmedia.recharge.api;

public interface ChargeApi {
    //获取充值配置
    String RechargeConfig = "life/recharge_config";
    //获取产品列表
    String GetProduct = "life/get_product";
    //获取用电列表
    String GetCityList = "life/get_electricity_list";
    //获取燃气列表
    String GetGasList = "life/get_gas_city_list";
    //确认下单
    String ChargeConfirm = "life/recharge_confirm";
    //前置
    String PayFrontStatus = "life/get_pay_front_status";
    //后置
    String PayAfterStatus = "life/get_pay_after_status";
    //充值订单列表
    String LifeOrderList = "life/get_order_list";
    //订单详情
    String LifeOrderInfo = "life/get_order_info";
    //取消订单
    String LifeCancelOrder ="life/cancel_order";
    //退款订单
    String LifeRefundOrder="life/refundOrderReturn";
}
