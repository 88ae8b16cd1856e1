/*
 * Maps UserBodyFile objects to rows of the USER_BODY_FILE SQLite table through greenDAO's
 * AbstractDao. Each row is keyed by a nullable Long id in _id and holds a user id and five body
 * measurements, all as nullable TEXT. The ordinals in Properties, the column order in createTable,
 * the slots in both bindValues overloads and the offsets in readEntity line up, so a change to one
 * needs the same change in the others. After an insert, updateKeyAfterInsert stores the row id
 * SQLite assigned back on the entity.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BODY_FILE".
 */
public class UserBodyFileDao extends AbstractDao<UserBodyFile, Long> {

    public static final String TABLENAME = "USER_BODY_FILE";

    /**
     * Properties of entity UserBodyFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read from cursor column offset + n and bound at slot n + 1, so Hip at 6
         * goes to slot 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * Measurements are typed String, so no numeric conversion happens here; whatever text the
         * entity holds is stored as is.
         */
        public final static Property Height = new Property(2, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(3, String.class, "weight", false, "WEIGHT");
        public final static Property Bust = new Property(4, String.class, "bust", false, "BUST");
        public final static Property Waist = new Property(5, String.class, "waist", false, "WAIST");
        public final static Property Hip = new Property(6, String.class, "hip", false, "HIP");
    }


    public UserBodyFileDao(DaoConfig config) {
        super(config);
    }

    public UserBodyFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS "USER_BODY_FILE" (...), which can run again
        // without error once the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BODY_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"HEIGHT\" TEXT," + // 2: height
                "\"WEIGHT\" TEXT," + // 3: weight
                "\"BUST\" TEXT," + // 4: bust
                "\"WAIST\" TEXT," + // 5: waist
                "\"HIP\" TEXT);"); // 6: hip
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BODY_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBodyFile entity) {
        // Clearing matters because null fields are skipped: without it, a reused statement would
        // keep the previous entity's weight in slot 4 when this entity's weight is null.
        stmt.clearBindings();

        // An unbound id inserts NULL into the INTEGER PRIMARY KEY column, which makes SQLite
        // assign the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(3, height);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(4, weight);
        }

        String bust = entity.getBust();
        if (bust != null) {
            stmt.bindString(5, bust);
        }

        String waist = entity.getWaist();
        if (waist != null) {
            stmt.bindString(6, waist);
        }

        String hip = entity.getHip();
        if (hip != null) {
            stmt.bindString(7, hip);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBodyFile entity) {
        // Same slots and null handling as the overload above, for Android's SQLiteStatement; keep
        // the two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(3, height);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(4, weight);
        }

        String bust = entity.getBust();
        if (bust != null) {
            stmt.bindString(5, bust);
        }

        String waist = entity.getWaist();
        if (waist != null) {
            stmt.bindString(6, waist);
        }

        String hip = entity.getHip();
        if (hip != null) {
            stmt.bindString(7, hip);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserBodyFile readEntity(Cursor cursor, int offset) {
        // With offset 0, userId comes from column 1 and hip from column 6; with offset 4, they
        // come from columns 5 and 10.
        UserBodyFile entity = new UserBodyFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // height
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // weight
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bust
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // waist
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // hip
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBodyFile entity, int offset) {
        // Overwrites every field of the passed entity, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeight(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeight(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBust(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWaist(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHip(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserBodyFile entity, long rowId) {
        // Puts the assigned row id on the entity so hasKey reports true and later updates reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserBodyFile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserBodyFile entity) {
        // Needs a non-null entity; only getKey handles null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; updateKeyAfterInsert and the refill form of readEntity both change
        // existing entities.
        return true;
    }

}
