/*
 * Realm-stored user record holding an avatar and phone under its member_id primary key, read and
 * written through getters and setters. RealmManager saves, lists and deletes these records, and
 * saving an existing member_id overwrites the stored record.
 */
package com.lc.fxmedia.im.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserDbEntity extends RealmObject {
    @PrimaryKey
    private String member_id;

    private String avatar;

    private String phone;


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
