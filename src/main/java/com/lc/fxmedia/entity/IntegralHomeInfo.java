/*
 * Points home response: an advert, a member summary, a BaseArrayList of items and the paging
 * counters. memberInfo and arrayList are created up front, while adv starts null.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.BaseArrayList;

public class IntegralHomeInfo {
    public Adv adv;
    public MemberInfo memberInfo = new MemberInfo();
    public BaseArrayList arrayList = new BaseArrayList();

    public String message;
    public int code;
    public int current_page;  //当前页
    public int per_page;
    public int total;  //总数

    /**
     * Holds sign_state, integral and pay_points as strings and continuous_days as an int, so the
     * string fields need parsing before any arithmetic.
     */
    public class MemberInfo {
        /**
         * "continuous_days": 4,
         * "sign_state": 1,
         * "pay_points": 0,
         * "integral": 103,
         * "nickname": "微信网友",
         * "avatar": "wx2017120114130264171e0aa86d5.png"
         */
        /** 头像 */
        public String avatar;

        /** 会员名 */
        public String nickname;

        /** 签到状态 */
        public String sign_state;

        /** 积分 */
        public String integral;

        /** 余额 */
        public String pay_points;

        /** 连续签到 */
        public int continuous_days;
    }
}
