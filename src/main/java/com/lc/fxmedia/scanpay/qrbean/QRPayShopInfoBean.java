/*
 * Gson target for the store/off_store_info reply, whose payload sits under result: store details,
 * coordinates, free_status, a free_config list and the user's balances.
 */
package com.lc.fxmedia.scanpay.qrbean;

import com.lc.fxmedia.freemoney.bean.FreeListMoneyBean;

import java.util.List;

public class QRPayShopInfoBean {

    /**
     * code : 0
     * message : 获取成功!
     * result : {"logo":"","store_name":"","address":"","lng":116.2123664000,"lat":40.1049589900,"phone":"","free_status":"1","free_config":[{"free_pattern":1,"free_payment":2,"free_content":"0.16"},{"free_pattern":2,"free_payment":1,"free_content":"0.18","c_free_content":"0.18","id":13},{"free_pattern":2,"free_payment":1,"free_content":"120","c_free_content":"0.18","id":13},{"free_pattern":1,"free_payment":2,"free_content":50}],"user_info":{"free_money":"0.31391988","usable_money":"123","free_content":"222"}}
     */

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        /**
         * logo :
         * store_name :
         * address :
         * lng : 116.2123664000
         * lat : 40.1049589900
         * phone :
         * free_status : 1
         * free_config : [{"free_pattern":1,"free_payment":2,"free_content":"0.16"},{"free_pattern":2,"free_payment":1,"free_content":"0.18","c_free_content":"0.18","id":13},{"free_pattern":2,"free_payment":1,"free_content":"120","c_free_content":"0.18","id":13},{"free_pattern":1,"free_payment":2,"free_content":50}]
         * user_info : {"free_money":"0.31391988","usable_money":"123","free_content":"222"}
         */

        public String logo;
        public String store_name;
        public String address;
        /**
         * Coordinates are doubles, so the sample's decimal text is parsed as numbers and trailing
         * zeros such as those in 116.2123664000 are not kept.
         */
        public double lng;
        public double lat;
        public String phone;
        public String free_status;
        /**
         * Entries are parsed as FreeListMoneyBean; under Gson a missing free_config leaves this
         * list null, while an empty array gives an empty list.
         */
        public List<FreeListMoneyBean> free_config;
        public UserInfoBean user_info;

        /**
         * Balances are Strings, preserving values such as 0.31391988 with all eight decimals.
         */
        public static class UserInfoBean {
            /**
             * free_money : 0.31391988
             * usable_money : 123
             * free_content : 222
             */

            public String free_money;
            public String usable_money;
            public String free_content;
        }
    }
}
