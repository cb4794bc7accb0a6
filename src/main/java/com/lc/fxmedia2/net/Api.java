/*
 * Holds the server endpoint paths as string constants, each containing the v2.0 version segment
 * and none carrying a host or scheme. Fields declared in an annotation type are implicitly public,
 * static and final, so each path is a compile-time constant read as Api.NAME without any instance.
 * DataResponse compares request URLs against some of these paths by prefix, so renaming the
 * follow, unfollow or payment confirmation paths also changes which responses show a toast.
 */
package com.lc.fxmedia2.net;

public @interface Api {

    /**
     * Path for the WeChat pay notification; it sits apart from the documented group below and,
     * like them, is only the path part of the address.
     */
    String WX_PAY_NOTIFY = "/v2.0/wx/paidNotify";

    /**
     * 获取banner
     */
    String GET_BANNER                            = "/v2.0/index/banner";
    /**
     * 获取发现--芬兰首页
     */
    String GET_FINLAND_INDEX                     = "/v2.0/finland/index";
    /**
     * 获取城市分站
     */
    String GET_CITY_DICT                         = "/v2.0/area/get_city_area_list";
    /**
     * 获取省的全部信息
     */
    String GET_PROVINCE_DICT                     = "/v2.0/area/get_province_list";
    /**
     * 获取商圈分类
     */
    String GET_BUSINESS_DISTRICT_CLASSIFY        = "/v2.0/business_circle/get_all_list";
    /**
     * 获取商企分类一级分类
     */
    String GET_BUSINESS_ENTERPRISE_CLASSIFY      = "/v2.0/store/platform_classify";
    /**
     * 商企列表
     */
    String GET_COMMERCE_LIST                     = "/v2.0/store/get_commerce_list";
    /**
     * 根据类型获取商企列表
     */
    String GET_MEMBER_STORE_LIST                 = "/v2.0/store/get_member_store_list";
    /**
     * 获取商家企业列表
     */
    String GET_MERCHANT_ENTERPRISE_LIST          = "/v2.0/store/get_list";
    /**
     * 关注商家或企业
     */
    String ATTENTION_MERCHANT_ENTERPRISE         = "/v2.0/store/collect_store";
    /**
     * 取消关注商家或企业
     */
    String CANCEL_ATTENTION_MERCHANT_ENTERPRISE  = "/v2.0/store/view_collect_store_delete";
    /**
     * 商家企业主页
     */
    String GET_MERCHANT_ENTERPRISE_MAIN_PAGE     = "/v2.0/store/head";
    /**
     * 商企详情
     */
    String GET_MERCHANT_DETAIL                   = "v2.0/store/info";
    /**
     * 获取最新团购，打折，优惠券列表
     */
    String GET_PRODUCTS_LIST                     = "/v2.0/goods/index";
    /**
     * 获取商品分类
     */
    String GET_PRODUCT_CLASSIFY                  = "/v2.0/goods/goods_category";
    /**
     * 获取分享接口所需参数
     */
    String GET_SHARE_RES                         = "/v2.0/chat/res";
    /**
     * 组织列表接口
     */
    String GET_ORGANIZATION_LIST                 = "/v2.0/store/get_organization_list";
    /**
     * 根据组织ID获取组织企业列表
     */
    String GET_ORGANIZATION_STORE_LIST           = "/v2.0/store/get_organization_store_list";
    /**
     * 组织申请加入
     */
    String ORGANIZATION_JOIN_APPLICATIONS        = "/v2.0/store/org_join_applications";
    /**
     * 企业详情介绍
     */
    String STORE_CULTURE_VIEW                    = "/v2.0/store/store_culture_view";
    /**
     * 简介 编辑\添加
     */
    String STORE_CULTURE_LIST                    = "/v2.0/store/store_culture_list";
    /**
     * 公司宣传 编辑\添加
     */
    String STORE_PUBLICIZE_LIST                  = "/v2.0/store/store_publicize_list";
    /**
     * 公司通告 编辑\添加
     */
    String STORE_NOTICE_LIST                     = "/v2.0/store/store_notice_list";
    /**
     * 公司联系方式 编辑\添加
     */
    String STORE_CONTACTS_LIST                   = "/v2.0/store/store_contacts_list";
    /**
     * 公司宣传 详情
     */
    String STORE_PUBLICIZE_VIEW                  = "/v2.0/store/store_publicize_view";
    /**
     * 公司通告 详情
     */
    String STORE_NOTICE_VIEW                     = "/v2.0/store/store_notice_view";
    /**
     * 点赞
     */
    String STORE_LIKE                            = "/v2.0/store/store_like";
    /**
     * 评论 添加回复
     */
    String STORE_REPLY_ADD                       = "/v2.0/store/store_reply_add";
    /**
     * 评论 回复列表
     */
    String STORE_REPLY_LIST                      = "/v2.0/store/store_reply_list";
    /**
     * 评论 -- 删除
     */
    String STORE_REPLY_DELETE                    = "/v2.0/store/store_reply_del";
    /**
     * 订单支付确认
     */
    String ATTACH_PAY                            = "/v2.0/service/confirm";

}
