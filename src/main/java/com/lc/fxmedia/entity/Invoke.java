package com.lc.fxmedia.entity;

public class Invoke {
    /**
     * code : 1
     * message : 操作成功
     * data : {"path":"invite","is_open":"0","app_click":""}
     */

    public int code;
    public String message;
    public DataBean data;

    /**
     * All fields are strings; the sample leaves app_click empty and has no wap_click.
     */
    public class DataBean {
        /**
         * path : invite
         * is_open : 0
         * app_click : 1
         * wap_click
         */

        public String path;
        public String is_open;
        public String app_click;
        public String wap_click;
    }
}
