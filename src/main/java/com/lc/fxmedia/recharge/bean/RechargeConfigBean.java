/*
 * Response with a status code, a message and one result object of three string switches.
 */
package com.lc.fxmedia.recharge.bean;

public class RechargeConfigBean {

    public int code;
    public String message;
    public DataBean result;

    public static class DataBean {
        public String is_ranqifei;//燃气
        public String is_dianfei;//电费
        public String is_huafei;//话费
    }
}
