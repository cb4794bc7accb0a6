/*
 * Holds the server's reply code and message, with the new envelope id nested in result. It has
 * getters only and no setters.
 */
package com.lc.fxmedia.im.imbean;

/**
 * Reply to creating a red packet or a transfer: the id the server gave the envelope, under result.
 */
public class ChatRedPackageBean {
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

    /**
     * Shortcut to result's id that returns null instead of throwing when result is absent.
     */
    public String getChat_red_envelopes_id() {
        return result != null ? result.chat_red_envelopes_id : null;
    }

    public static class ResultBean {
        private String chat_red_envelopes_id;

        public String getChat_red_envelopes_id() {
            return chat_red_envelopes_id;
        }
    }
}
