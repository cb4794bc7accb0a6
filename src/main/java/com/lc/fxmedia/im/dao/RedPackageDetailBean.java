/*
 * Plain data holder shaped as code, message and a nested result of red-envelope fields. It has no
 * methods and no default values.
 */
package com.lc.fxmedia.im.dao;

public class RedPackageDetailBean {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String price;
        public String content;
        public int type;
        public String create_time;
        public int status;
        public String member_id;
        public String receive_member_id;
        public int chat_red_envelopes_id;
    }
}
