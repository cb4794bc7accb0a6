/*
 * Response for a member's personal page: code and message wrap data, which collects the user
 * profile, two rows of order shortcuts, the distribution level, a grid of service entries and a
 * set of feature switches. The nested types follow the JSON sample. MineData is the top object;
 * UserInfo, OrderStatData, AssistantData, Distribution and Encrypt are non-static inner classes of
 * MineModle, and LifeListBean is static. Every value is declared as a string except pay_type, so
 * counts, flags and money need parsing before use. The lists start empty, while each single object
 * stays null until filled.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineModle {

    /**
     * code : 1
     * message : 操作成功
     * data : {"userInfo":{"nickname":"","usable_money":"100.00","information":"","avatar":"a387a2d8a2a5d18cf2b03e7bd24574c1.png","in_state":"1","phone":"","card_number":"","vip_end_time":"","growth_value":"","is_partner":"","vip_type":"0","distribution_superior":"","rank_img":"","is_vip":"0"},"orderStat":[{"key":"ungroup","title":"待组团","img":"static/frontend/pingtuan/dzt_b.png","count":"0"},{"key":"upstairs","title":"待上团","img":"static/frontend/pingtuan/dst_b.png","count":"0"},{"key":"will","title":"待成团","img":"static/frontend/pingtuan/dct_b.png","count":"0"},{"key":"receiving","title":"待收货","img":"static/frontend/pingtuan/dsh_b.png","count":"0"},{"key":"aftersale","title":"售后","img":"static/frontend/pingtuan/sh_b.png","count":"0"}],"assistant":[{"key":"all_order","title":"全部订单","img":"static/frontend/ddd_img/b_dd.png","count":"0"},{"key":"bargain","title":"砍价","img":"static/frontend/ddd_img/b_kk.png","count":"0"},{"key":"group","title":"拼团","img":"static/frontend/ddd_img/b_tt.png","count":"0"},{"key":"blind_group","title":"盲拼团","img":"static/frontend/ddd_img/b_mm.png","count":"0"},{"key":"point_exchange","title":"积分兑换","img":"static/frontend/ddd_img/b_zz.png","count":"0"}],"distribution":{"distribution_id":"1","distribution_level_id":"0","level_title":"轮胎级","level_pos":"0","distribution_status":"1","mark_alias":""},"life":[{"file":"410256b9ffcd4e744b2a84dde26ab3b6.png","path":"manage","life_title":"店铺管理","life_status":"1","life_name":"9","life_type":"1"},{"file":"2d0376dd646afc1daf6a87a0959ad071.png","path":"web_life","life_title":"生活缴费","life_status":"1","life_name":"1","life_type":"2"},{"file":"a6fefb9ca083b9916be355d650393c3e.png","path":"present_index","life_title":"礼品赠送","life_status":"1","life_name":"3","life_type":"3"},{"file":"1b8de7ed645e6bc6cf82a90a82c8ae6e.png","path":"web_recharge","life_title":"游戏充值","life_status":"1","life_name":"4","life_type":"4"},{"file":"e5ed7d433b04dc5286f40ec78afeee78.png","path":"toutiao","life_title":"头条淘金","life_status":"1","life_name":"5","life_type":"5"},{"file":"ac46bb1b9b92ce5d000e7bb1e1d8ec4a.png","path":"ob_stores","life_title":"店中店","life_status":"1","life_name":"0","life_type":"6"},{"file":"438b6af2e9d4554b9ca5ab7ae51afbf3.png","path":"card_index","life_title":"充值","life_status":"1","life_name":"7","life_type":"7"},{"file":"71bb8df1904f27b32ac2d7013fd91972.png","path":"takeout","life_title":"外卖","life_status":"1","life_name":"2","life_type":"8"},{"file":"f17ee34b7387b4458371a96e9b6995de.png","path":"mobile","life_title":"手机充值","life_status":"1","life_name":"6","life_type":"9"},{"file":"0f03cb7bbc7301d20239126bc6db2586.jpg","path":"combination_s","life_title":"切磋拼团","life_status":"1","life_name":"8","life_type":"10"},{"file":"5e26856c02d2d2b80bbdcae1e9e7d2cd.png","path":"live","life_title":"淘抢购","life_status":"1","life_name":"","life_type":"11"},{"file":"a03d7a9cbd95f2b117048062b165571b.png","path":"mine_degree","life_title":"信息采集","life_status":"1","life_name":"","life_type":"12"},{"file":"9c93e252e11630e0418bd8d95476d79d.png","path":"deal_index","life_title":"本地交易","life_status":"1","life_name":"","life_type":"14"},{"file":"9e386b1127f1270bb89ad9feb0219d80.png","path":"truckers_details","life_title":"货运专线","life_status":"1","life_name":"","life_type":"15"},{"file":"7d0a096733ba008148b4fed32ce6d65d.png","path":"beautifulPeople","life_title":"靓人","life_status":"0","life_name":"","life_type":"16"},{"file":"76e9f5a0a9466de6dc99546831a35bb4.png","path":"ConfirmFunds","life_title":"支付售后","life_status":"1","life_name":"11","life_type":"17"},{"file":"bd1ccc2d048144b1b26f3f9c177eb8f4.png","path":"advance_payment","life_title":"预付返款","life_status":"1","life_name":"","life_type":"18"},{"file":"61ea67545a5a3ac6f712dbd34c8c2829.png","path":"Interpellation","life_title":"质询","life_status":"1","life_name":"9","life_type":"19"},{"file":"b120b2efce6cbac7b6273e2bec46f232.png","path":"census","life_title":"大王普查","life_status":"1","life_name":"9","life_type":"25"},{"file":"45f1a6a3fa3eeeffeda9328e13b10d14.png","path":"fx_promotion","life_title":"推广","life_status":"1","life_name":"25","life_type":"21"}],"assistant_type":"0","order_type":"1","distribution_status":"0","is_gkh":0,"is_store":1,"is_out_pay":1,"is_in_pay":1,"is_payment":1,"is_free":1}
     */

    public String code;
    /**
     * Because code is a String here, a success check compares it against "1", as in the sample,
     * and not against the number 1.
     */
    public String message;
    /**
     * Null until set; check it before reading any nested part such as userInfo or life.
     */
    public MineData data;

    /**
     * Top level of data: userInfo, orderStat, assistant, distribution and life match the keys in
     * the sample, and encrypt holds a single parameter string.
     */
    public class MineData implements Serializable{
        /**
         * userInfo : {"nickname":"","usable_money":"100.00","information":"","avatar":"a387a2d8a2a5d18cf2b03e7bd24574c1.png","in_state":"1","phone":"","card_number":"","vip_end_time":"","growth_value":"","is_partner":"","vip_type":"0","distribution_superior":"","rank_img":"","is_vip":"0"}
         * orderStat : [{"key":"ungroup","title":"待组团","img":"static/frontend/pingtuan/dzt_b.png","count":"0"},{"key":"upstairs","title":"待上团","img":"static/frontend/pingtuan/dst_b.png","count":"0"},{"key":"will","title":"待成团","img":"static/frontend/pingtuan/dct_b.png","count":"0"},{"key":"receiving","title":"待收货","img":"static/frontend/pingtuan/dsh_b.png","count":"0"},{"key":"aftersale","title":"售后","img":"static/frontend/pingtuan/sh_b.png","count":"0"}]
         * assistant : [{"key":"all_order","title":"全部订单","img":"static/frontend/ddd_img/b_dd.png","count":"0"},{"key":"bargain","title":"砍价","file":"static/frontend/ddd_img/b_kk.png","count":"0"},{"key":"group","title":"拼团","img":"static/frontend/ddd_img/b_tt.png","count":"0"},{"key":"blind_group","title":"盲拼团","img":"static/frontend/ddd_img/b_mm.png","count":"0"},{"key":"point_exchange","title":"积分兑换","img":"static/frontend/ddd_img/b_zz.png","count":"0"}]
         * distribution : {"distribution_id":"1","distribution_level_id":"0","level_title":"轮胎级","level_pos":"0","distribution_status":"1","mark_alias":""}
         * life : [{"file":"410256b9ffcd4e744b2a84dde26ab3b6.png","path":"manage","life_title":"店铺管理","life_status":"1","life_name":"9","life_type":"1"},{"file":"2d0376dd646afc1daf6a87a0959ad071.png","path":"web_life","life_title":"生活缴费","life_status":"1","life_name":"1","life_type":"2"},{"file":"a6fefb9ca083b9916be355d650393c3e.png","path":"present_index","life_title":"礼品赠送","life_status":"1","life_name":"3","life_type":"3"},{"file":"1b8de7ed645e6bc6cf82a90a82c8ae6e.png","path":"web_recharge","life_title":"游戏充值","life_status":"1","life_name":"4","life_type":"4"},{"file":"e5ed7d433b04dc5286f40ec78afeee78.png","path":"toutiao","life_title":"头条淘金","life_status":"1","life_name":"5","life_type":"5"},{"file":"ac46bb1b9b92ce5d000e7bb1e1d8ec4a.png","path":"ob_stores","life_title":"店中店","life_status":"1","life_name":"0","life_type":"6"},{"file":"438b6af2e9d4554b9ca5ab7ae51afbf3.png","path":"card_index","life_title":"充值","life_status":"1","life_name":"7","life_type":"7"},{"file":"71bb8df1904f27b32ac2d7013fd91972.png","path":"takeout","life_title":"外卖","life_status":"1","life_name":"2","life_type":"8"},{"file":"f17ee34b7387b4458371a96e9b6995de.png","path":"mobile","life_title":"手机充值","life_status":"1","life_name":"6","life_type":"9"},{"file":"0f03cb7bbc7301d20239126bc6db2586.jpg","path":"combination_s","life_title":"切磋拼团","life_status":"1","life_name":"8","life_type":"10"},{"file":"5e26856c02d2d2b80bbdcae1e9e7d2cd.png","path":"live","life_title":"淘抢购","life_status":"1","life_name":"","life_type":"11"},{"file":"a03d7a9cbd95f2b117048062b165571b.png","path":"mine_degree","life_title":"信息采集","life_status":"1","life_name":"","life_type":"12"},{"file":"9c93e252e11630e0418bd8d95476d79d.png","path":"deal_index","life_title":"本地交易","life_status":"1","life_name":"","life_type":"14"},{"file":"9e386b1127f1270bb89ad9feb0219d80.png","path":"truckers_details","life_title":"货运专线","life_status":"1","life_name":"","life_type":"15"},{"file":"7d0a096733ba008148b4fed32ce6d65d.png","path":"beautifulPeople","life_title":"靓人","life_status":"0","life_name":"","life_type":"16"},{"file":"76e9f5a0a9466de6dc99546831a35bb4.png","path":"ConfirmFunds","life_title":"支付售后","life_status":"1","life_name":"11","life_type":"17"},{"file":"bd1ccc2d048144b1b26f3f9c177eb8f4.png","path":"advance_payment","life_title":"预付返款","life_status":"1","life_name":"","life_type":"18"},{"file":"61ea67545a5a3ac6f712dbd34c8c2829.png","path":"Interpellation","life_title":"质询","life_status":"1","life_name":"9","life_type":"19"},{"file":"b120b2efce6cbac7b6273e2bec46f232.png","path":"census","life_title":"大王普查","life_status":"1","life_name":"9","life_type":"25"},{"file":"45f1a6a3fa3eeeffeda9328e13b10d14.png","path":"fx_promotion","life_title":"推广","life_status":"1","life_name":"25","life_type":"21"}]
         * assistant_type : 0
         * order_type : 1
         * distribution_status : 0
         * is_gkh : 0
         * is_store : 1
         * is_out_pay : 1
         * is_in_pay : 1
         * is_payment : 1
         * is_free : 1
         */
        /** 链接 */
        public Encrypt encrypt;
        /**
         * Profile block; it stays null until the response supplies it.
         */
        public UserInfo userInfo;

        /**
         * First shortcut row. In the sample it has five entries keyed ungroup, upstairs, will,
         * receiving and aftersale, each with a title, an image path and a count string such as
         * "0".
         */
        public ArrayList<OrderStatData> orderStat = new ArrayList<>();
        /**
         * Second shortcut row with the same four fields as orderStat; its sample keys are
         * all_order, bargain, group, blind_group and point_exchange.
         */
        public ArrayList<AssistantData> assistant = new ArrayList<>();

        /**
         * Distribution level info such as level_title and level_pos; null until supplied.
         */
        public Distribution distribution;
        /**
         * Service entry grid. In the sample it has twenty entries, each pairing a path such as
         * manage with a life_type such as "1" and a life_status, which is "1" on every entry but
         * beautifulPeople, where it is "0".
         */
        public List<LifeListBean> life = new ArrayList<>();

        /**
         * Feature switches held as strings; the sample shows values such as 1 and 0, so compare
         * against "1" or parse before testing them.
         */
        public String is_free;
        public String is_gkh;
        public String is_in_pay;
        public String is_out_pay;
        public String is_payment;
        public String is_store;
    }

    /**
     * Static nested class, so it can be created without a MineModle instance, unlike UserInfo and
     * the other inner types.
     */
    public static class LifeListBean {
        /**
         * file : 410256b9ffcd4e744b2a84dde26ab3b6.png
         * path : manage
         * life_title : 店铺管理
         * life_status : 1
         * life_name : 9
         * life_type : 1
         */

        public String file;
        /**
         * A second image field next to file; the sample entries carry only file.
         */
        public String file1;
        /**
         * path names the target as a key string, for example "manage" or "web_life", while
         * life_type is a separate numeric string, "1" and "2" for those two.
         */
        public String path;
        public String life_title;
        public String life_status;
        /**
         * Can be an empty string, as for path "live", and values repeat across entries, for
         * example "9" for manage, Interpellation and census.
         */
        public String life_name;
        public String life_type;
    }

    /**
     * Profile fields, nearly all strings, many of them empty in the sample, such as phone and
     * card_number; treat an empty string as not set before showing or parsing it.
     */
    public class UserInfo {
        /**
         * nickname :
         * usable_money : 100.00
         * information :
         * avatar : a387a2d8a2a5d18cf2b03e7bd24574c1.png
         * in_state : 1
         * phone :
         * card_number :
         * vip_end_time :
         * growth_value :
         * is_partner :
         * vip_type : 0
         * distribution_superior :
         * rank_img :
         * is_vip : 0
         */
        /** 会员姓名  */
        public String nickname;

        /**
         * Kept apart from nickname; the sample carries only nickname, so this stays null unless it
         * is sent.
         */
        public String username;

        /** 余额 */
        public String usable_money;

        /** 信息 */
        public String information;

        /** 头像 */
        public String avatar;

        /** 状态 */
        public String in_state;

        /** 电话 */
        public String phone;

        /** 卡号 */
        public String card_number;

        /** VIP截至时间 */
        public String vip_end_time;

        /** 成长值 */
        public String growth_value;

        /** 合伙人 1是 0否 */
        public String is_partner;

        /** VIP类型  */
        public String vip_type;
        /** 分销上级  */
        public String distribution_superior;

        /** 等级头像  */
        public String rank_img;

        /** 是否vip    1  是    0 否   */
        public String is_vip;

        /** 付款类型    0 未设置  1 余额付款  2  微信付款  3  支付宝付款  */
        public int pay_type;
    }

    /**
     * One order shortcut. key identifies the entry (for example "receiving"), title is the display
     * text, img is an image path, and count is a string such as "0" that needs parsing before
     * arithmetic.
     */
    public class OrderStatData {
        /**
         * key : ungroup
         * title : 待组团
         * img : static/frontend/pingtuan/dzt_b.png
         * count : 0
         */
        /** 拼团订单 */
        public String key;

        /** 订单信息标题 */
        public String title;

        /** 图片  */
        public String img;

        /** 数量  */
        public String count;
    }

    /**
     * Same four fields as OrderStatData but a separate type, used for the assistant row.
     */
    public class AssistantData {
        /**
         * key : all_order
         * title : 全部订单
         * img : static/frontend/ddd_img/b_dd.png
         * count : 0
         */

        public String key;
        public String title;
        public String img;
        public String count;
    }

    /**
     * Distribution level of the member; in the sample, distribution_level_id and level_pos are "0"
     * and distribution_status is "1", all strings.
     */
    public class Distribution{
        /**
         * distribution_id : 1
         * distribution_level_id : 0
         * level_title : 轮胎级
         * level_pos : 0
         * distribution_status : 1
         * mark_alias :
         */

        public String distribution_id;
        public String distribution_level_id;
        public String level_title;
        public String level_pos;
        public String distribution_status;
        public String mark_alias;
    }

    /**
     * Reached as data.encrypt; it carries one parameter string and nothing else.
     */
    public class Encrypt {
        /*
         encrypt:{ parameter:”parameter1”}*/
        public String parameter;
    }
}
