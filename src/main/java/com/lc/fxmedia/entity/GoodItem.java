package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodItem extends Item implements Serializable {
    /**
     * price defaults to an empty string, while the other price fields default to null; guard for
     * both.
     */
    public String price = "";  //金/铜币 字段
    public String shop_price;  //商品价格
    public String cut_price;  //砍价底价
    public String back_price;  //新人专享价
    public String limit_price;  //限时专享价
    public String group_price;  //拼团价格
    public String merge_price;  //盲拼团价格
    public String products_id = ""; //商品货品规格型号id
    public String cart_id = "";  //购物车id
    public String thumb_img;  //图片
    public String title;   //标题
    public String attr;  //属性类型 (类型)和价格组合
    public String id;  //商品id
    public String sales_volume;  //销量
    public String number;//商品规格型号货品id(组合)
    /**
     * Collects the spec ids to submit; starts empty.
     */
    public List<String> impletionList = new ArrayList<>();  ////提交是规格型号id(组合)

    public String goods_number;  //商品货品ID  (单编辑中次商品的货品id)

    /**
     * Activity flags start as the text "0"; compare them as strings, not numbers.
     */
    public String is_group = "0";   //是否有拼团活动
    public String group_num;    //参加拼团多少人
    public String group_success_num;    //拼团成功几人
    public String is_merge = "0";   //是否有盲拼团活动
    public String merge_num;            //参加盲拼团多少人
    public String merge_success_num;    //盲拼团成功几人
    public String is_bargain = "0";    //是否有砍价
    public String is_limit = "0";  //是否有时限
    public String member_id;  //分销商id
    public String type;

    public List<GoodAttributeEntity> attrList = new ArrayList<>();

    public int cart_number;  //购物车数量

    public int star;  //级别


    public String states;  //状态 1:拼团 2：砍价  3:盲拼团
    public float integral_ratio;  //积分抵扣比例
    public String integral;  //赠送积分
    public int discount;  //是否有折扣券
    public String is_vip;  //分销商
    /**
     * Defaults to 1 (product detail); a bargain list entry must set 0 itself.
     */
    public int come = 1;  //来源 0、砍价列表 1、商品详情
    public String is_distributor = "0";   //是否是分销商 1、是  0、不是
    public String is_distribution = "0";  //分销商审核是否通过 0、没审核(没申请)  1、通过审核 2、等待审核(申请中)

    public boolean tabShop;
    /** 上架时间转化格式 */
    public String up_shelf_time;

    /** 下架时间转化格式 */
    public String down_shelf_time;

    public String shop;   //店铺
    public String shopName;  //名称
    public List<TagEntity> tagList = new ArrayList<>();

    public double available_sale;  //可用库存余额
    public double exchange_num;  //库存余额(兑换专区)

    public String freight_status;

    public String cart_file;
    public String store_id;  //店铺id

    public GoodItem() {
    }

    /**
     * Fills only thumb_img and id; every other field keeps its default.
     */
    public GoodItem(String thumb_img, String id) {
        this.thumb_img = thumb_img;
        this.id = id;
    }
}
