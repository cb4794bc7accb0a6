/*
 * Holds one video comment as read from the server and can be serialized. The author sits in the
 * nested UserInfo, and replies are nested in reply_list as the same type.
 */
package com.lc.fxmedia.im.ui.activity.video;

import java.io.Serializable;
import java.util.List;

/**
 * 小视频评论列表
 */
public class VideoCommentBean implements Serializable {

    public int id;
    public int video_id;
    public int uid;
    public String content;
    public int parent_id;
    public int reply_uid;
    public int reply_comment_id;
    public int reply_count;
    public int like_count;
    public String create_time;
    public String update_time;
    public int status;
    public UserInfo user;
    public List<VideoCommentBean> reply_list;

    public static class UserInfo implements Serializable {
        public int id;
        public String nickname;
        public String avatar;
    }
}
