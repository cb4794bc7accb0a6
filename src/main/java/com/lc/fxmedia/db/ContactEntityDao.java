/*
 * Maps ContactEntity objects to rows of the CONTACT_ENTITY SQLite table as a greenDAO AbstractDao
 * keyed by a long id. createTable and dropTable manage the schema. Both bindValues overloads write
 * an entity's fields into a prepared statement, and readKey and the two readEntity overloads
 * rebuild keys and entities from a cursor row. The column order in Properties, the CREATE TABLE
 * text, the 1-based bind indexes and the 0-based cursor offsets must all agree, so adding or
 * moving a column means changing all four together.
 */
package com.lc.fxmedia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lc.fxmedia.im.db.ContactEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ContactEntityDao extends AbstractDao<ContactEntity, Long> {

    /**
     * Must match the quoted table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "CONTACT_ENTITY";

    /**
     * Properties of entity ContactEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal that readEntity adds to its cursor
         * offset. Only Id is flagged as primary key, and it is stored in the "_id" column rather
         * than "ID".
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Friend_id = new Property(1, String.class, "friend_id", false, "FRIEND_ID");
        public final static Property Friend_name = new Property(2, String.class, "friend_name", false, "FRIEND_NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Initials = new Property(5, String.class, "initials", false, "INITIALS");
        /**
         * Stored as INTEGER 0 or 1, because SQLite has no boolean type.
         */
        public final static Property IsSelect = new Property(6, boolean.class, "isSelect", false, "IS_SELECT");
    }


    public ContactEntityDao(DaoConfig config) {
        super(config);
    }

    public ContactEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, so it
        // can run on every database open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_SELECT is NOT NULL, which is why both bindValues overloads always bind index 7. The
        // text columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"FRIEND_ID\" TEXT," + // 1: friend_id
                "\"FRIEND_NAME\" TEXT," + // 2: friend_name
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"NICKNAME\" TEXT," + // 4: nickname
                "\"INITIALS\" TEXT," + // 5: initials
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 6: isSelect
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactEntity entity) {
        // Statements are reused across entities, so bindings are cleared first. A null field is
        // then simply left unbound, which SQLite treats as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        // Bind index 1 matches column 0; every later field sits one index above its Property
        // ordinal.
        stmt.bindLong(1, entity.getId());

        String friend_id = entity.getFriend_id();
        if (friend_id != null) {
            stmt.bindString(2, friend_id);
        }

        String friend_name = entity.getFriend_name();
        if (friend_name != null) {
            stmt.bindString(3, friend_name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }

        String initials = entity.getInitials();
        if (initials != null) {
            stmt.bindString(6, initials);
        }
        // true is written as 1 and false as 0, which readEntity reverses with getShort(...) != 0.
        stmt.bindLong(7, entity.getIsSelect() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String friend_id = entity.getFriend_id();
        if (friend_id != null) {
            stmt.bindString(2, friend_id);
        }

        String friend_name = entity.getFriend_name();
        if (friend_name != null) {
            stmt.bindString(3, friend_name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }

        String initials = entity.getInitials();
        if (initials != null) {
            stmt.bindString(6, initials);
        }
        stmt.bindLong(7, entity.getIsSelect() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of the entity's block, so offset + 0.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ContactEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. For example, with offset 3, id
        // is read from column 3 and isSelect from column 9. NULL text columns become null fields.
        ContactEntity entity = new ContactEntity( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // friend_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // friend_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // initials
                cursor.getShort(offset + 6) != 0 // isSelect
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ContactEntity entity, int offset) {
        // Refills an existing entity in place, with the same column mapping as the constructing
        // overload.
        entity.setId(cursor.getLong(offset + 0));
        entity.setFriend_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFriend_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInitials(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSelect(cursor.getShort(offset + 6) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ContactEntity entity, long rowId) {
        // Copies the database-assigned row id into the entity and returns it as the key. For
        // example, an insert that yields row 42 leaves entity.getId() == 42.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ContactEntity entity) {
        // A null entity has no key, so null is returned instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ContactEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update entities that are already stored.
        return true;
    }

}
