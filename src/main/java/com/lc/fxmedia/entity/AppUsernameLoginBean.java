/*
 * Carries a login response; data is created eagerly, so its token and profile fields can be read
 * without a null check on data.
 */
package com.lc.fxmedia.entity;

public class AppUsernameLoginBean {


    public int code;
    public String message;
    public DataBean data = new DataBean();

    public class DataBean {

        public String token;
        public String in_state;
        public String member_id;
        public String avatar;
        public String nickname;
        public String phone;
    }
}
