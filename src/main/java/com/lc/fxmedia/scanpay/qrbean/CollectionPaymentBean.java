/*
 * Gson target for the my/collection_payment reply, nesting user_info and is_real under data; Gson
 * fills fields by exact key name and leaves absent ones null.
 */
package com.lc.fxmedia.scanpay.qrbean;

public class CollectionPaymentBean {

    /**
     * code : 0
     * message : 返回成功
     * data : {"user_info":{"user_avatar":"","nickname":"","real_name":"","collection_code_val":"","usable_money":"","payment_code":""},"is_real":"1"}
     */
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * user_info : {"user_avatar":"","nickname":"","real_name":"","collection_code_val":"","usable_money":"","payment_code":""}
         * is_real : 1
         */

        public UserInfoBean user_info;
        /**
         * is_real is kept as the string the server sends, such as "1", so comparisons must be made
         * against strings, not ints.
         */
        public String is_real;

        public static class UserInfoBean {
            /**
             * user_avatar :
             * nickname :
             * real_name :
             * collection_code_val :
             * usable_money :
             * payment_code :
             */

            public String user_avatar;
            public String nickname;
            public String real_name;
            public String collection_code_val;
            /**
             * The money value stays a String, so the server's decimal text is not rounded through
             * a float.
             */
            public String usable_money;
            public String payment_code;
        }
    }
}
