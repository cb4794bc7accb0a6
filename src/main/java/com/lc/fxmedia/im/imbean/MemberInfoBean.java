/*
 * Read-only reply to a lookup of one member: a code and a message, and under result the member's
 * id, nickname and avatar, all exposed through getters with no setters.
 */
package com.lc.fxmedia.im.imbean;

/**
 * A chat member's public profile: nickname and avatar under result.
 */
public class MemberInfoBean {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * May be null, so check it before reading the profile fields.
     */
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String member_id;
        private String nickname;
        private String avatar;

        public String getMember_id() {
            return member_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
