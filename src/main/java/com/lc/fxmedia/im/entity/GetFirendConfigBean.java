/*
 * Server reply with two integer settings for a friend, not_see_me and not_see_he.
 */
package com.lc.fxmedia.im.entity;

public class GetFirendConfigBean {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int not_see_me;
        public int not_see_he;
    }
}
