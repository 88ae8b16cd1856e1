/*
 * Maps ImUserInfo objects to the IM_USER_INFO table, which holds a nullable Long row id and three
 * nullable text columns: USER_HX_ID, NAME and URL. Ordinals 0 to 3 in Properties give the column
 * order in createTable and the cursor offsets in readKey and both readEntity forms. The same
 * ordinals plus one are the bind indexes 1 to 4 in bindValues. A row id left null is assigned by
 * SQLite on insert and written back by updateKeyAfterInsert.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.ImUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IM_USER_INFO".
 */
public class ImUserInfoDao extends AbstractDao<ImUserInfo, Long> {

    /**
     * Kept equal to the quoted literal in createTable and dropTable.
     */
    public static final String TABLENAME = "IM_USER_INFO";

    /**
     * Properties of entity ImUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserHxId = new Property(1, String.class, "userHxId", false, "USER_HX_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }


    public ImUserInfoDao(DaoConfig config) {
        super(config);
    }

    public ImUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS so an existing IM_USER_INFO table is left as is; false lets
        // execSQL fail on one.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"IM_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_HX_ID\" TEXT," + // 1: userHxId
                "\"NAME\" TEXT," + // 2: name
                "\"URL\" TEXT);"); // 3: url
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // true adds IF EXISTS so dropping a missing table does nothing; false makes it an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImUserInfo entity) {
        // Clearing first stops values of an earlier entity on this reused statement from standing
        // in for this entity's null fields.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is ordinal 0 plus one; leaving a null id unbound lets SQLite pick the row
            // id.
            stmt.bindLong(1, id);
        }

        String userHxId = entity.getUserHxId();
        if (userHxId != null) {
            stmt.bindString(2, userHxId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImUserInfo entity) {
        // Same four bindings as above for the raw Android statement; both forms must change
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userHxId = entity.getUserHxId();
        if (userHxId != null) {
            stmt.bindString(2, userHxId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset k, the id is read from cursor column k; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImUserInfo readEntity(Cursor cursor, int offset) {
        // Columns offset to offset+3 feed the constructor in ordinal order: id, userHxId, name,
        // url.
        ImUserInfo entity = new ImUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userHxId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // url
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImUserInfo entity, int offset) {
        // Overwrites all four fields of an existing entity from the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserHxId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ImUserInfo entity, long rowId) {
        // Puts the row id from the insert onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ImUserInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ImUserInfo entity) {
        // getId is called on entity directly, so a null argument is not allowed here, unlike
        // getKey above.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
