package com.lc.fxmedia.entity;

public class InvokeUrl {
    /**
     * code : 1
     * message : 操作成功
     * data : {"bg_img":"static/distribution/map_color.png","combination":"","member_id":"1","qr_code":"static/code/red_packet/622aa7398cd246a8c5a2f0b992502a10.jpg"}
     * qr_code (分销二维码)
     * bg_img邀请函背景
     * combinattion 组合图片
     */

    public int code;
    public String message;
    public DataBean data;

    public class DataBean {
        /**
         * bg_img : static/distribution/map_color.png
         * combination : //单转多
         * member_id : 1
         * qr_code : static/code/red_packet/622aa7398cd246a8c5a2f0b992502a10.jpg
         */

        public String bg_img;
        /**
         * combination defaults to empty text, while the other fields default to null.
         */
        public String combination = "";
        public String member_id;
        /**
         * bg_img and qr_code are relative paths in the sample, with no host part.
         */
        public String qr_code;
    }
}
