/*
 * Holds a comment tree: data.list carries the top-level comments with total, and each Reply nests
 * more Reply objects under children, so reading every reply needs recursion or nested loops.
 */
package com.lc.fxmedia2.beans;

import java.util.List;

/**
 * The comments on a store, each with its replies (children).
 */
public class StoreReplyListBean {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public int total;
        public List<Reply> list;
    }

    public static class Reply {
        public int id;
        public int member_id;
        public int parent_id;
        public String content;
        public String create_time;
        public Member member;
        public Member reply_member;
        public List<Reply> children;
    }

    public static class Member {
        public String nickname;
        public String avatar;
    }
}
