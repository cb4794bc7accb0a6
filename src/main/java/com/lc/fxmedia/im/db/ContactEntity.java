/*
 * Holds one friend row for the local contact table. The public fields carry the values, and the
 * getter and setter pairs expose them in bean form; getId also supplies a key when none was set.
 */
package com.lc.fxmedia.im.db;

/**
 * A friend kept in the local contact table (CONTACT_ENTITY, see ContactEntityDao). The row key is
 * id; a contact built without one is keyed by its friend_id, so saving the server list again
 * replaces each friend's row instead of adding a copy.
 */
public class ContactEntity {
    /**
     * Zero means unset, and getId then derives the key from friend_id.
     */
    public long id;
    public String friend_id;
    public String friend_name;
    public String avatar;
    public String nickname;
    public String initials;
    public boolean isSelect;

    public ContactEntity() {
    }

    public ContactEntity(long id, String friend_id, String friend_name, String avatar, String nickname,
                         String initials, boolean isSelect) {
        this.id = id;
        this.friend_id = friend_id;
        this.friend_name = friend_name;
        this.avatar = avatar;
        this.nickname = nickname;
        this.initials = initials;
        this.isSelect = isSelect;
    }

    public long getId() {
        // A key is derived only when id is unset. friend_id " 42 " trims to 42, while a
        // non-numeric value such as "abc" falls back to its hash with the sign bit cleared, so the
        // key is never negative. If friend_id is null, the result is 0.
        if (id == 0 && friend_id != null) {
            try {
                return Long.parseLong(friend_id.trim());
            } catch (NumberFormatException e) {
                return friend_id.hashCode() & 0x7fffffffL;
            }
        }
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
