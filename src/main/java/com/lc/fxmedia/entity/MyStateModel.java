/*
 * Wraps the admission state as code, message and result, where result holds in_state and
 * state_msg, both strings.
 */
package com.lc.fxmedia.entity;

/**
 * The member's store-admission state: in_state "-1" none yet, "0" to "5" the stages of an
 * application, with state_msg the text to show.
 */
public class MyStateModel {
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
         * Compare it with equals, e.g. "-1".equals(in_state), which gives false rather than
         * failing when the field is null.
         */
        private String in_state;
        private String state_msg;

        public String getIn_state() {
            return in_state;
        }

        public String getState_msg() {
            return state_msg;
        }
    }
}
