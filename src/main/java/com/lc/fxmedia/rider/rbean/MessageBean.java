package com.lc.fxmedia.rider.rbean;

import java.util.List;

/**
 * The rider's messages. is_read 0 marks an unread one.
 */
public class MessageBean {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String rider_message_id;
        private String title;
        private String create_time;
        private int is_read;

        public String getRider_message_id() {
            return rider_message_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
