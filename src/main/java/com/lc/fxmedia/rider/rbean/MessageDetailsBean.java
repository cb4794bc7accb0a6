package com.lc.fxmedia.rider.rbean;

/**
 * One rider message with its text and author.
 */
public class MessageDetailsBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String rider_message_id;
        private String title;
        private String content;
        private String author;
        private String create_time;

        public String getRider_message_id() {
            return rider_message_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAuthor() {
            return author;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
