/*
 * Wraps the id of one merge activity as code, message and result.
 */
package com.lc.fxmedia.entity;

/**
 * The group (merge activity) the member just started or joined.
 */
public class SpellMergeIdBean {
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
        /**
         * An int that stays 0 if nothing set it, so a 0 here means no id arrived.
         */
        private int merge_activity_id;

        public int getMerge_activity_id() {
            return merge_activity_id;
        }
    }
}
