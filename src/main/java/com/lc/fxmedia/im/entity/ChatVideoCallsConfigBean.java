/*
 * Server reply with a numeric code and a single video-call status string.
 */
package com.lc.fxmedia.im.entity;

public class ChatVideoCallsConfigBean {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public String chat_video_calls_status;
    }
}
