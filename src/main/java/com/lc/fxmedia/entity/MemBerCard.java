package com.lc.fxmedia.entity;

public class MemBerCard {
    /**
     * nickname : 微信网友  会员姓名
     * growth_value : 0    成长值
     * card_number :    卡号
     * pay_state : 否    是否有支付密码
     * usable_money : 0.00   支付余额
     * rank_name : 普通会员   会员等级
     * mark : 0   0  未领取  1 已领取
     */

    public String nickname;
    public String growth_value;
    public String card_number;
    /**
     * pay_state holds display text, not a 0/1 flag; mark uses 0 and 1.
     */
    public String pay_state;
    public String usable_money;
    public String rank_name;
    public String mark;
}
