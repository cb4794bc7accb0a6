/*
 * Server reply with privacy settings as strings: flags for non-friend moments, friend requests,
 * contact-book friends and moment reminders, plus moments_time.
 */
package com.lc.fxmedia.im.entity;

public class PrivacyConfigBean {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public String is_non_friends_moments;
        public String is_friend_request;
        public String is_book_friends;
        public String is_moments_remind;
        public String moments_time;
    }
}
