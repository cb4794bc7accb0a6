package com.lc.fxmedia.entity;

public class Info {

    public String message;
    /**
     * code : 1
     * message : 操作成功
     * result : 初始化
     * data : {"address_id":"1","status":0,"store_name":"11111111111111","store_id":"1","order_number":"","token":"<token>"}
     */

    public int code;
    public String result;
    public DataBean data;
    public String group_activity_attach_id;
    public String merge_activity_attach_id;

    public String cut_activity_id;

    /**
     * status starts at -1, meaning none per its comment; 0 to 4 are set from the reply.
     */
    public class DataBean {
        /**
         * address_id : 1
         * status : 0
         * store_name : 11111111111111
         * store_id : 1
         * order_number :
         * token : <token>
         */
        public String address_id = "8"; //地址id
        public int status = -1;   //状态 -1:无 0:无库存 1:起送 2：超送 3： 已抢光 4：已提前结束
        public String store_name; //店铺名称
        public String store_id;

        public String order_number; //订单编号(数字)
        public String token;

        public String status_text; //状态
    }
}
