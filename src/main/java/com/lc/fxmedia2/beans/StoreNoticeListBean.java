/*
 * Holds a page of notices under result with paging counters, next to the reply's status code and
 * message; each notice has an id, title, file and creation time.
 */
package com.lc.fxmedia2.beans;

import java.util.List;

/**
 * A page of an organisation's notices.
 */
public class StoreNoticeListBean {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public int total;
        public int current_page;
        public int last_page;
        public List<Notice> data;
    }

    public static class Notice {
        public int store_notice_id;
        public String title;
        public String file;
        public String create_time;
    }
}
