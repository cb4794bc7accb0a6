/*
 * Holds the API base address and the relative paths of the video endpoints as constants; interface
 * fields are implicitly public, static and final.
 */
package com.lc.fxmedia.conn;

public interface ConnAi {
    /**
     * It ends with "/" and the paths below have no leading slash, so HTTP plus a path gives a full
     * address.
     */
    String HTTP = "https://api.example/";

    String getVideoList = "mobile/video/videoIndexList";//视频列表

    String likeVideo = "mobile/video/likeVideo";//点赞视频

    String favoriteVideo = "mobile/video/favoriteVideo";//收藏视频

    String commentList = "mobile/video/commentList";//评论列表

    String addComment = "mobile/video/addComment";//添加评论

    String deleteComment = "mobile/video/deleteComment";//删除评论

    String followUser = "mobile/video/followUser";//关注用户

    String followingList = "mobile/video/followingList";//关注用户列表




}
