/*
 * Response shape for the friend-request screen. result splits into pending requests and
 * recommended people, which share the same profile fields; the two lists are private and read
 * through getters.
 */
package com.lc.fxmedia.im.entity;

import java.util.List;

/**
 * New friend requests, and people recommended below them. choose marks a recommendation the user
 * already sent a request to; it is screen state, not server data.
 */
public class ShenqingFriendsEntity {
    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        private List<FriendreqBean> friends_request;
        private List<RecommendBean> recommend;

        public List<FriendreqBean> getFriends_request() {
            return friends_request;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        /**
         * Same profile fields as RecommendBean, without the choose flag.
         */
        public static class FriendreqBean {
            public String sender_member_id;
            public String nickname;
            public String avatar;
            public String signature;
        }

        public static class RecommendBean {
            public String sender_member_id;
            public String nickname;
            public String avatar;
            public String signature;
            /**
             * Stays false until setChoose marks it.
             */
            private boolean choose;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
