/*
 * Response shape for the list of handled friend requests: a code and a message, then result with
 * the page number, the page count and the requests on that page.
 */
package com.lc.fxmedia.im.entity;

import java.util.List;

/**
 * A page of friend requests already handled. total is the number of pages (the screen compares it
 * with current_page).
 */
public class ShenqingAlreadyEntity {
    public String code;
    public String message;
    public Data result;

    public static class Data {
        public int current_page;
        public int total;
        public List<FriendreqBean> list;

        public static class FriendreqBean {
            /**
             * The id of the member who sent the request.
             */
            public String sender_member_id;
            public String nickname;
            public String avatar;
            public String signature;
        }
    }
}
