/*
 * Settings response with a status code, a message and a DataBean of string-valued switches and
 * addresses.
 */
package com.lc.fxmedia.entity;

public class NewSysSetBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        /**
         * Starts as "1" and reads "1" until something assigns another value, while every other
         * setting here starts null.
         */
        public String is_ad="1";
        public String is_v20;
        public String v20_url;
        public String withdraw_card;
        public String withdraw_wx;
        public String withdraw_ali;
        public String ys_wx;
        public String ys_ali;
        public String hf_wx;
        public String hf_ali;
        public String fy_wx;
        public String fy_ali;
        public String polymerization;
        public String is_avatar;
        public String is_one_login;
    }
}
