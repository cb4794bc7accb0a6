/*
 * BaseModel response carrying a sign-in flag and the member's points data.
 */
package com.lc.fxmedia.entity;

public class IntegralInfoResult extends BaseModel {
    public String is_sign_in;  //1  已签到   0 未签到
    public InfoData member_info;

    public class InfoData {
        public String avatar;
        public String nickname;
        public int integral;
        public int sign_state;
        public int pay_points;
        /**
         * Here continuous_days is a string, while integral, sign_state and pay_points are ints.
         */
        public String continuous_days;
    }
}
