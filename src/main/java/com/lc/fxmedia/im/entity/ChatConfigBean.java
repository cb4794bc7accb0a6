/*
 * Server reply carrying chat settings as string flags named for phone, username, QR code, card and
 * group chat.
 */
package com.lc.fxmedia.im.entity;

public class ChatConfigBean {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public String is_phone;
        public String is_username;
        public String is_qrcode;
        public String is_card;
        public String is_chat_group;
    }
}
