/*
 * Wraps the group-buy category list as code, message and result, a plain list with no paging.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * The group-buy categories.
 */
public class SpellCassBean {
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
        /**
         * This id is an int, while the points-mall category id is a string.
         */
        private int merge_classify_id;
        private String title;
        private String image;

        public int getMerge_classify_id() {
            return merge_classify_id;
        }

        /**
         * Every field of a category has a setter, so one can be built or changed in code as well
         * as read.
         */
        public void setMerge_classify_id(int merge_classify_id) {
            this.merge_classify_id = merge_classify_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
