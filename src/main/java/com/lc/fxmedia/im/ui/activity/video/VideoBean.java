/*
 * Serializable record for one short video. It holds the poster, the file and cover both locally
 * and after upload, timing strings, ad link data, and social counts and flags. Every field is
 * public and most also have a getter and setter, so callers may use either. It holds no logic: the
 * adapter plays result when it is non-empty and falls back to local_url.
 */
package com.lc.fxmedia.im.ui.activity.video;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and data serialized before then fails to read back.
 */
public class VideoBean implements Serializable {
    public int _id;
    public int uid;
    public String name;
    /**
     * Stored as text; nothing here parses it.
     */
    public String duration;
    /**
     * Kept as an int; this class gives its values no meaning.
     */
    public int is_local;
    /**
     * Local path used for playback only when result is empty.
     */
    public String local_url;
    public String local_cover;
    public String local_time;
    /**
     * Uploaded video URL, preferred over local_url for playback when non-empty.
     */
    public String result;
    /**
     * Covers come in the same local and uploaded pair as the video itself.
     */
    public String result_cover;
    public String create_time;
    public int is_avatar;
    public int type;
    /**
     * The ad link values are carried as plain ints with no checks.
     */
    public int ad_link_id;
    public int ad_link_type;
    public int likes; // 点赞总数
    public int is_liked; // 当前用户点赞状态
    public String user_avatar; // 作者头像
    public String user_nickname; // 作者昵称
    public int is_favorited;
    public int is_followed; // 当前用户是否已关注作者
    /**
     * Has no getter or setter; set it through the field or the full constructor.
     */
    public int follow_count;

    /**
     * Not a constructor parameter and has no accessors or toString entry, so it stays 0 unless
     * assigned directly.
     */
    public int comment_count;

    /**
     * Leaves every int at 0 and every String null.
     */
    public VideoBean() {
    }

    /**
     * Takes every field except comment_count, in declaration order, with no validation.
     */
    public VideoBean(int _id, int uid, String name, String duration, int is_local, String local_url, String local_cover,
                     String local_time, String result, String result_cover, String create_time, int is_avatar, int type, int ad_link_id,
                     int ad_link_type, int likes, int is_liked, String user_avatar, String user_nickname, int is_favorited,
                     int is_followed, int follow_count) {
        this._id = _id;
        this.uid = uid;
        this.name = name;
        this.duration = duration;
        this.is_local = is_local;
        this.local_url = local_url;
        this.local_cover = local_cover;
        this.local_time = local_time;
        this.result = result;
        this.result_cover = result_cover;
        this.create_time = create_time;
        this.is_avatar = is_avatar;
        this.type = type;
        this.ad_link_id = ad_link_id;
        this.ad_link_type = ad_link_type;
        this.likes = likes;
        this.is_liked = is_liked;
        this.user_avatar = user_avatar;
        this.user_nickname = user_nickname;
        this.is_favorited = is_favorited;
        this.is_followed = is_followed;
        this.follow_count = follow_count;
    }

    /**
     * Condensed onto single lines but plain field reads and writes like the accessors below.
     */
    public int getLikes() { return likes; }
    public void setLikes(int likes) { this.likes = likes; }
    public int getIs_liked() { return is_liked; }
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public String getUser_avatar() { return user_avatar; }
    public void setUser_avatar(String user_avatar) { this.user_avatar = user_avatar; }
    public String getUser_nickname() { return user_nickname; }
    public void setUser_nickname(String user_nickname) { this.user_nickname = user_nickname; }

    /**
     * Accessor names keep the underscore field names, giving forms such as get_id and getIs_local.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIs_local() {
        return is_local;
    }

    public void setIs_local(int is_local) {
        this.is_local = is_local;
    }

    public String getLocal_url() {
        return local_url;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public void setLocal_cover(String local_cover) {
        this.local_cover = local_cover;
    }

    public String getLocal_time() {
        return local_time;
    }

    public void setLocal_time(String local_time) {
        this.local_time = local_time;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult_cover() {
        return result_cover;
    }

    public void setResult_cover(String result_cover) {
        this.result_cover = result_cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_avatar() {
        return is_avatar;
    }

    public void setIs_avatar(int is_avatar) {
        this.is_avatar = is_avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAd_link_id() {
        return ad_link_id;
    }

    public void setAd_link_id(int ad_link_id) {
        this.ad_link_id = ad_link_id;
    }

    public int getAd_link_type() {
        return ad_link_type;
    }

    public void setAd_link_type(int ad_link_type) {
        this.ad_link_type = ad_link_type;
    }

    public int getIs_favorited() {
        return is_favorited;
    }

    public void setIs_favorited(int is_favorited) {
        this.is_favorited = is_favorited;
    }

    /**
     * The follow flag has accessors, but follow_count does not.
     */
    public int getIs_followed() { return is_followed; }
    public void setIs_followed(int is_followed) { this.is_followed = is_followed; }

    @Override
    public String toString() {
        // Lists every field except comment_count; Strings are single-quoted, so a null prints as
        // 'null'.
        return "VideoBean{" +
                "_id=" + _id +
                ", uid=" + uid +
                ", name='" + name + '\'' +
                ", duration='" + duration + '\'' +
                ", is_local=" + is_local +
                ", local_url='" + local_url + '\'' +
                ", local_cover='" + local_cover + '\'' +
                ", local_time='" + local_time + '\'' +
                ", result='" + result + '\'' +
                ", result_cover='" + result_cover + '\'' +
                ", create_time='" + create_time + '\'' +
                ", is_avatar=" + is_avatar +
                ", type=" + type +
                ", ad_link_id=" + ad_link_id +
                ", ad_link_type=" + ad_link_type +
                ", likes=" + likes +
                ", is_liked=" + is_liked +
                ", user_avatar='" + user_avatar + '\'' +
                ", user_nickname='" + user_nickname + '\'' +
                ", is_favorited=" + is_favorited +
                ", is_followed=" + is_followed +
                ", follow_count=" + follow_count +
                '}';
    }
}
