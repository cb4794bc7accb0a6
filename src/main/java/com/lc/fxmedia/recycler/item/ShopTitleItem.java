/*
 * Data holder for a store's header row, covering identity, images, contact details, location,
 * counters and nested lists of advertisement media and the owning member. Several string fields
 * start as empty strings and status starts as "1", so they are non-null before any value is
 * assigned. The other fields default to null or zero.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;

public class ShopTitleItem extends Item {

    public String store_id;
    public String store_name;
    public String logo = "";
    public String shop = "";
    public String back_image = "";
    /**
     * Starts as null, unlike the string fields above it, so check it before iterating.
     */
    public ArrayList<AdvItem> adv;
    public String publicize;
    public String index_title;
    public String brief;                        // 店铺简介
    public String goods_style;                  // 商品展示样式 "1" 分类列表
    public String index_content;
    public String status = "1";
    public String type;
    /**
     * Coordinates read as 0.0 until they are assigned.
     */
    public double lat;
    public double lng;

    public int store_type;              //店铺类型 1：个人 2:企业 3:媒体
    public String full_address;
    public String customer_service_url;
    public int is_able_view_phone;
    public String about_us;                     //商家详情
    public String store_phone;                  // 店铺电话
    public String backup_phone;                 // 备用电话
    public int business_enterprise_type;        // 单位类型
    public String email;                        // 邮箱
    public int customer_service_status;           //是否启用客服 0-关闭 1-启用
    public Member member;
    public String full_name;
    public String appointment;
    public int support_shop_card;
    public int is_liked;
    public  int likes;        //点赞总数
    public int collect;
    public int state;
    public int hits;
    public String appointment_image;

    public String appointment_desc;
    public String view_count;
    public String culture;
    public String content;
    public int browse_num_false;

    /**
     * Nested advertisement entry that, unlike the outer class, does not extend Item.
     */
    public static class AdvItem {
        public int media_type;//媒体类型 2-视频 1-图片
        public String file;
        public int adv_id;
        public String video_snapshot;
        public String video;

    }

    /**
     * Nested member record whose member_id is a boxed Integer, so it can be null where the int
     * fields cannot.
     */
    public static class Member {

        public String avatar;
        public String nickname;
        public Integer member_id;
    }
}
