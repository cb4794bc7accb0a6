/*
 * Carries a user's id, avatar, nickname and follow count together as one object; the constructor
 * copies the four values into public, writable fields.
 */
package com.lc.fxmedia.im.ui.activity.video;

public class FollowUserEvent {
    public String id;
    public String avatar;
    public String nickname;
    public int follow_count;
    public FollowUserEvent(String id,String avatar,String nickname,int follow_count){
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.follow_count = follow_count;
    }
}
