/*
 * Holds one comment with its author and, for replies, the replied-to member, and nests replies in
 * children. There are getters for most fields and no setters.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * An article comment. parent_id 0 marks a top-level comment; a reply names its top-level comment in
 * root_id and sits in that comment's children.
 */
public class ArticleCommentItemBean {
    public int id;
    public int article_id;
    public int member_id;
    public int parent_id;
    public int root_id;
    public String content;
    public String create_time;
    public Member member;
    public Member reply_member;
    /**
     * Recursive type: each child is itself an ArticleCommentItemBean, so a child has its own
     * children field.
     */
    public List<ArticleCommentItemBean> children;

    public int getId() {
        return id;
    }

    /**
     * article_id, parent_id and root_id have no getters and are read as public fields.
     */
    public int getMember_id() {
        return member_id;
    }

    public String getContent() {
        return content;
    }

    public Member getMember() {
        return member;
    }

    public Member getReply_member() {
        return reply_member;
    }

    public List<ArticleCommentItemBean> getChildren() {
        return children;
    }

    /**
     * The author (or the replied-to member) of a comment.
     */
    public static class Member {
        /**
         * member_id has no getter; read the field directly.
         */
        public int member_id;
        public String nickname;
        public String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
