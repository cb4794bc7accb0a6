package com.lc.fxmedia.rider.rbean;

import java.util.List;

/**
 * Rider training pages, shown one after another; web_content is HTML.
 */
public class TrainingBean {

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
        private String title;
        private String web_content;

        public String getTitle() {
            return title;
        }

        public String getWeb_content() {
            return web_content;
        }
    }
}
