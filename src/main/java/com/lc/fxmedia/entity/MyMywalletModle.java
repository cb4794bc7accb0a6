package com.lc.fxmedia.entity;

public class MyMywalletModle {
    /**
     * code : 1
     * data : {"frozen_money":"0","free_content":"0","free_money":"30","usable_money":"100","coupon":"0","withdraw_txt":"提现审核：","red_packet":"122.00","pay_points":"0"}
     */

    public int code;
    /**
     * No initializer, so data may be null.
     */
    public MywalletData data;

    /**
     * Every amount is text, such as "122.00" or "100"; parse before comparing usable_money with
     * free_money.
     */
    public class MywalletData {
        /**
         * frozen_money : 0
         * free_content : 0
         * free_money : 30
         * usable_money : 100
         * coupon : 0
         * withdraw_txt : 提现审核：
         * red_packet : 122.00
         * pay_points : 0
         */

        public String frozen_money;//冻结资金
        public String free_content;//提现审核规则
        public String free_money;//提现审核阀值
        public String usable_money;//可用余额
        public String coupon;//卡券
        public String withdraw_txt;//提现审核信息
        public String red_packet;//红包
        public String pay_points;//线上积分
    }
}
