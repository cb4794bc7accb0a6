/*
 * Realm-stored group record keyed by its string id, with a name, avatar and numeric gid.
 */
package com.lc.fxmedia.im.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GroupDbEntity extends RealmObject {

    @PrimaryKey
    public String id;


    public String name;


    public String avatar;


    public long gid;

}
