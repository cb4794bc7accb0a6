/*
 * Wraps the points-mall category list, where result is a plain list of ResultBean with no paging.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * The categories of the points mall. select is the tab picked on screen, not server data.
 */
public class PointClassfyModel {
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
        private String integral_classify_id;
        private String title;
        /**
         * This boolean defaults to false, so no tab is picked until setSelect(true) is called.
         * Picking one tab does not clear the others here.
         */
        private boolean select;

        public String getIntegral_classify_id() {
            return integral_classify_id;
        }

        public void setIntegral_classify_id(String integral_classify_id) {
            this.integral_classify_id = integral_classify_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Keeping a single tab picked is up to the caller, which must clear select on the old tab
         * when setting it on the new one.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
