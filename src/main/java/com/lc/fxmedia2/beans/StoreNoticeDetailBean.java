/*
 * Holds a notice reply: status code, message, and the notice's title, content and creation time.
 */
package com.lc.fxmedia2.beans;

/**
 * One notice of an organisation.
 */
public class StoreNoticeDetailBean {
    public int code;
    public String message;
    public Notice result;

    public static class Notice {
        public String title;
        public String content;
        public String create_time;
    }
}
