package com.lc.fxmedia.entity;

import java.io.Serializable;

public class MyInfo implements Serializable {

    /**
     * code : 1
     * nickname : 微信网友
     * information : 信息
     * usable_money : 0.00
     * coupon : 0
     * collect_goods : 13
     * collect_article : 0
     * collect_store : 0
     * record_goods : 0
     * distribution_status : 2
     */

    public int code;
    public String nickname;
    public String information;
    public String usable_money;
    /**
     * Counts such as coupon and collect_goods are strings, for example "13"; parse before
     * arithmetic.
     */
    public String coupon;
    public String collect_goods;
    public String collect_article;
    public String collect_store;
    public String record_goods;
    public String distribution_status;
    public String phone;
    public String avatar;
    public String in_state;   //0 或者 1  判断是否要绑定手机号
    public String parameter;  //1 表示绑定手机号    重置密码 2 表示

    public String distribution_title;
    public String distribution_superior;
    public String red_packet;//":"0",

    /**     *     1 铜牌卡会员     *     2 铜牌合伙人     *     3 白银卡会员     *     4 金卡会员     *     5 钻石卡会员     * */

    public String distribution_level;// 0
    public String level_pos;// level_pos
    public String rank_img;// 尊贵手机卡会员
    public String distribution_id;//分销id   拼团是否成功使用
    public String mark_alias;

    /** 线上 */
    public String pay_points;

    /** 线下 */
    public String rank_points;
}
