/*
 * Gson target for the my/col_pay_info reply: code and message at top level, with the payee's
 * real_name, avatar and nickname under data.
 */
package com.lc.fxmedia.scanpay.qrbean;

public class CollectionPayInfoBean {
    /**
     * code : 0
     * message : 获取成功!
     * data : {"real_name":"","avatar":"","nickname":""}
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * real_name :
         * avatar :
         * nickname :
         */

        public String real_name;
        public String avatar;
        public String nickname;
    }
}
