/*
 * Moment post as returned by the server: the author, text, one file, several files or a video with
 * its snapshot, the image size, the is_fabulous flag, the fabulous_list members and
 * fabulous_number, and a tree of comments.
 */
package com.lc.fxmedia.im.entity;

import com.lc.fxmedia.entity.FriendsCircleMember;

import java.util.List;

public class FriendsCircleEntity {
    public String moments_id;
    public String member_id;
    public String type_id;
    public String file;
    public String description;

    public int goods_type;
    public String goods_name;
    public String nickname;
    public String avatar;
    public int width;
    public int height;
    public int type;
    public List<String> multiple_file;
    public String video;
    public String video_snapshot;
    public String content;
    public String create_time;
    public String sex;
    public int is_fabulous;
    public List<CommentEntity> moments_comment;
    public List<FriendsCircleMember> fabulous_list;
    public int fabulous_number;

    /**
     * Comment on a post, carrying its own nested replies.
     */
    public class CommentEntity{
        public String moments_comment_id;
        public String nickname;
        public String content;
        public List<ReplyEntity> moments_reply;

        /**
         * Reply under a comment. moments_comment_id links it back to its parent comment, and
         * reply_member_nickname names the member it answers.
         */
        public class ReplyEntity{
            public String comment_reply_id;
            public String member_id;
            public String moments_comment_id;
            public String content;
            public String nickname;
            public String reply_member_nickname;
        }
    }
}
